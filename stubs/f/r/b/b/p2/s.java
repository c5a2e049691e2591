package f.r.b.b.p2;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;

// DefaultDataSourceFactory (final in 2.19): hands on to the real one.
public final class s implements DataSource.Factory {
    private final DefaultDataSourceFactory factory;

    public s(Context context, String userAgent, TransferListener listener) {
        factory = new DefaultDataSourceFactory(context, userAgent, listener);
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
