package f.r.b.b.p2;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

// DefaultHttpDataSourceFactory of 2.13, which 2.19 replaced by DefaultHttpDataSource.Factory.
public final class u implements DataSource.Factory {
    private final DataSource.Factory factory;

    public u(String userAgent) {
        factory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
