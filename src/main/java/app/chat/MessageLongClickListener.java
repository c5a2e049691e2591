/*
 * Passes a long press on a message view, with its message, to a handler cast to
 * ChatFragment.OnMessageLongClick.
 */
package app.chat;

import android.view.View;

public class MessageLongClickListener implements View.OnLongClickListener {

    public final MessageAdapter.ItemLongClickHandler handler;
    public final Message message;
    public MessageLongClickListener(
            MessageAdapter.ViewHolder holder,
            MessageAdapter.ItemLongClickHandler handler,
            Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        ((ChatFragment.OnMessageLongClick)handler).handle(message, v);
        // Unconsumed, so a click may also fire when the press ends.
        return false;
    }
}
