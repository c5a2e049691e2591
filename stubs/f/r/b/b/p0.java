package f.r.b.b;

import com.google.android.exoplayer2.PlaybackException;

// ExoPlaybackException: carries the real player's error as its cause.
public class p0 extends Exception {
    p0(PlaybackException error) {
        super(error);
    }
}
