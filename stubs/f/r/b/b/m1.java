package f.r.b.b;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import java.util.List;

import f.r.b.b.l2.l0;
import f.r.b.b.n2.l_2;

// Player of 2.13.
public interface m1 {

    // Player.EventListener of 2.13: a real 2.19 listener whose state and error callbacks reach the 2.13 methods.
    interface c_2 extends Player.Listener {
        @Override
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            a(playWhenReady, playbackState);
        }

        @Override
        default void onPlayerError(PlaybackException error) {
            a(new p0(error));
        }

        default void a(boolean playWhenReady, int playbackState) {
        }

        default void a(p0 error) {
        }

        default void a() {
        }

        default void h() {
        }

        default void a(int value) {
        }

        default void b(int value) {
        }

        default void c(int value) {
        }

        default void a(boolean value) {
        }

        default void b(boolean value) {
        }

        default void c(boolean value) {
        }

        default void d(boolean value) {
        }

        default void e(boolean value) {
        }

        default void a(k1 playbackParameters) {
        }

        default void a(z1 timeline, int reason) {
        }

        default void a(z1 timeline, Object manifest, int reason) {
        }

        default void a(l0 trackGroups, l_2 trackSelections) {
        }

        default void a(b1 mediaItem, int reason) {
        }

        default void a(m1 player, d_2 events) {
        }

        default void a(List<f.r.b.b.k2.a> metadata) {
        }
    }

    // Player.Events
    final class d_2 {
    }
}
