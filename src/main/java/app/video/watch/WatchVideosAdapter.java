/*
 * Binds VideoItem rows into full-screen player cards for the watch screen. Each card shows the
 * poster's name and photo, the sound, the description, the counts and the like, verify and follow
 * states, and every tappable area reports to one listener. Each holder carries an auto-hide task
 * that bind reposts on a shared handler, so the task runs 3000 ms after the holder's latest bind.
 * animateIn and animateOut move the side menu, bottom overlay and profile block of currentHolder,
 * driven by the pause and resume hooks, so currentHolder must be set before either is called.
 */
package app.video.watch;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.R;
import com.dordevex.dhakdhak.WatchVideos.WatchItemClickHandler;
import com.google.android.exoplayer2.ui.PlayerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.feed.SlideOutRunnable;
import app.feed.VideoItem;
import app.pager.AppConstants;
import app.pager.HttpUtils;

import java.util.ArrayList;

/**
 * Full-screen player list for watched videos; currentHolder is the row whose video the screen plays
 * (set by WatchVideos_F when it plays a row) and is what animateIn and animateOut act on.
 */
public class WatchVideosAdapter extends RecyclerView.Adapter {
    /**
     * Click dispatch casts it to WatchItemClickHandler.
     */
    public interface WatchAdapterListener extends WatchItemClickHandler {
    }

    public Context context;
    /**
     * Created with the no-argument constructor, so it uses the Looper of the thread that builds
     * the adapter; every holder's auto-hide task is posted to it.
     */
    public Handler handler = new Handler();
    public WatchViewHolder currentHolder;
    public ArrayList<VideoItem> items;
    public WatchAdapterListener listener;

    public WatchVideosAdapter(Context context, ArrayList<VideoItem> items, WatchAdapterListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without a parent and then given MATCH_PARENT in both directions, so
        // each card fills the whole list viewport.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watch_layout, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        return new WatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final WatchViewHolder watchViewHolder = (WatchViewHolder) holder;
        VideoItem item = items.get(position);
        // The row being bound; the field of this name is the row the screen plays.
        WatchViewHolder currentHolder = watchViewHolder;
        try {
            // bind runs first, so the timer and click listeners are in place even if a later step
            // throws into the catch below.
            currentHolder.bind(position, item, listener);
            currentHolder.usernameText.setText(item.username);
            currentHolder.viewCountText.setText(item.viewCount);
            // A null, empty or literal "null" sound name counts as none, and the label then reads
            // "original sound - " plus first and last name; for example, first name X and last
            // name Y give "original sound - X Y".
            if (item.soundName == null || item.soundName.equals("") || item.soundName.equals("null")) {
                currentHolder.soundNameText.setText("original sound - " + item.firstName + " " + item.lastName);
            } else {
                currentHolder.soundNameText.setText(item.soundName);
            }
            // A TextView set to marquee ellipsizing scrolls only while selected; this turns that
            // on for long sound names.
            currentHolder.soundNameText.setSelected(true);
            // String concatenation turns a null description into the text "null".
            currentHolder.descText.setText("" + item.description);
            currentHolder.descText.setLinksClickable(true);
            // load the user's profile photo
            RequestCreator requestCreator = Picasso.get().load(TextUtils.isEmpty(item.profilePic) ? null : item.profilePic);
            requestCreator.placeholder(context.getResources().getDrawable(R.drawable.profile_image_placeholder));
            // Decodes the photo at 100 by 100 pixels instead of full size.
            requestCreator.resize(100, 100);
            requestCreator.into(currentHolder.userPic, null);
            // Rewrites item.soundPic on every bind using the same sound-name test as above; with
            // no sound name it reuses the profile photo.
            if (item.soundName == null || item.soundName.equals("") || item.soundName.equals("null")) {
                item.soundPic = item.profilePic;
            } else {
                item.soundPic = "Null";
            }
            RequestCreator requestCreator1 = Picasso.get().load(TextUtils.isEmpty(item.soundPic) ? null : item.soundPic);
            requestCreator1.placeholder(context.getResources().getDrawable(R.drawable.ic_round_music));
            requestCreator1.resize(100, 100);
            requestCreator1.into(currentHolder.soundImage, null);


            // A null liked or isFollowing counts as not liked or not followed.
            if ("1".equals(item.liked)) {
                currentHolder.likeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like_fill));
            } else {
                currentHolder.likeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
            }
            currentHolder.likeText.setText(HttpUtils.formatCount(item.likeCount));
            currentHolder.commentText.setText(HttpUtils.formatCount(item.commentCount));
            // Null-safe: only a verified value of "1" shows the badge, and anything else,
            // including null, hides it.
            if (item.verified != null && item.verified.equalsIgnoreCase("1")) {
                currentHolder.verifiedBadge.setVisibility(View.VISIBLE);
            } else {
                currentHolder.verifiedBadge.setVisibility(View.GONE);
            }
            // Hidden when the user already follows or when the item's userId equals the stored
            // "u_id"; with no stored id "0" is compared, and a null userId never matches.
            if ("1".equalsIgnoreCase(item.isFollow) || AppConstants.prefs.getString("u_id", "0").equalsIgnoreCase(item.userId)) {
                currentHolder.followButton.setVisibility(View.GONE);
            } else {
                currentHolder.followButton.setVisibility(View.VISIBLE);
            }

