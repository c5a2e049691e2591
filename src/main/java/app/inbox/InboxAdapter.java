/*
 * Binds each conversation in the inbox's list to a row showing the name, the last message and the
 * date. Each row gets a click listener built from its holder, the inbox's click callback and that
 * row's item.
 */
package app.inbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.R;

import java.util.ArrayList;

/**
 * One row per conversation; a tap opens the chat through the inbox's callback.
 */
public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.ViewHolder> {
    public Context context;
    // The inbox's own list: it clears and refills it, then notifies.
    public ArrayList<InboxMessage> items;
    public OnItemClickListener clickListener;

    public interface OnItemClickListener {
    }

    public interface OnItemActionListener {
    }

    public InboxAdapter(Context context, ArrayList<InboxMessage> items, OnItemClickListener clickListener, OnItemActionListener actionListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent to get its layout params, but not attached; RecyclerView
        // attaches it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inbox, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InboxMessage item = items.get(position);
        holder.name.setText(item.name);
        holder.msg.setText(item.msg);
        holder.date.setText(item.date);
        // A new listener on every bind, so a recycled row carries the item it now shows, not the
        // one it showed before.
        holder.itemView.setOnClickListener(new InboxItemClickListener(holder, clickListener, item));
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list, so the count follows the inbox's clear and refill once
        // the inbox notifies.
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, msg, date;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.inbox_name);
            msg = itemView.findViewById(R.id.inbox_msg);
            date = itemView.findViewById(R.id.inbox_date);
        }
    }
}
