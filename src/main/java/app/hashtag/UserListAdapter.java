/*
 * RecyclerView adapter that shows UserItem rows with an avatar, user id, optional full name and a
 * follower and video line. onCreateViewHolder inflates item_users_list2 into a UserViewHolder,
 * which looks up its four views once. onBindViewHolder fills those views from users at the given
 * position. It also attaches an ItemClickListener that forwards the tap, the position and the
 * UserItem to the shared HashtagClickListener.
 */
package app.hashtag;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.feed2.UserItem;
import app.pager.HttpUtils;

import java.util.ArrayList;

public class UserListAdapter extends RecyclerView.Adapter {
    public HashtagClickListener listener;
    public ArrayList<UserItem> users;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserViewHolder holder = (UserViewHolder) viewHolder;
        // Holders are marked not recyclable, so a row whose name was hidden with GONE, or which
        // got no avatar, is never reused for another user.
        holder.setIsRecyclable(false);

        UserItem user = users.get(position);

        // The avatar is set only for a non-null, non-empty URL; otherwise the view keeps what the
        // layout shows.
        if (user.profilePicUrl != null && !user.profilePicUrl.equals("")) {
            Uri imgUri = Uri.parse(user.profilePicUrl);
            holder.avatarImage.setImageURI(imgUri);
        }
        holder.usernameText.setText(user.userId);

        // An empty firstName hides the name line; otherwise first and last names are joined with
        // one space.
        if (!user.firstName.equals("")) {
            holder.nameText.setText(user.firstName + " " + user.lastName);
        } else {
            holder.nameText.setVisibility(View.GONE);
        }

        // The text is built as formatCount(description) + " Followers  " + coverUrl + " Videos",
        // using those fields as they stand.
        holder.followerCountText.setText(HttpUtils.formatCount(user.description) + " Followers  " + user.coverUrl + " Videos");

        holder.itemView.setOnClickListener(new ItemClickListener(holder, listener, position, user));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_users_list2, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * The context is not stored; the list is kept by reference, so later changes to it show after
     * the adapter is notified.
     */
    public UserListAdapter(Context context, ArrayList<UserItem> users, HashtagClickListener listener) {
        this.users = users;
        this.listener = listener;
    }


    public class UserViewHolder extends RecyclerView.ViewHolder {
        public TextView usernameText, nameText, followerCountText;
        public SimpleDraweeView avatarImage;

        /**
         * Each of the four views is found once here, so binding does no lookups.
         */
        public UserViewHolder(View view) {
            super(view);
            avatarImage = (SimpleDraweeView) view.findViewById(R.id.image);
            usernameText = (TextView) view.findViewById(R.id.username_txt);
            followerCountText = (TextView) view.findViewById(R.id.follower_video_txt);
            nameText = (TextView) view.findViewById(R.id.name_txt);
        }
    }
}
