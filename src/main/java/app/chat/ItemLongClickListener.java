/*
 * Forwards a long press on an item row, with its message, to the handler, which must be a
 * ChatFragment.OnMessageLongClick for the cast to succeed.
 */
package app.chat;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final Message message;
    public final MessageAdapter.ItemLongClickHandler handler;

    public ItemLongClickListener(
            MessageAdapter.ItemViewHolder holder,
            MessageAdapter.ItemLongClickHandler handler,
            Message message) {

        this.handler = handler;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        ((ChatFragment.OnMessageLongClick)handler).handle(message, view);
        // False leaves the long press unconsumed, so the view may still deliver a click on
        // release.
        return false;
    }
}
