/*
 * Click handler for a whole draft row, holding the position and item captured when the row was
 * bound.
 */
package app.video.draft;

import android.view.View;

import com.dordevex.dhakdhak.Video_Recording.DraftVideos.DraftItemClickHandler;

public class DraftPlayClickListener implements View.OnClickListener {
    public final DraftVideosAdapter.DraftItemListener listener;
    public final int position;
    public final DraftItem item;

    public DraftPlayClickListener(DraftVideosAdapter.DraftViewHolder draftViewHolder, DraftVideosAdapter.DraftItemListener listener, int position, DraftItem item) {
        this.listener = listener;
        this.position = position;
        this.item = item;
    }

    /**
     * Requires the listener to also be a DraftItemClickHandler; it shares onItemClick with delete,
     * and the row view passed here is what marks a play.
     */
    @Override
    public void onClick(View view) {
        ((DraftItemClickHandler) listener).onItemClick(position, item, view);
    }
}
