package f.r.b.b.p2.i0;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;

// LeastRecentlyUsedCacheEvictor (final in 2.19): holds the real evictor.
public final class t {
    public final LeastRecentlyUsedCacheEvictor real;

    public t(long maxBytes) {
        real = new LeastRecentlyUsedCacheEvictor(maxBytes);
    }
}
