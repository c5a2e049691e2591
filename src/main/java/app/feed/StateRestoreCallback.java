/*
 * Replays the fragment's saved position when the bundle result arrives, without reading the
 * bundle. With videos present, it resumes at currentPosition when that is 0 or more and starts at
 * index 0 when it is -1. An empty list or a position below -1 triggers refreshVideos.
 */
package app.feed;

import android.os.Bundle;

import app.pager.AppConstants;
import app.pager.BundleCallback;

public class StateRestoreCallback implements BundleCallback {

    public final HomeFragment holder;

    public StateRestoreCallback(HomeFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(Bundle bundle) {
        if (holder.currentPosition >= 0 && AppConstants.feedVideos.size() > 0) {
            holder.playVideoAt(holder.currentPosition);
        } else if (holder.currentPosition == -1 && AppConstants.feedVideos.size() > 0) {
            holder.playVideoAt(0);
        } else {
            holder.refreshVideos();
        }
    }

}
