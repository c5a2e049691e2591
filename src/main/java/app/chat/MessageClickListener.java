/*
 * Passes a tap on a message view to the handler, with the bound message and the view; the handler
 * must be a ChatFragment.OnMessageClick, since it is cast before the call.
 */
package app.chat;

import android.view.View;

public class MessageClickListener implements View.OnClickListener {
    public final MessageAdapter.ItemClickHandler handler;
    public final Message message;

    public MessageClickListener(MessageAdapter.ViewHolder holder,
                                MessageAdapter.ItemClickHandler handler,
                                Message message){

        this.handler = handler;
        this.message = message;
    }
    @Override
    public void onClick(View v) {
        ((ChatFragment.OnMessageClick)handler).handle(message, v);
    }
}
