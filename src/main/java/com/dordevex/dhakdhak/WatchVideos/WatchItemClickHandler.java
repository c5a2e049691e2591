package com.dordevex.dhakdhak.WatchVideos;

import android.view.View;

import app.feed.VideoItem;

// Told which view of a watch-screen row was tapped; the screen tells the targets apart by view id.
public interface WatchItemClickHandler {
    /**
     * A single method covers every tappable view of a row, so a new target needs no new callback.
     */
    void onItemClick(int position, VideoItem item, View view);
}
