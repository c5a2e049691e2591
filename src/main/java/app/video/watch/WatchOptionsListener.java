/*
 * Acts on a choice from the watch screen's options menu for one video by matching the chosen label
 * in fragment.menuItems. Save starts a download, delete sends a delete request and closes the
 * fragment once it succeeds, and cancel dismisses the dialog.
 */
package app.video.watch;

import android.content.DialogInterface;

import com.dordevex.dhakdhak.WatchVideos.WatchVideos_F;

import app.feed.VideoItem;
import app.pager.HttpUtils;
import app.pager.ResultCallback;

import java.util.ArrayList;

public class WatchOptionsListener implements DialogInterface.OnClickListener {
    public final WatchVideos_F fragment;
    public final VideoItem item;

    public WatchOptionsListener(WatchVideos_F fragment, VideoItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        // Matching is by exact label text at index i, so a label not listed here does nothing.
        if (fragment.menuItems[i].equals("Save Video")) {
            fragment.requestDownload(item);
        } else if (fragment.menuItems[i].equals("Delete Video")) {
            // The progress indicator is hidden only in onSuccess; onListResult and onMessage leave it showing.
            HttpUtils.showProgress(fragment, false, false);
            HttpUtils.deleteVideo(fragment, item.videoId, new ResultCallback() {
                @Override
                public void onListResult(ArrayList items) {

                }

                @Override
                public void onMessage(String text) {

                }

                // Only a success reply closes the fragment; on the other callbacks the fragment
                // stays open.
                @Override
                public void onSuccess(String msg) {
                    HttpUtils.hideProgress();
                    fragment.finish();
                }
            });
        } else if (fragment.menuItems[i].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
