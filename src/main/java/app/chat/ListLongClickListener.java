/*
 * Forwards a long press on a list row, with its message, to the handler, which must be a
 * ChatFragment.OnMessageLongClick.
 */
package app.chat;

import android.view.View;

public class ListLongClickListener implements View.OnLongClickListener {

    public final Message message;
    public final MessageAdapter.ItemLongClickHandler handler;

    public ListLongClickListener(
            MessageAdapter.ListViewHolder holder,
            MessageAdapter.ItemLongClickHandler handler,
            Message message) {

        this.handler = handler;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        ((ChatFragment.OnMessageLongClick)handler).handle(message, view);
        // Reports the long press as unhandled, so Android goes on with its normal handling of the
        // touch.
        return false;
    }
}
