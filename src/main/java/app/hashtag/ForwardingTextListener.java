package app.hashtag;

import app.pager.ResponseCallback;

/**
 * Passes every text change straight to the controller's handleText.
 */
public class ForwardingTextListener implements ResponseCallback {
    public final HashtagController target;

    public ForwardingTextListener(HashtagController target) {
        this.target = target;
    }

    @Override
    public void onTextChanged(String text) {
        target.handleText(text);
    }


}
