/*
 * Handles the per-message options dialog: the delete label asks the fragment to delete the
 * captured message, Cancel dismisses the dialog, and any other label is ignored.
 */
package app.chat;

import android.content.DialogInterface;

public class MessageOptionsListener implements DialogInterface.OnClickListener {

    public final ChatFragment chat;
    public final CharSequence[] options;
    public final Message message;

    public MessageOptionsListener(ChatFragment chat, CharSequence[] options, Message message){
        this.chat = chat;
        this.options = options;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Matched by exact label text.
        if (options[which].equals("Delete this message")) {
            chat.deleteMessage(message);

        } else if (options[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
