package f.r.b.b.l2;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

// ExtractorMediaSource of 2.13, which 2.19 replaced by ProgressiveMediaSource: built from the same settings.
public final class p {
    /**
     * Unlike ExtractorMediaSource, this class is not a MediaSource itself, so callers hand this
     * field to the player.
     */
    public final MediaSource real;

    public p(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy,
             String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag, Object unused) {
        real = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes)
                .createMediaSource(new MediaItem.Builder().setUri(uri).setCustomCacheKey(customCacheKey).setTag(tag).build());
    }
}
