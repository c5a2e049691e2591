package f.f.a.t;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.AndroidResourceSignature;

// AndroidResourceSignature
public final class a {
    public static Key a(Context context) {
        return AndroidResourceSignature.obtain(context);
    }
}
