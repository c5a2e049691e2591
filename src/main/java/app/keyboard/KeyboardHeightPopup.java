/*
 * Measures the soft keyboard's height with a zero-width popup that resizes for the keyboard, and
 * reports the result to a listener. The constructor inflates the popup and hooks a layout
 * listener, which calls checkKeyboardHeight whenever the content lays out. That method subtracts
 * the bottom of the visible frame from the screen height and hands the result and the orientation
 * to notifyKeyboardHeight, which forwards them only when a listener is set.
 */
package app.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dordevex.dhakdhak.R;

public class KeyboardHeightPopup extends PopupWindow {

    public View contentView;
    public Activity activity;
    public View parentView;
    public KeyboardHeightListener listener;
    public int portraitKeyboardHeight;
    public int landscapeKeyboardHeight;

    public KeyboardHeightPopup(Activity context) {
        super(context);

        activity = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.popupwindow, null, false);
        setContentView(contentView);

        // ADJUST_RESIZE shrinks the popup's window when the keyboard opens, and this moves the
        // visible-frame bottom that the measurement uses.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        parentView = context.findViewById(android.R.id.content);

        // Zero width keeps the popup from covering the activity's content, and full height lets
        // its frame reach the keyboard's top edge.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (contentView != null) {
                            checkKeyboardHeight();
                        }
                    }
                });

    }

    public final void notifyKeyboardHeight(int keyboardHeight, int orientation) {

        KeyboardHeightListener listener1 = listener;
        if (listener1 != null) {
            listener1.onHeightChanged(keyboardHeight, orientation);
        }
    }

    public final void checkKeyboardHeight() {

        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);

        int orientation = activity.getResources().getConfiguration().orientation;

        // Example: a 1920-pixel-tall screen with a frame ending at 1200 gives 720. A closed
        // keyboard reports 0 without changing the stored portrait and landscape heights.
        int keyboardHeight = screenSize.y - rect.bottom;
        if (keyboardHeight == 0)
            notifyKeyboardHeight(0, orientation);
        else {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                portraitKeyboardHeight = keyboardHeight;
                notifyKeyboardHeight(portraitKeyboardHeight, orientation);
            } else {
                landscapeKeyboardHeight = keyboardHeight;
                notifyKeyboardHeight(landscapeKeyboardHeight, orientation);
            }
        }
    }
}
