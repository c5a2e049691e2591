package com.google.firebase.iid;

import java.util.UUID;

// Stand-in for FirebaseInstanceId: this install's token, made once per process.
public class FirebaseInstanceId {
    static final FirebaseInstanceId instance = new FirebaseInstanceId();
    /**
     * Firebase keeps it across restarts.
     */
    final String token = UUID.randomUUID().toString().replace("-", "");

    // getInstance
    public static FirebaseInstanceId l() {
        return instance;
    }

    // getToken
    public String g() {
        return token;
    }
}
