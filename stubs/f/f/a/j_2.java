package f.f.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import f.f.a.s.f_2;

// RequestBuilder; callers set the model through the public fields N and T, as the inlined load() does.
public class j_2 {
    private final RequestBuilder<Object> builder;
    public final Context I;
    public Object N;
    public boolean T;

    @SuppressWarnings("unchecked")
    j_2(RequestBuilder<?> builder, Context context) {
        this.builder = (RequestBuilder<Object>) builder;
        I = context;
    }

    // load(String)
    public j_2 a(String url) {
        N = url;
        T = true;
        return this;
    }

    // placeholder(int)
    public j_2 a(int resourceId) {
        builder.placeholder(resourceId);
        return this;
    }

    // error(int)
    public j_2 b(int resourceId) {
        builder.error(resourceId);
        return this;
    }

    // diskCacheStrategy
    public j_2 a(DiskCacheStrategy strategy) {
        builder.diskCacheStrategy(strategy);
        return this;
    }

    // skipMemoryCache
    public j_2 a(boolean skip) {
        builder.skipMemoryCache(skip);
        return this;
    }

    // apply
    public j_2 a(f_2 options) {
        builder.apply(options);
        return this;
    }

    // into(ImageView)
    public void a(ImageView view) {
        model().into(view);
    }

    // into(Target)
    public void a(f.f.a.s.j.c_2 target) {
        model().into(target);
    }

    private RequestBuilder<Object> model() {
        return T ? builder.load(N) : builder;
    }
}
