/*
 * Forwards every onResponse text, without change, to handleText on the HashtagController supplied
 * in the constructor.
 */
package app.hashtag;

import app.pager.ResponseCallback;

public class ForwardingTextWatcher implements ResponseCallback {
    public final HashtagController target;

    public ForwardingTextWatcher(HashtagController target) {
        this.target = target;
    }

    @Override
    public void onResponse(String text) {
        target.handleText(text);
    }


}
