/*
 * Binds a list of Hashtag objects to RecyclerView rows inflated from item_hashtag_list, showing
 * each tag with a leading # in the name_txt view. Tapping a row calls the HashtagClickListener
 * given at construction with the view, the row's position and its Hashtag.
 */
package app.hashtag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.R;

import java.util.ArrayList;

public class HashtagAdapter extends RecyclerView.Adapter {

    public ArrayList<Hashtag> hashtags;
    public HashtagClickListener listener;

    public HashtagAdapter(Context context, ArrayList<Hashtag> hashtags, HashtagClickListener listener) {
        this.hashtags = hashtags;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hashtag_list, parent, false);
        HashtagViewHolder hashtagViewHolder = new HashtagViewHolder(itemView);
        return hashtagViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HashtagViewHolder nameViewHolder = (HashtagViewHolder) holder;
        // Holders are marked non-recyclable, so a bound row is not handed back for reuse at
        // another position.
        nameViewHolder.setIsRecyclable(false);
        Hashtag hashtag = hashtags.get(position);
        Object item = hashtag;

        nameViewHolder.nameView.setText("#"+hashtag.tag);

        HashtagClickListener listener = this.listener;
        // The lambda captures the local listener and the bind-time position, so a tap reports the
        // position the row had when bound, e.g. 2, even if items move later without a rebind.
        nameViewHolder.itemView.setOnClickListener(view -> listener.onItemClick(view, position, item));

    }

    @Override
    public int getItemCount() {
        return hashtags.size();
    }

    public class HashtagViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public HashtagViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.name_txt);
        }

    }
}
