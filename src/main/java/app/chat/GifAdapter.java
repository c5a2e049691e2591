/*
 * Shows GIF thumbnails in a RecyclerView from a list of ids, loading each with Glide into its
 * holder's image view and giving each row a click listener that carries that row's id. The
 * listener passed to the constructor is only handed on to GifClickListener, which casts it to
 * ChatFragment.GifPicker, so it must be one.
 */
package app.chat;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dordevex.dhakdhak.R;

import java.util.ArrayList;

public class GifAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter reads this list directly, so a caller that changes it must notify the adapter.
     */
    public ArrayList<String> gifIds = new ArrayList<>();
    public Context context;
    public OnGifSelectedListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the layout params on the item layout's root are not applied.
        View view = View.inflate(viewGroup.getContext(), R.layout.item_gif_layout, null);
        return new GifViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GifViewHolder holder = (GifViewHolder) viewHolder;
        String gifId = gifIds.get(i);
        holder.itemView.setOnClickListener(new GifClickListener(holder, listener, gifId));
        // The URL wraps the id in a fixed host prefix and a /100w.gif suffix; the placeholder
        // shows until loading finishes, and disk caching keeps fetched images.
        Glide.with(context).load("https://media.giphy.com/media/" + gifIds.get(i) + "/100w.gif")
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).placeholder(context.getResources().getDrawable(R.drawable.image_placeholder)).centerCrop())
                .into(holder.gifImage);

        Log.d("resp", "https://media.giphy.com/media/" + gifIds.get(i) + "/100w.gif");

    }

    @Override
    public int getItemCount() {
        return gifIds.size();
    }

    public class GifViewHolder extends RecyclerView.ViewHolder {

        public ImageView gifImage;

        public GifViewHolder(View itemView) {
            super(itemView);
            gifImage = (ImageView) itemView.findViewById(R.id.gif_image);
        }
    }

    /**
     * Empty marker type; any implementation given to the adapter must also be a
     * ChatFragment.GifPicker.
     */
    public interface OnGifSelectedListener {
    }

    public GifAdapter(Context context, ArrayList<String> gifIds, OnGifSelectedListener listener) {

        this.context = context;
        this.gifIds = gifIds;
        this.listener = listener;
    }
}
