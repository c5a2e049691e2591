/*
 * On tap, sends the captured GIF id through the picker's fragment and then closes the picker; the
 * selection listener must be a ChatFragment.GifPicker, or the cast throws ClassCastException.
 */
package app.chat;

import android.view.View;

public class GifClickListener implements View.OnClickListener {
    public final String gifId;
    public final GifAdapter.OnGifSelectedListener selectionListener;

    public GifClickListener(GifAdapter.GifViewHolder holder, GifAdapter.OnGifSelectedListener selectionListener, String gifId) {
        this.selectionListener = selectionListener;
        this.gifId = gifId;

    }

    @Override
    public void onClick(View view) {
        ((ChatFragment.GifPicker)selectionListener).chat.sendGif(gifId);
        ((ChatFragment.GifPicker)selectionListener).chat.closeGifPicker();
    }
}
