/*
 * Handles a click on one inbox row: it reaches the inbox fragment through the callback and opens a
 * chat with the row's user once storage permission is granted.
 */
package app.inbox;

import android.view.View;

public class InboxItemClickListener implements View.OnClickListener {

    public final InboxAdapter.OnItemClickListener callback;
    public final InboxMessage item;

    public InboxItemClickListener(InboxAdapter.ViewHolder holder, InboxAdapter.OnItemClickListener callback, InboxMessage item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The callback handed to the adapter is always the inbox fragment's own one
        InboxFragment fragment = ((InboxFragment.InboxItemCallback) callback).getFragment();
        // Without permission, this click only triggers the request, and the user must click again
        // after granting it.
        if (InboxFragment.checkStoragePermission(fragment))
            fragment.openChat(item.userId, item.name, item.pic);

    }
}
