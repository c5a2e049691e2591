package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Collection;
import java.util.UUID;

import f.n.a;
import f.n.h_2;
import f.n.z;

// Stand-in for Facebook's LoginManager: a plain sign-in of the device's one local Facebook account.
public class s {
    static final s instance = new s();
    static final String userId = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()) % 100000000000000L);
    // the local account's details that a Graph "me" request can ask for (first_name, last_name, email);
    // the caller may fill them, none by default
    public static final JSONObject account = new JSONObject();
    h_2 callback;

    // getInstance
    public static s b() {
        return instance;
    }

    // logOut
    public void a() {
        a.setCurrentAccessToken(null);
        z.p.setCurrentProfile(null);
    }

    // logInWithReadPermissions: signs in at once and reports to the registered callback.
    public void a(Activity activity, Collection<String> permissions) {
        // The permissions are ignored and no login activity starts.
        a token = new a(UUID.randomUUID().toString().replace("-", ""), userId);
        a.setCurrentAccessToken(token);
        z.p.setCurrentProfile(new z(userId));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onSuccess(new w(token));
        });
    }

    // registerCallback
    public void a(f.n.f_2 callbackManager, h_2 callback) {
        // The callback manager is ignored.
        this.callback = callback;
    }
}
