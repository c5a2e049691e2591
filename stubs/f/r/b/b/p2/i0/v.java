package f.r.b.b.p2.i0;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

// SimpleCache
public class v extends c_2 {
    public v(File cacheDir, t evictor, f.r.b.b.e2.c_2 databaseProvider) {
        super(new SimpleCache(cacheDir, evictor.real, databaseProvider));
    }

    public long b() {
        return real.getCacheSpace();
    }
}
