package f.r.b.e.c.a.e;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

// Stand-in for GoogleSignInClient.
public class a {
    public final Context a_4;
    public final GoogleSignInOptions d;

    public a(Activity activity, GoogleSignInOptions options) {
        a_4 = activity.getApplicationContext();
        d = options;
    }

    // which sign-in screen the device has: the stand-in's own (kind 2 of h_2.a_4)
    public int c() {
        return 2;
    }
}
