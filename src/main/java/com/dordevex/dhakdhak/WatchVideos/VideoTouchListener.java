/*
 * Sends every touch on a video's player view to a GestureDetector driven by GestureListener. It
 * holds the activity, item, layout and list position that the gesture handlers act on.
 */
package com.dordevex.dhakdhak.WatchVideos;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.feed.VideoItem;

public class VideoTouchListener implements View.OnTouchListener{

     public GestureDetector gestureDetector;
     public final WatchVideos_F fragment;
     public final VideoItem item;
    public final    RelativeLayout layout;
     public final int position;


    public VideoTouchListener(WatchVideos_F fragment, VideoItem item, RelativeLayout layout, int position) {
        this.fragment = fragment;
        this.item = item;
        this.layout = layout;
        this.position = position;

        // The detector is built once per listener, and playVideoAt makes a new listener each time
        // a page starts playing.
        this.gestureDetector = new GestureDetector(this.fragment.context, new GestureListener(this));

    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        gestureDetector.onTouchEvent(event);
        // Returning true even for ACTION_DOWN keeps the rest of each gesture coming to this view,
        // which the detector needs to see taps and flings.
        return true;
    }


}
