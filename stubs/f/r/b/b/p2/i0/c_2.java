package f.r.b.b.p2.i0;

import com.google.android.exoplayer2.upstream.cache.Cache;

// Cache: holds the real cache (SimpleCache is final in 2.19).
public class c_2 {
    public final Cache real;

    protected c_2(Cache cache) {
        real = cache;
    }
}
