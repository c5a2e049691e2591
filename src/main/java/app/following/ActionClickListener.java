/*
 * Click handler for a row's action label: it keeps the position and user given at bind time, and
 * on click casts the listener to FollowListClickHandler and passes view, position and user to
 * onUserClick.
 */
package app.following;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final FollowingAdapter.FollowActionListener listener;
    public final int position;
    public final FollowingUser user;

    public ActionClickListener(FollowingAdapter.FollowingViewHolder articlexyz, FollowingAdapter.FollowActionListener listener, int i, FollowingUser followingUser) {
        this.listener = listener;
        this.position = i;
        this.user = followingUser;
    }

    @Override
    public void onClick(View view) {
        ((FollowListClickHandler) this.listener).onUserClick(view, this.position, this.user);
    }
}
