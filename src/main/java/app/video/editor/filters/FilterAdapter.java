/*
 * Binds a list of FilterType entries to rows that show each entry's name, making bold the row at
 * the static Preview_Video_A.currentFilterIndex, and reports taps to the listener with the row's
 * position and filter. The adapter keeps no selection of its own, so after that index changes the
 * rows must be bound again for the bold mark to move.
 */
package app.video.editor.filters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.R;
import com.dordevex.dhakdhak.Video_Recording.Preview_Video_A;

import java.util.List;

/**
 * Horizontal list of filter names; the selected one (Preview_Video_A.currentFilterIndex) is bold.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    public interface OnFilterSelectedListener {
        void onFilterSelected(View view, int position, FilterType filter);
    }

    public List<FilterType> filters;
    public OnFilterSelectedListener listener;

    /**
     * context is not stored; rows are inflated with the parent's context instead.
     */
    public FilterAdapter(Context context, List<FilterType> filters, OnFilterSelectedListener listener) {
        this.filters = filters;
        this.listener = listener;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.nameText.setText(filters.get(position).name());
        holder.nameText.setTypeface(null, position == Preview_Video_A.currentFilterIndex ? Typeface.BOLD : Typeface.NORMAL);
        // The listener receives the position captured when this row was last bound, along with the
        // filter at that position.
        holder.itemView.setOnClickListener(v -> listener.onFilterSelected(v, position, filters.get(position)));
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public FilterViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.filter_txt);
        }
    }
}
