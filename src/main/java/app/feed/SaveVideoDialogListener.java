/*
 * Acts on a tap in a list dialog whose item labels are the given options: "Save Video" starts
 * HomeFragment.downloadVideo for the stored item, and "Cancel" dismisses the dialog.
 */
package app.feed;

import android.content.DialogInterface;

public class SaveVideoDialogListener implements DialogInterface.OnClickListener {

    public final HomeFragment holder;
    public final CharSequence[] options;
    public final VideoItem videoItem;

    /**
     * options must be the exact array the dialog shows, because which indexes into it and the
     * labels are compared as plain text.
     */
    public SaveVideoDialogListener(HomeFragment holder, CharSequence[] options, VideoItem videoItem) {
        this.holder = holder;
        this.options = options;
        this.videoItem = videoItem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other label does nothing.
        if (options[which].equals("Save Video")) {
            holder.downloadVideo(videoItem);
        } else if (options[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
