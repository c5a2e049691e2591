package f.r.b.e.j;

import android.app.Activity;

// Stand-in for LocationServices (short name).
public class d_2 {
    // getFusedLocationProviderClient
    public static a a(Activity activity) {
        return new a(activity);
    }
}
