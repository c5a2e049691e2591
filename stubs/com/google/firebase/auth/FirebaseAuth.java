package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import f.r.d.o.g_2;
import f.r.d.o.k0.n0;
import f.r.d.o.k0.p0;
import f.r.d.o.k0.t0;
import f.r.d.o.k_2;

// Stand-in for Firebase Auth: a plain sign-in service kept in process (phone codes it sent, users it made).
public class FirebaseAuth {
    static FirebaseAuth instance;
    final FirebaseApp app;
    // verification id -> {phone number, code sent}
    final Map<String, String[]> sent = new HashMap<>();
    // phone number or Facebook user -> user id, so the same account signs in as the same user
    final Map<String, String> uids = new HashMap<>();
    public t0 currentUser;

    FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        if (instance == null || instance.app != app) instance = new FirebaseAuth(app);
        return instance;
    }

    // signOut
    public void a() {
        currentUser = null;
    }

    public Task<f.r.d.o.e_2> signInWithCredential(AuthCredential credential) {
        return a(credential);
    }

    // signInWithCredential
    public Task<f.r.d.o.e_2> a(AuthCredential credential) {
        String account;
        String phone = null;
        if (credential instanceof PhoneAuthCredential) {
            PhoneAuthCredential c = (PhoneAuthCredential) credential;
            String[] issued = sent.get(c.verificationId);
            // Codes are checked against this in-memory map rather than by Firebase's servers, so a
            // code from an earlier process fails.
            if (issued == null || !issued[1].equals(c.smsCode)) {
                return Tasks.forException(new k_2("The sms verification code used to create the phone auth credential is invalid."));
            }
            phone = issued[0];
            account = "phone:" + phone;
        } else {
            f.n.a token = f.n.a.getCurrentAccessToken();
            if (token == null || !token.m.equals(((g_2) credential).token)) {
                return Tasks.forException(new k_2("The supplied auth credential is malformed or has expired."));
            }
            account = "facebook:" + token.getUserId();
        }
        String uid = uids.get(account);
        if (uid == null) {
            // Ids live only in memory, so an account gets a new id after a restart, whereas
            // Firebase keeps them on its servers.
            uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
            uids.put(account, uid);
        }
        currentUser = new t0(new p0(uid, null, null, phone), null);
        return Tasks.forResult(new n0(currentUser));
    }
}
