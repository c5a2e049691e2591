/*
 * Robolectric tests that build a player through x1.b_2 and register a Player.Listener that records
 * playback states and errors into two lists. Each test then checks what reached the listener. The
 * callbacks arrive through the main looper, so each test idles it before asserting. Each test ends
 * by calling C on the player.
 */
package f.r.b.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerListenerTest {
    /**
     * Playback states in arrival order, as ExoPlayer's Player.STATE_* integers.
     */
    private final List<Integer> states = new ArrayList<>();
    private final List<PlaybackException> errors = new ArrayList<>();
    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            states.add(playbackState);
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            errors.add(error);
        }
    };

    @Test
    public void preparingWithoutMediaEndsAndReachesListener() {
        x1 player = new x1.b_2(RuntimeEnvironment.getApplication()).a();
        player.d.a(listener);
        player.c();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one change is expected, to 4, which is ExoPlayer's Player.STATE_ENDED. With no
        // media there is nothing to buffer or play.
        assertEquals(List.of(4), states);
        player.C();
    }

    @Test
    public void unreadableSourceReachesListenerAsError() throws Exception {
        x1 player = new x1.b_2(RuntimeEnvironment.getApplication()).a();
        player.d.a(listener);
        MediaItem.Builder item = new MediaItem.Builder();
        // The file does not exist, so loading the source is expected to fail.
        item.setUri(Uri.fromFile(new File("/nonexistent/none.mp4")));
        player.a(new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(RuntimeEnvironment.getApplication(), "test", null)).createMediaSource(item.build()), true);
        player.c();
        // The loop stops after 500 rounds, about five seconds on each clock, so a missing error
        // ends in a failed assertion rather than a hang.
        for (int i = 0; i < 500 && errors.isEmpty(); i++) {
            // the playback thread's work is timed by the clock that idling advances
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals(1, errors.size());
        // 1 is Player.STATE_IDLE, which ExoPlayer reports after a playback error.
        assertTrue(states.contains(1));
        player.C();
    }
}
