package f.r.d;

import android.content.Context;

import com.google.firebase.FirebaseApp;

// Stand-in for FirebaseApp's start-up (short name).
public class d_2 {
    // initializeApp
    public static FirebaseApp a(Context context) {
        return FirebaseApp.initializeApp(context);
    }
}
