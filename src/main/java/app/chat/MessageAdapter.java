/*
 * Binds the chat's Message list into rows built from one shared layout. getItemViewType sorts each
 * message into audio, image/GIF or other, and onCreateViewHolder returns a different holder
 * subclass for each kind. onBindViewHolder then uses the holder's class to decide what the row
 * shows and which click listeners it gets. The list is the caller's own ArrayList, so changes made
 * there appear after a notify call.
 */
package app.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dordevex.dhakdhak.R;

import java.util.ArrayList;

/**
 * Chat rows: audio rows (a tap plays them), image and GIF rows, and text rows (long press only).
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<Message> messages;
    /**
     * The handlers are not called here; they are passed into each row's listener together with the
     * holder and the message.
     */
    public ItemClickHandler clickHandler;
    public ItemLongClickHandler longClickHandler;

    // Implemented by the chat screen; the row listeners cast back to its classes.
    public interface ItemClickHandler {
    }

    public interface ItemLongClickHandler {
    }

    public MessageAdapter(Context context, ArrayList<Message> messages, ItemClickHandler clickHandler, ItemLongClickHandler longClickHandler) {
        this.context = context;
        this.messages = messages;
        this.clickHandler = clickHandler;
        this.longClickHandler = longClickHandler;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, "gif" gives 1, while "text", an unknown value or a null type gives 2.
        String type = messages.get(position).type;
        if ("audio".equals(type)) return 0;
        if ("image".equals(type) || "gif".equals(type)) return 1;
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All three kinds inflate item_message; only the holder class differs, and that class
        // drives the bind branches.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        if (viewType == 0) return new ViewHolder(view);
        if (viewType == 1) return new ItemViewHolder(view);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Message message = messages.get(position);
        // The cast holds because onCreateViewHolder returns only Row subclasses.
        Row row = (Row) holder;
        row.text.setText(message.sender_name + ": " + message.text);
        // The image is hidden before the branches because holders are reused, and only the
        // image/GIF branch shows it again.
        row.image.setVisibility(View.GONE);
        if (holder instanceof ViewHolder) {
            // Audio rows replace the text set above with a fixed "Voice message" label.
            row.text.setText(message.sender_name + ": Voice message");
            holder.itemView.setOnClickListener(new MessageClickListener((ViewHolder) holder, clickHandler, message));
            holder.itemView.setOnLongClickListener(new MessageLongClickListener((ViewHolder) holder, longClickHandler, message));
        } else if (holder instanceof ItemViewHolder) {
            row.image.setVisibility(View.VISIBLE);
            Glide.with(context).load(message.pic_url).into(row.image);
            holder.itemView.setOnClickListener(new ItemClickListener((ItemViewHolder) holder, clickHandler, message));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener((ItemViewHolder) holder, longClickHandler, message));
        } else {
            // Other rows get only a long-press listener, so tapping them does nothing.
            holder.itemView.setOnLongClickListener(new ListLongClickListener((ListViewHolder) holder, longClickHandler, message));
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Looks up msg_text and msg_image once per holder, so binding does not search the view again.
     */
    public static class Row extends RecyclerView.ViewHolder {
        public TextView text;
        public ImageView image;

        public Row(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.msg_text);
            image = itemView.findViewById(R.id.msg_image);
        }
    }

    public static class ViewHolder extends Row {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends Row {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ListViewHolder extends Row {
        public ListViewHolder(View itemView) {
            super(itemView);
        }
    }
}
