package f.r.d.f0;

import com.google.firebase.FirebaseApp;

import java.io.File;

// Stand-in for Firebase Storage (FirebaseStorage): a bucket kept as files under the app's cache dir.
public class b_2 {
    static b_2 instance;
    final FirebaseApp app;
    final File bucket;

    b_2(FirebaseApp app) {
        this.app = app;
        // Stays local, unlike the library's uploads.
        bucket = new File(app.context.getCacheDir(), "firebase-storage");
    }

    // getInstance
    public static synchronized b_2 c() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new b_2(app);
        return instance;
    }

    // getReference
    public i_2 b() {
        return new i_2(this, "");
    }
}
