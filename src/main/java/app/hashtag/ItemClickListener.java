/*
 * Binds one list row's click to the shared HashtagClickListener, passing the clicked view, the row
 * position and the item captured when the row was bound.
 */
package app.hashtag;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final HashtagClickListener callback;
    public final int position;
    public final Object item;


    public ItemClickListener(UserListAdapter.UserViewHolder holder, HashtagClickListener callback, int position, Object item) {
        this.callback = callback;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(view, position, item);
    }
}
