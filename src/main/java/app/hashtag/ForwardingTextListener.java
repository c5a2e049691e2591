/*
 * Passes each text delivered to onResponse unchanged to the HashtagController's handleText,
 * holding that controller as its only state.
 */
package app.hashtag;

import app.pager.ResponseCallback;

public class ForwardingTextListener implements ResponseCallback {
    public final HashtagController target;

    public ForwardingTextListener(HashtagController target) {
        this.target = target;
    }

    @Override
    public void onResponse(String text) {
        target.handleText(text);
    }


}
