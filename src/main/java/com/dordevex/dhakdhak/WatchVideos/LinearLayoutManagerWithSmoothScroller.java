/*
 * A LinearLayoutManager set to orientation 0 (horizontal) and not reversed. Its smooth scrolls use
 * a LinearSmoothScroller that takes its direction from the manager's own
 * computeScrollVectorForPosition and aligns the target item with the start edge, instead of only
 * bringing it into view.
 */
package com.dordevex.dhakdhak.WatchVideos;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    protected LinearLayoutManagerWithSmoothScroller() {
        super(null, 0, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A scroller is built for each call and bound to the requested position before
        // startSmoothScroll hands it to the RecyclerView.
        RecyclerView.SmoothScroller smoothScroller = new SnapToStartScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public class SnapToStartScroller extends LinearSmoothScroller {

        public SnapToStartScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

        // -1: snap the target item to the start
        @Override
        public int getVerticalSnapPreference() {
            return -1;
        }
    }
}
