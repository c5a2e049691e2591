package app.comment;

import app.core.base.comment.CommentsFragment;
import app.pager.ActionCallback;

// The feed's comments page: the same page, the new count going back to the feed.
public class CommentFragment extends CommentsFragment {
    public CommentFragment(int commentCount, ActionCallback callback) {
        // The count string is forwarded unchanged to the feed's callback.
        super(commentCount, count -> callback.onCommentCountChanged(count));
    }
}
