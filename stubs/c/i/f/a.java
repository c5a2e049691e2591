package c.i.f;

import android.content.Context;

import androidx.core.content.ContextCompat;

// ContextCompat under its short name.
public class a {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int a(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
