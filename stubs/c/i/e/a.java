package c.i.e;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

// ActivityCompat under its short name.
public class a {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
