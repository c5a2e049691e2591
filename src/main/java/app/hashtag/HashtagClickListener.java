/*
 * Receives a tapped hashtag row: its view, adapter position and bound item as Object.
 */
package app.hashtag;

import android.view.View;

public interface HashtagClickListener {
    void onItemClick(View view, int position, Object item);
}
