package f.f.a;

import android.content.Context;

import com.bumptech.glide.RequestManager;

// RequestManager
public class k_2 {
    private final RequestManager manager;
    private final Context context;

    k_2(RequestManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    // load(String)
    public j_2 a(String url) {
        return c().a(url);
    }

    // asBitmap
    public j_2 b() {
        return new j_2(manager.asBitmap(), context);
    }

    // asDrawable
    public j_2 c() {
        return new j_2(manager.asDrawable(), context);
    }
}
