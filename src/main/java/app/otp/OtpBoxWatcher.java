/*
 * Moves focus across a row of six code-entry boxes. The watcher branches on the id of the view it
 * was built with: a single character moves focus forward and highlights the box, and clearing a
 * box moves focus back and restores the plain background. The boxes array supplies the focus
 * targets by position, so it must hold the six boxes in order, index 0 to 5.
 */
package app.otp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.dordevex.dhakdhak.R;

public class OtpBoxWatcher implements TextWatcher {
    public final EditText[] boxes;
    /**
     * This is the box the watcher is attached to; its id picks the switch case, and its background
     * is the one restyled.
     */
    public View view;
    public Context context;

    public OtpBoxWatcher(View view, EditText[] boxes, Context context) {
        this.boxes = boxes;
        this.view = view;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Only the length of the text matters, never the character itself.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String typedChar = s.toString();
        EditText nextBox;
        switch (view.getId()) {
            // The first box has no box before it, so any length other than one only restores the
            // plain background and keeps focus.
            case R.id.otp_edit_box1:
                if (typedChar.length() == 1) {
                    nextBox = boxes[1];
                    nextBox.requestFocus();
                    view.setBackground(context.getDrawable(R.drawable.otp_blue_box));
                } else {
                    view.setBackground(context.getDrawable(R.drawable.otp_box));
                }
                break;
            case R.id.otp_edit_box2:
                // For this box and the third, fifth and sixth, a length of two or more matches
                // neither branch and leaves focus and background unchanged.
                if (typedChar.length() == 1) {
                    nextBox = boxes[2];
                    nextBox.requestFocus();
                    view.setBackground(context.getDrawable(R.drawable.otp_blue_box));
                } else if (typedChar.length() == 0) {
                    nextBox = boxes[0];
                    nextBox.requestFocus();
                    view.setBackground(context.getDrawable(R.drawable.otp_box));
                }
                break;
            case R.id.otp_edit_box3:
                if (typedChar.length() == 1) {
                    nextBox = boxes[3];
                    nextBox.requestFocus();
                    view.setBackground(context.getDrawable(R.drawable.otp_blue_box));
                } else if (typedChar.length() == 0) {
                    nextBox = boxes[1];
                    nextBox.requestFocus();
                    view.setBackground(context.getDrawable(R.drawable.otp_box));
                }
                break;
            // Unlike its neighbours, the fourth box advances on any non-empty text, so "12" here
            // still moves focus to boxes[4].
            case R.id.otp_edit_box4:
                if (typedChar.length() == 0) {
                    nextBox = boxes[2];
                    nextBox.requestFocus();
                    view.setBackground(context.getDrawable(R.drawable.otp_box));
                } else {
                    nextBox = boxes[4];
                    nextBox.requestFocus();
                    view.setBackground(context.getDrawable(R.drawable.otp_blue_box));
                }
                break;
            case R.id.otp_edit_box5:
                if (typedChar.length() == 1) {
                    nextBox = boxes[5];
                    nextBox.requestFocus();
                    view.setBackground(context.getDrawable(R.drawable.otp_blue_box));
                } else if (typedChar.length() == 0) {
                    nextBox = boxes[3];
                    nextBox.requestFocus();
                    view.setBackground(context.getDrawable(R.drawable.otp_box));
                }
                break;
            // A character typed in the last box only highlights it, since there is no next box;
            // clearing it steps back to boxes[4].
            case R.id.otp_edit_box6:
                if (typedChar.length() == 1) {
                    view.setBackground(context.getDrawable(R.drawable.otp_blue_box));
                } else if (typedChar.length() == 0) {
                    nextBox = boxes[4];
                    nextBox.requestFocus();
                    view.setBackground(context.getDrawable(R.drawable.otp_box));
                }
                break;
        }
    }
}
