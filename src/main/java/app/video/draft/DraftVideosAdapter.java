/*
 * Lists saved draft videos, each row showing a title and a Glide thumbnail read from the local
 * file. Binding attaches a play listener to the row and a delete listener to its cross button, and
 * both hand the bound position, item and view to the one listener given at construction. The
 * adapter reads the caller's list directly, so changes to that list need the usual RecyclerView
 * notify calls.
 */
package app.video.draft;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dordevex.dhakdhak.R;

import java.io.File;
import java.util.ArrayList;

public class DraftVideosAdapter extends RecyclerView.Adapter {
    /**
     * Has no methods of its own; the click listeners cast it to DraftItemClickHandler, so any
     * implementation must also be one.
     */
    public interface DraftItemListener {
    }

    public Context context;
    public ArrayList<DraftItem> items;
    public DraftItemListener listener;

    public DraftVideosAdapter(Context context, ArrayList<DraftItem> items, DraftItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's own params are dropped; the next lines
        // give each row full width and its content's height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_galleryvideo_layout, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new DraftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DraftViewHolder draftViewHolder = (DraftViewHolder) holder;
        DraftItem item = (DraftItem) items.get(position);
        draftViewHolder.titleText.setText(item.title);
        // load the video file into the thumbnail view
        RequestManager requestManager = Glide.with(context);
        // Glide reads the local file through a file Uri; a null filePath makes the File
        // constructor throw before any load starts.
        Uri uri = Uri.fromFile(new File(item.filePath));
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
        requestBuilder.load(uri);
        requestBuilder.into(draftViewHolder.thumbImage);
        // Listeners are replaced on every bind, so a recycled holder reports the item it now
        // shows, at this bind-time position.
        draftViewHolder.itemView.setOnClickListener(new DraftPlayClickListener(draftViewHolder, listener, position, item));
        draftViewHolder.deleteButton.setOnClickListener(new DraftDeleteClickListener(draftViewHolder, listener, position, item));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public class DraftViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbImage;
        public ImageButton deleteButton;
        public TextView titleText;

        public DraftViewHolder(View itemView) {
            super(itemView);
            thumbImage = itemView.findViewById(R.id.thumb_image);
            titleText = itemView.findViewById(R.id.view_txt);
            deleteButton = itemView.findViewById(R.id.cross_btn);
        }
    }
}
