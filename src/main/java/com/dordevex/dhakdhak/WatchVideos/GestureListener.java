/*
 * Turns gestures on a playing video into actions on the WatchVideos_F activity held by the
 * VideoTouchListener, which also supplies the item, layout and list position. A double tap likes
 * the video, a single tap switches the player between a(true) and a(false), a long press opens an
 * options dialog and a leftward fling opens the owner's profile. Likes and profiles need the
 * "is_login" preference to be true; otherwise the login screen opens.
 */
package com.dordevex.dhakdhak.WatchVideos;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import com.dordevex.dhakdhak.R;

import app.feed.VideoItem;
import app.pager.AppConstants;
import app.video.watch.WatchOptionsListener;
import app.video.watch.WatchVideosAdapter;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {

    public final VideoTouchListener touchListener;

    public GestureListener(VideoTouchListener touchListener) {
        this.touchListener = touchListener;



    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {

        // When sharedPlayer.i() reports false, the activity's player is given a(true) before the
        // like is handled.
        if (!WatchVideos_F.sharedPlayer.i())
        {
            touchListener.fragment.player.a(true);

        }


        // The animation is drawn before toggleLike changes item.liked, so it shows the state the
        // tap is leaving.
        if (AppConstants.preferences.getBoolean("is_login",false)) {
            touchListener.fragment.showLikeAnimation(touchListener.item, touchListener.layout, e);
            touchListener.fragment.toggleLike(touchListener.position, touchListener.item);
        }
        else {
            touchListener.fragment.openLogin();
        }
        return super.onDoubleTap(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);

        final WatchVideos_F fragment= touchListener.fragment;
        final VideoItem videoItem = touchListener.item;

        fragment.menuItems = new CharSequence[]{"Cancel"};


        // Delete Video is offered only when the video's userId equals the string stored under that
        // preference key; otherwise the dialog lists just Cancel.
        if (videoItem.userId.equals(AppConstants.preferences.getString("", ""))) {
            fragment.menuItems = new CharSequence[]{"Delete Video", "Cancel"};
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context,R.style.AlertDialogCustom);
        builder.setTitle(null);
        builder.setItems(fragment.menuItems , new WatchOptionsListener(fragment, videoItem));
        builder.show();


    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        super.onSingleTapUp(e);

        // The result of sharedPlayer.i() picks the branch: false calls a(true) and tells the
        // adapter the video resumed, true calls a(false) and tells it the video paused.
        if (!WatchVideos_F.sharedPlayer.i())
        {
            touchListener.fragment.player.a(true);
            WatchVideosAdapter adapter=touchListener.fragment.adapter;
            VideoItem videoItem=touchListener.item;
            adapter.onVideoResumed();
        }
        else  {
            touchListener.fragment.player.a(false);
            WatchVideosAdapter adapter=touchListener.fragment.adapter;
            VideoItem videoItem=touchListener.item;
            adapter.onVideoPaused();
        }
        return true;
    }

@Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        super.onFling(e1, e2, velocityX, velocityY);

        // Start x minus end x is positive when the finger moves left: from 500 to 300 gives 200,
        // inside the 100 to 1000 window, so the profile opens; a move of 50 or of 1200 does
        // nothing.
        float diffY = e1.getX() - e2.getX();
        float absDiffY = Math.abs(diffY);

        if (absDiffY > 100 && absDiffY< 1000 && diffY > 0 ) {
            // swipe left
            if (AppConstants.preferences.getBoolean("is_login",false)) {
                // Passing true makes openProfile use the right-to-left slide animations.
                WatchVideos_F.showProfile( touchListener.fragment, touchListener.item, true);
            }
            else
            {
                touchListener.fragment.openLogin();
            }
        }

        // Returning true marks every fling as consumed, whether or not it opened anything.
        return true;
    }





}