            currentHolder.shareCountText.setText(HttpUtils.formatCount(item.shareCount));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }

    }

    public class WatchViewHolder extends RecyclerView.ViewHolder {
        public TextView shareCountText;
        public Button followButton;
        public TextView usernameText;
        public ImageView userPic;
        public TextView viewCountText;
        public TextView soundNameText;
        public ImageView soundImage;
        public ImageView verifiedBadge;
        public LinearLayout likeLayout;
        public ImageView likeImage;
        public TextView likeText;
        public LinearLayout commentLayout;
        public TextView commentText;
        public TextView descText;
        public LinearLayout soundImageLayout;
        public LinearLayout sharedLayout;
        public RelativeLayout viewToAnimate;
        public LinearLayout sideMenu;
        public RelativeLayout profileLayout;
        public SlideOutRunnable autoHideTask;

        public WatchViewHolder(View itemView) {
            super(itemView);

            PlayerView playerView = itemView.findViewById(R.id.playerview);

            shareCountText = itemView.findViewById(R.id.txt_share_cnt);
            followButton = itemView.findViewById(R.id.follow_btn);
            usernameText = itemView.findViewById(R.id.username);
            userPic = itemView.findViewById(R.id.user_pic);
            soundNameText = itemView.findViewById(R.id.sound_name);
            soundImage = itemView.findViewById(R.id.sound_image);
            verifiedBadge = itemView.findViewById(R.id.varified_btn);


            likeLayout = itemView.findViewById(R.id.like_layout);
            likeImage = itemView.findViewById(R.id.like_image);
            likeText = itemView.findViewById(R.id.like_txt);

            commentLayout = itemView.findViewById(R.id.comment_layout);
            ImageView commentImage = itemView.findViewById(R.id.comment_image);
            commentText = itemView.findViewById(R.id.comment_txt);

            descText = itemView.findViewById(R.id.desc_txt);
            soundImageLayout = itemView.findViewById(R.id.sound_image_layout);
            sharedLayout = itemView.findViewById(R.id.shared_layout);
            viewToAnimate = itemView.findViewById(R.id.view_to_animate);
            sideMenu = itemView.findViewById(R.id.side_menu);
            profileLayout = itemView.findViewById(R.id.rl_profile);
            final RelativeLayout mainScreen = itemView.findViewById(R.id.mainlayout);
            viewCountText = itemView.findViewById(R.id.tv_view1);
            // Built once per holder, so bind can cancel the pending run of this same instance
            // before posting it again.
            autoHideTask = new SlideOutRunnable(handler, viewToAnimate, profileLayout, sideMenu, 3000);
        }

        public void bind(int position, VideoItem item, WatchAdapterListener listener) {
            // Removing first keeps at most one pending run per holder, so rebinding restarts the
            // 3000 ms countdown instead of adding a second run.
            handler.removeCallbacks(autoHideTask);
            handler.postDelayed(autoHideTask, 3000);
            // All eight listeners send the bind-time position, the item and the tapped view to the
            // same onItemClick; the handler tells the actions apart only by which view it gets.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((WatchItemClickHandler) listener).onItemClick(position, item, view);
                }
            });
            userPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((WatchItemClickHandler) listener).onItemClick(position, item, view);
                }
            });

            usernameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((WatchItemClickHandler) listener).onItemClick(position, item, view);
                }
            });

            likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((WatchItemClickHandler) listener).onItemClick(position, item, view);
                }
            });

            commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((WatchItemClickHandler) listener).onItemClick(position, item, view);
                }
            });

            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((WatchItemClickHandler) listener).onItemClick(position, item, view);
                }
            });

            sharedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((WatchItemClickHandler) listener).onItemClick(position, item, view);
                }
            });

            soundImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((WatchItemClickHandler) listener).onItemClick(position, item, view);
                }
            });
        }
    }

    /**
     * Adds nothing to the default; a pending auto-hide task is cleared only by that holder's next
     * bind.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    // Tapping pauses with the overlay brought back, and resumes with it slid out again.
    public void onVideoPaused() {
        animateIn();
    }

    public void onVideoResumed() {
        animateOut();
    }

    // Each row restarts its own overlay timer when bound; a scroll needs nothing more.
    public void onListScrolled() {
    }

    /**
     * Slides the side menu right by the overlay's width and the overlay down by its own height
     * over 1700 ms; setFillAfter keeps the drawn end position, though view animations leave layout
     * and touch areas where they were.
     */
    public void animateOut() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, currentHolder.viewToAnimate.getWidth(), 0, 0);
        translateAnimation.setDuration(1700);
        translateAnimation.setFillAfter(true);
        currentHolder.sideMenu.startAnimation(translateAnimation);

        TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 0, 0, (currentHolder.viewToAnimate.getHeight()));
        translateAnimation1.setDuration(1700);
        translateAnimation1.setFillAfter(true);
        currentHolder.viewToAnimate.startAnimation(translateAnimation1);
        // The profile block moves with a property animation instead, which shifts its real
        // position; for example, an overlay with top 1600 and height 400 sends it to translationY
        // 1200. The animator starts by itself on the next frame.
        currentHolder.profileLayout.animate().translationX(0).translationY(currentHolder.viewToAnimate.getTop() - currentHolder.viewToAnimate.getHeight()).setDuration(1700);
    }

    /**
     * Reverse of animateOut: the side menu and overlay start offset by width and height and return
     * to 0 over 1700 ms; sizes read 0 before layout, so an early call moves nothing.
     */
    public void animateIn() {
        TranslateAnimation translateAnimation = new TranslateAnimation(currentHolder.viewToAnimate.getWidth(), 0, 0, 0);
        translateAnimation.setDuration(1700);
        translateAnimation.setFillAfter(true);
        currentHolder.sideMenu.startAnimation(translateAnimation);

        TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 0, (currentHolder.viewToAnimate.getHeight()), 0);
        translateAnimation1.setDuration(1700);
        translateAnimation1.setFillAfter(true);
        currentHolder.viewToAnimate.startAnimation(translateAnimation1);
        // Unlike animateOut, this target ignores the overlay's top: a height of 400 gives
        // translationY -400, lifting the block above its laid-out spot.
        currentHolder.profileLayout.animate().translationX(0).translationY(-currentHolder.viewToAnimate.getHeight()).setDuration(1700);

    }

}
