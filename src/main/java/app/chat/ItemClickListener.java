/*
 * Forwards a tap on an item row to the handler, with the bound message and the tapped view; the
 * handler must be a ChatFragment.OnMessageClick, or the cast throws ClassCastException.
 */
package app.chat;

import android.view.View;

public class ItemClickListener implements  View.OnClickListener {
    public final MessageAdapter.ItemClickHandler handler;
    public final Message message;

    public ItemClickListener(
            MessageAdapter.ItemViewHolder holder,
            MessageAdapter.ItemClickHandler handler,
            Message message) {

        this.handler = handler;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        ((ChatFragment.OnMessageClick)handler).handle(message, view);
    }
}
