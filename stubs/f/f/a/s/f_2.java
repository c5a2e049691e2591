package f.f.a.s;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

// RequestOptions
public class f_2 extends RequestOptions {
    // diskCacheStrategyOf
    public static f_2 b(DiskCacheStrategy strategy) {
        return (f_2) new f_2().diskCacheStrategy(strategy);
    }

    // signatureOf
    public static f_2 b(Key signature) {
        return (f_2) new f_2().signature(signature);
    }

    // placeholder(Drawable)
    public f_2 a(Drawable placeholder) {
        return (f_2) placeholder(placeholder);
    }

    // centerCrop
    public f_2 a() {
        return (f_2) centerCrop();
    }
}
