/*
 * Dialog click handler that copies the chosen entry of items into the activity's choiceText; the
 * dialog's index is used directly, so the dialog must list the same array in the same order.
 */
package app.hashtag;

import android.content.DialogInterface;

import com.dordevex.dhakdhak.Video_Recording.Post_Video_A;

public class ItemChooserListener implements DialogInterface.OnClickListener {

    public final CharSequence[] items;
    public final Post_Video_A activity;

    public ItemChooserListener(Post_Video_A activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.choiceText.setText(items[i]);
    }

}
