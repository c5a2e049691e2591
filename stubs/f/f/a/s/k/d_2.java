package f.f.a.s.k;

import com.bumptech.glide.request.transition.Transition;

// Transition
public interface d_2<R> extends Transition<R> {
}
