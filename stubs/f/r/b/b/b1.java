package f.r.b.b;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;

// MediaItem (final in 2.19), with its 2.13 playbackProperties field.
public final class b1 {
    public final MediaItem real;
    public final g_2 b;

    b1(MediaItem item) {
        real = item;
        b = item.localConfiguration == null ? null : new g_2(item.localConfiguration);
    }

    // MediaItem.Builder
    public static final class c_2 {
        public Uri b;

        public b1 a() {
            return new b1(new MediaItem.Builder().setUri(b).build());
        }
    }

    // MediaItem.PlaybackProperties
    public static final class g_2 {
        public final Uri a;
        public final Object h;

        g_2(MediaItem.LocalConfiguration properties) {
            a = properties.uri;
            h = properties.tag;
        }
    }
}
