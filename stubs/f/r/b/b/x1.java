package f.r.b.b;

import android.content.Context;
import android.os.Looper;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import f.r.b.b.l2.p;

// SimpleExoPlayer under its 2.13 short names; the player itself is the real 2.19 one, so PlayerView takes it.
public class x1 extends SimpleExoPlayer {
    // Written by the caller before playback; the 2.19 player has no such switch.
    public boolean K;
    // The inner player (ExoPlayerImpl in 2.13), reached for listeners and media sources.
    public final Inner d = new Inner();
    // The analytics collector; 2.19 resets it itself when a media source is set.
    public final Collector k = new Collector();

    protected x1(SimpleExoPlayer.Builder builder) {
        super(builder);
    }

    // verifyApplicationThread
    public void F() {
        if (Looper.myLooper() != getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public void c() {
        prepare();
    }

    public void a(int repeatMode) {
        setRepeatMode(repeatMode);
    }

    public void a(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public boolean i() {
        return getPlayWhenReady();
    }

    public boolean B() {
        return isPlaying();
    }

    public void a(long positionMs) {
        seekTo(positionMs);
    }

    // stop(boolean reset) of 2.13
    public void c(boolean reset) {
        stop();
        if (reset) {
            clearMediaItems();
        }
    }

    public void C() {
        release();
    }

    public void a(MediaSource mediaSource, boolean resetPosition) {
        setMediaSource(mediaSource, resetPosition);
    }

    public class Inner {
        public void a(Player.Listener listener) {
            addListener(listener);
        }

        public void b(Player.Listener listener) {
            removeListener(listener);
        }

        public void b(p mediaSource) {
            setMediaSource(mediaSource.real);
        }

        public void a(MediaSource mediaSource, boolean resetPosition) {
            setMediaSource(mediaSource, resetPosition);
        }
    }

    public static class Collector {
        // resetForNewPlaylist
        public void e() {
        }
    }

    // SimpleExoPlayer.Builder
    public static class b_2 {
        private final Context context;
        public LoadControl f_4;
        public boolean w_2;

        public b_2(Context context) {
            this.context = context;
        }

        public x1 a() {
            // Set but never checked: a second build makes another player, where ExoPlayer's
            // builder throws.
            w_2 = true;
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context);
            if (f_4 != null) {
                builder.setLoadControl(f_4);
            }
            return new x1(builder);
        }
    }
}
