package f.r.b.b.l2;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import f.r.b.b.b1;

// ProgressiveMediaSource (final in 2.19): holds the real source.
public final class d0 {
    public final MediaSource real;

    d0(MediaSource source) {
        real = source;
    }

    // ProgressiveMediaSource.Factory
    public static final class b_2 {
        private final ProgressiveMediaSource.Factory factory;

        public b_2(DataSource.Factory dataSourceFactory) {
            factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        public d0 a(b1 mediaItem) {
            return new d0(factory.createMediaSource(mediaItem.real));
        }
    }
}
