/*
 * Binds a list of FollowingUser records to RecyclerView rows, one row per user. onCreateViewHolder
 * inflates item_following into a FollowingViewHolder that caches the row's views. onBindViewHolder
 * then fills in the name, image and id, chooses an action label from listType and followStatus,
 * and attaches a RowClickListener and an ActionClickListener that carry the position and the user.
 * The users list is held by reference, so getItemCount always reports its current size.
 */
package app.following;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class FollowingAdapter extends RecyclerView.Adapter {
    public ArrayList<FollowingUser> users;
    /**
     * Compared with "following" in onBindViewHolder, and any other value selects the
     * Follow/Friends labels; a null value throws once a row with a visible action binds.
     */
    public String listType;
    public Context context;
    public FollowActionListener listener;

    public FollowingAdapter(Context context, String listType, ArrayList<FollowingUser> users, FollowActionListener listener) {
        this.context = context;
        this.listType = listType;
        this.users = users;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_following, parent, false);
        // Replaces the inflated layout params so each row spans the full width and wraps its
        // content in height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FollowingViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FollowingViewHolder viewHolder = (FollowingViewHolder) holder;
        // Marks the holder non-recyclable, so it is not returned to the pool and scrolling creates
        // fresh holders through onCreateViewHolder.
        viewHolder.setIsRecyclable(false);
        FollowingUser user = users.get(position);
        viewHolder.userName.setText(user.firstName + " " + user.lastName);
        // Picasso shows the placeholder until the image at imageUrl loads into the row; no
        // completion callback is passed.
        RequestCreator load = Picasso.get().load(user.imageUrl);
        load.placeholder(R.drawable.profile_image_placeholder);
        load.into(viewHolder.userImage, null);

        // sets user Id here
        viewHolder.userId.setText(user.userId);

        // user.showAction -> whether to show the follow/unfollow action
        if(user.showAction) {
            viewHolder.actionText.setVisibility(View.VISIBLE);
            if(listType.equals("following")) {
                // For example, followStatus "0" gives "Follow" on the follow drawable, while "1"
                // or any other non-null value gives "UnFollow"; a null followStatus throws
                // NullPointerException.
                if(user.followStatus.equals("0")) {
                    viewHolder.actionText.setText("Follow");
                    viewHolder.actionText.setBackground(ContextCompat.getDrawable(context,R.drawable.drawable_follow_btn));
                } else{
                    viewHolder.actionText.setText("UnFollow");
                    viewHolder.actionText.setBackground(ContextCompat.getDrawable(context,R.drawable.drawable_unfollow_btn));
                }
                viewHolder.actionText.setTextColor(ContextCompat.getColor(context,R.color.white));            } else {
                // Outside the "following" list, "0" gives "Follow" on a plain red background and
                // any other value gives "Friends".
                if(user.followStatus.equals("0")) {
                    viewHolder.actionText.setText("Follow");
                    viewHolder.actionText.setBackgroundColor(ContextCompat.getColor(context, R.color.redcolor));
                } else {
                    viewHolder.actionText.setText("Friends");
                    viewHolder.actionText.setBackground(ContextCompat.getDrawable(context,R.drawable.drawable_follow_btn));
                }

                viewHolder.actionText.setTextColor(ContextCompat.getColor(context,R.color.white));
            }
        } else {
            // GONE removes the label from the layout instead of only hiding it.
            viewHolder.actionText.setVisibility(View.GONE);
        }

        FollowingUser user1 = users.get(position);
        FollowingViewHolder articlexyz = viewHolder;
        // Both listeners capture the position and user as they were at this bind.
        articlexyz.mainLayout.setOnClickListener(new RowClickListener(articlexyz, listener, position, user1));
        articlexyz.actionText.setOnClickListener( new ActionClickListener(articlexyz, listener, position, user1));

    }

    public class FollowingViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout mainLayout;
        public ImageView userImage;
        public TextView userName;
        public TextView userId;
        public TextView actionText;

        public FollowingViewHolder(View view) {
            super(view);

            this.mainLayout = view.findViewById(R.id.mainlayout);
            this.userImage = view.findViewById(R.id.user_image);
            this.userName = view.findViewById(R.id.user_name);
            this.userId = view.findViewById(R.id.user_id);
            this.actionText = view.findViewById(R.id.action_txt);
        }

    }

    /**
     * Declares no methods; the click listeners cast it to FollowListClickHandler to deliver
     * clicks.
     */
    public interface FollowActionListener {
    }

}
