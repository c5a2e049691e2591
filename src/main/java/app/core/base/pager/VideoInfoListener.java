package app.core.base.pager;

// Told the new comment count (a decimal string) of the video on screen by its comments page.
public interface VideoInfoListener {
    /**
     * Called from onListResult with the size of the list just shown.
     */
    void updateCommentCount(String count);
}
