/*
 * Click handler for a draft row's delete button, holding the position and item captured when the
 * row was bound.
 */
package app.video.draft;

import android.view.View;

import com.dordevex.dhakdhak.Video_Recording.DraftVideos.DraftItemClickHandler;

public class DraftDeleteClickListener implements View.OnClickListener {
    public final DraftVideosAdapter.DraftItemListener listener;
    public final int position;
    public final DraftItem item;

    public DraftDeleteClickListener(DraftVideosAdapter.DraftViewHolder draftViewHolder, DraftVideosAdapter.DraftItemListener listener, int position, DraftItem item) {
        this.listener = listener;
        this.position = position;
        this.item = item;
    }

    /**
     * The listener must also be a DraftItemClickHandler or this cast throws; the play click calls
     * the same method, so only the passed view tells a delete from a play.
     */
    @Override
    public void onClick(View view) {
        ((DraftItemClickHandler) listener).onItemClick(position, item, view);
    }
}
