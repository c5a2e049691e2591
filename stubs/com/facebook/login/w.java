package com.facebook.login;

// Stand-in for Facebook's LoginResult.
public class w {
    final f.n.a token;

    w(f.n.a token) {
        this.token = token;
    }

    // getAccessToken
    public f.n.a a() {
        return token;
    }
}
