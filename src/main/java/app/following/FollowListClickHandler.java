package app.following;

import android.view.View;

/**
 * Taps on a followers/following row: the row itself or its follow button (told apart by view).
 */
public interface FollowListClickHandler extends FollowingAdapter.FollowActionListener {
    /**
     * The view is the tapped view: R.id.action_txt is the follow button, and any other view is the
     * row.
     */
    void onUserClick(View view, int position, FollowingUser user);
}
