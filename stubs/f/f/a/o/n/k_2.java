package f.f.a.o.n;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

// DiskCacheStrategy's constants, in their declaration order (a = ALL, d = RESOURCE).
public final class k_2 {
    public static final DiskCacheStrategy a_4 = DiskCacheStrategy.ALL;
    public static final DiskCacheStrategy d = DiskCacheStrategy.RESOURCE;
}
