package f.r.b.b.p2.i0;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

// CacheDataSourceFactory of 2.13, which 2.19 replaced by CacheDataSource.Factory.
public final class f_2 implements DataSource.Factory {
    private final DataSource.Factory factory;

    public f_2(c_2 cache, DataSource.Factory upstreamFactory, int flags) {
        factory = new CacheDataSource.Factory().setCache(cache.real).setUpstreamDataSourceFactory(upstreamFactory).setFlags(flags);
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
