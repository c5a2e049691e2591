/*
 * Forwards each raw response string unchanged to the watch fragment's loadVideos, leaving all
 * handling of the reply to the fragment.
 */
package app.video.watch;

import com.dordevex.dhakdhak.WatchVideos.WatchVideos_F;

import app.pager.ResponseCallback;

public class WatchStringCallback implements ResponseCallback {
    public final WatchVideos_F fragment;

    public WatchStringCallback(WatchVideos_F fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.loadVideos(response);
    }
}
