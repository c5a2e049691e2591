/*
 * Routes a tap in the block dialog to the fragment by label: block, unblock, or Cancel, which
 * dismisses the dialog; any other label is ignored.
 */
package app.chat;

import android.content.DialogInterface;

public class BlockUserDialogListener implements DialogInterface.OnClickListener {

    public final ChatFragment chat;
    public final CharSequence[] options;

    public BlockUserDialogListener(ChatFragment chat, CharSequence[] options) {
        this.chat = chat;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Labels must match these strings exactly, including case.
        if (options[which].equals("Block this User")) {
            chat.blockUser();
        } else if (options[which].equals("Unblock this User")) {
            chat.unblockUser();
        } else if (options[which].equals("Cancel")) {
            dialog.dismiss();
        }

    }
}
