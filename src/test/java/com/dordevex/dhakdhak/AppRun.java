package com.dordevex.dhakdhak;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.Backend;
import common.context.ContextProvider;

/** What the tests share: the backend stand-in with its seed, a signed-in user, and time for answers to arrive. */
public final class AppRun {

    /** A fresh backend stand-in with the seed (users u1, u2; videos v1, v2), and the app pointed at it. */
    public static Backend backend() throws Exception {
        // A relative path resolves against the working directory, so the tests must run from the
        // folder that holds stubs/.
        Backend backend = Backend.start(0, new File("stubs/backend/seed/seed.json"));
        System.setProperty(c.z.ApiHelper.BACKEND_PROPERTY, backend.base);
        return backend;
    }

    /** Keeps the user as signed in, as the login screen does after signup. */
    public static void signIn(String fbId) {
        Context app = RuntimeEnvironment.getApplication();
        // For "u1" this stores the name "@u1" and the token "token-u1".
        app.getSharedPreferences("pref_name", 0).edit().putString("u_id", fbId).putString("u_name", "@" + fbId)
                .putString("api_token", "token-" + fbId).putBoolean("is_login", true).commit();
        ContextProvider.init(app);
    }

    /** Lets background work (HTTP answers, downloads) reach the main looper. */
    public static void settle() throws InterruptedException {
        // Always waits 15 rounds of 60 ms (about 0.9 s), whether or not work is pending. An answer
        // slower than that is missed.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(60);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
