/*
 * Handles a tap on a hashtag suggestion in the post screen. It shows the who-can-view row and the
 * plain hashtag button, hides the gradient button and the suggestion list, then rewrites the
 * caption so its last space-separated word becomes "#" plus the chosen tag, followed by a space.
 */
package app.hashtag;

import android.view.View;
import android.widget.EditText;

import com.dordevex.dhakdhak.R;
import com.dordevex.dhakdhak.Video_Recording.Post_Video_A;

public class HashtagSelectListener implements HashtagClickListener {
    public final Post_Video_A activity;

    public HashtagSelectListener(Post_Video_A activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(View view, int position, Object object) {
        activity.findViewById(R.id.linear_who_can_view).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.hashtag_btn).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.hashtag_btn_withgrad).setVisibility(View.GONE);

        Hashtag hashtag = (Hashtag) object;
        activity.findViewById(R.id.hashtag_layout).setVisibility(View.GONE);
        StringBuilder updatedText = new StringBuilder();

        // Replace the last typed word with the chosen hashtag
        String[] caption = activity.captionEdit.getText().toString().split(" ");
        String oldWord = caption[caption.length - 1];
        String hashtagName = oldWord.replace(oldWord, hashtag.tag);

        for (int i = 0; i < caption.length - 1; i++)
            updatedText.append(caption[i] + " ");

        updatedText.append("#" + hashtagName + " ");

        activity.captionEdit.setText(updatedText);
        EditText captionEdit = activity.captionEdit;
        // Putting the cursor at the end lets typing continue after the inserted space.
        captionEdit.setSelection(captionEdit.getText().length());
    }
}
