package f.f.a;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;

// Glide
public final class b_2 {
    public static k_2 b(Context context) {
        return new k_2(Glide.with(context), context);
    }

    public static k_2 a(Activity activity) {
        return new k_2(Glide.with(activity), activity);
    }
}
