package f.r.d.t;

import com.google.firebase.FirebaseApp;

import f.r.d.t.e.f_2;

// Stand-in for FirebaseDynamicLinks.
public abstract class b_2 {
    static f_2 instance;

    // getInstance
    public static synchronized b_2 b() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new f_2(app);
        return instance;
    }

    // createDynamicLink
    public a a() {
        return new a((f_2) this);
    }
}
