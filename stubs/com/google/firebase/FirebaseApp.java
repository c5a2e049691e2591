package com.google.firebase;

import android.content.Context;

// Stand-in for FirebaseApp: the default app of this process; its API key comes from the app's resources.
public class FirebaseApp {
    static FirebaseApp instance;
    public final Context context;
    public final String apiKey;

    FirebaseApp(Context context) {
        this.context = context;
        int id = context.getResources().getIdentifier("google_api_key", "string", context.getPackageName());
        apiKey = id == 0 ? null : context.getString(id);
    }

    public static FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new app replaces the old one when the context differs, whereas Firebase returns the
        // existing default app.
        if (instance == null || instance.context != app) instance = new FirebaseApp(app);
        return instance;
    }

    public static FirebaseApp getInstance() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        return instance;
    }
}
