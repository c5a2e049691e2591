package f.f.a.s.j;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import f.f.a.s.k.d_2;

// CustomTarget
public abstract class c_2<R> extends CustomTarget<R> {
    // onLoadCleared
    public abstract void c(Drawable placeholder);

    // onResourceReady
    public abstract void a(R resource, d_2<? super R> transition);

    @Override
    public void onLoadCleared(Drawable placeholder) {
        c(placeholder);
    }

    @Override
    public void onResourceReady(R resource, Transition<? super R> transition) {
        a(resource, transition == null ? null : transition::transition);
    }
}
