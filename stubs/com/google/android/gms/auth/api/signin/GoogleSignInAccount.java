package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

// Stand-in for a Google account that signed in.
public class GoogleSignInAccount {
    public final String b;
    public final String s;
    public final String t;
    public final String l;
    public final Uri n;
    // granted scopes
    public final Set<Scope> u = new HashSet<>();

    public GoogleSignInAccount(String id, String givenName, String familyName, String email, Uri photoUrl) {
        b = id;
        s = givenName;
        t = familyName;
        l = email;
        n = photoUrl;
    }

    // createDefault: an account with no identity, for asking scopes before any sign-in
    public static GoogleSignInAccount U() {
        return new GoogleSignInAccount(null, null, null, null, null);
    }

    // requestExtraScopes
    public GoogleSignInAccount a(Scope scope) {
        u.add(scope);
        return this;
    }

    // getGrantedScopes
    public Set<Scope> g() {
        return new HashSet<>(u);
    }
}
