package app.pager;

// Told the new comment count (a decimal string) by the comment screen.
public interface ActionCallback {
    /**
     * The count is passed as text, so a view can show it as is or shorten it with
     * HttpUtils.formatCount.
     */
    void onCommentCountChanged(String count);
}
