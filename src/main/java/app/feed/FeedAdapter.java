/*
 * Fills full-screen RecyclerView pages from VideoItem records and moves the overlay panels of
 * those pages. onCreateViewHolder inflates item_home_layout at full size. onBindViewHolder first
 * has the holder's bind wire its tappable views, then fills text, images and counts from the item.
 * Every tap, whatever the view, reaches the one ItemClickListener with the position, the item and
 * the tapped view, so the listener tells actions apart by the view. Each holder hides its own
 * panels through a SlideOutRunnable on the shared handler, while slideOutPanels and slideInPanels
 * act only on currentHolder and need it set first.
 */
package app.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dordevex.dhakdhak.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.pager.HttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds feed items to full-screen holders and drives the panel slide animations. The player
 * listener methods only forward to Player.Listener's default bodies.
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Player.Listener {

    /**
     * Used for Glide loads, colour, drawable and string lookups during binding.
     */
    public Context context;
    /**
     * getItemCount reads its size, so it must not be null. setItems stores the caller's list
     * itself, not a copy.
     */
    public ArrayList<VideoItem> items;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the adapter. All
     * holders share it to post and cancel their auto-hide runnables.
     */
    public Handler handler = new Handler();
    /**
     * Handed to each holder's bind, which casts it to HomeFragment.VideoClickListener for every
     * tap.
     */
    public ItemClickListener clickListener;
    /**
     * The holder of the item being played, set by HomeFragment.playVideoAt. The slide methods act
     * on it.
     */
    public FeedViewHolder currentHolder;

    /**
     * Declares nothing of its own, so every ItemClickListener is already a VideoClickListener and
     * the casts in bind always succeed.
     */
    public interface ItemClickListener extends HomeFragment.VideoClickListener {

    }

    /**
     * Replaces the list reference and rebinds every visible page from the new list.
     */
    public void setItems(ArrayList<VideoItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, @SuppressLint("RecyclerView") int position) {
        // The item is read outside the try, so an out-of-range position throws out of this method
        // instead of being caught and printed.
        final VideoItem item = items.get(position);
        FeedViewHolder holder = (FeedViewHolder) holder1;
        // A holder flagged as not recyclable is kept out of RecyclerView's reuse pool, so a
        // holder, and the SlideOutRunnable it owns, is not handed to another item while flagged.
        holder.setIsRecyclable(false);
        // Any exception in the steps below is only printed, and the steps after the failing one
        // are skipped, leaving the page partly filled.
        try {
            // Runs first, so the auto-hide timer restarts and the click handlers are in place even
            // if a later step fails.
            holder.bind(position, item, clickListener);
            holder.animatedLayout.getHeight();
            holder.usernameText.setText(item.username);
            Glide.with(context).load(item.thumbnail).into(holder.exoImage);
            holder.viewCount.setText(item.viewCount);
            // A null, empty or literal "null" sound name is treated as absent, and the uploader's
            // first and last names separated by a space are shown instead.
            if (item.soundName != null && !item.soundName.equals("") && !item.soundName.equals("null")) {
                holder.soundName.setText(item.soundName);
            } else
                holder.soundName.setText(item.firstName + " " + item.lastName);
            holder.soundName.setSelected(true);
            // A null or empty description hides the view. Otherwise, web addresses in the text
            // become clickable links drawn in bluecolor.
            if (item.description != null && !item.description.equalsIgnoreCase("")) {
                holder.descriptionText.setVisibility(View.VISIBLE);
                holder.descriptionText.setText(item.description);
                holder.descriptionText.setLinkTextColor(context.getResources().getColor(R.color.bluecolor));
                Linkify.addLinks(holder.descriptionText, Linkify.WEB_URLS);
                holder.descriptionText.setLinksClickable(true);
            } else
                holder.descriptionText.setVisibility(View.GONE);
            // An empty or null profilePic yields a null path, so Picasso makes no request and only
            // the placeholder shows. Either way the picture is centre-cropped to 100 by 100
            // pixels.
            RequestCreator profileRequest = Picasso.get().load(TextUtils.isEmpty(item.profilePic) ? null : item.profilePic);
            profileRequest.centerCrop();
            profileRequest.placeholder(context.getResources().getDrawable(R.drawable.profile_image_placeholder));
            profileRequest.resize(100, 100);
            profileRequest.into(holder.userPic, null);
            // The sound image loads only when the sound name is real and soundPic is exactly
            // empty. Rewriting soundPic to "Null" then makes a later bind of the same item skip
            // this load, since "Null" is no longer empty.
            if (item.soundName != null && !item.soundName.equals("") && !item.soundName.equals("null")) {
                if (item.soundPic != null && item.soundPic.equals("")) {
                    item.soundPic = "Null";
                    // The sound image falls back to the uploader's profile picture
                    RequestCreator soundRequest = Picasso.get().load(TextUtils.isEmpty(item.profilePic) ? null : item.profilePic);
                    soundRequest.centerCrop();
                    soundRequest.placeholder(context.getResources().getDrawable(R.drawable.ic_round_music));
                    soundRequest.resize(100, 100);
                    soundRequest.into(holder.soundImage, null);
                }
            } else
                item.soundPic = item.profilePic;
            // The like icon is set 300 ms later on the main thread. A null liked field counts as not
            // liked.
            if ("1".equals(item.liked)) {
                // The runnable keeps a reference to this holder, so the icon is set on it 300 ms
                // later even if the page has scrolled away by then.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.likeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like_fill));
                    }
                }, 300);
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.likeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like));
                    }
                }, 300);
            }
            holder.likeCount.setText(HttpUtils.formatCount(item.likeCount));
            holder.commentCount.setText(HttpUtils.formatCount(item.commentCount));
            // Only "1", in any case, shows the badge. A null or any other value hides it.
            if (item.verified != null && item.verified.equalsIgnoreCase("1")) {
                holder.verifiedBadge.setVisibility(View.VISIBLE);
            } else {
                holder.verifiedBadge.setVisibility(View.GONE);
            }
            // Only "1" hides the follow button. Any other value, including null, just sets its
            // label and leaves its visibility as it was.
            if ("1".equalsIgnoreCase(item.isFollow)) {
                holder.followButton.setVisibility(View.GONE);
            } else {
                holder.followButton.setText(context.getString(R.string.follow));
            }

            holder.shareCount.setText(HttpUtils.formatCount(item.shareCount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * items must be non-null before the RecyclerView first asks for the item count.
     */
    public FeedAdapter(Context context, ArrayList<VideoItem> items, ItemClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's own layout params, so they are set
        // here to MATCH_PARENT both ways, making each page fill the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_layout, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT));
        return new FeedAdapter.FeedViewHolder(view);
    }

    /**
     * An inner class, so every holder reaches the adapter's shared handler.
     */
    public class FeedViewHolder extends RecyclerView.ViewHolder {
        public TextView usernameText, soundName, descriptionText, shareCount, viewCount, likeCount, commentCount;
        public ImageView userPic, soundImage, likeImage;
        public ImageView verifiedBadge;
        public LinearLayout likeLayout, commentLayout, soundImageLayout, sharedLayout;
        public ImageView exoImage;
        public Button followButton;
        public RelativeLayout animatedLayout, profileContainer;
        public LinearLayout sideMenu;
        /**
         * Created once per holder and reused. bind cancels it and posts it again, so each holder
         * has at most one slide-out pending on the handler.
         */
        public SlideOutRunnable autoHideRunnable;

        public FeedViewHolder(View itemView) {
            super(itemView);
            exoImage = itemView.findViewById(R.id.img_exo);
            followButton = (Button) itemView.findViewById(R.id.follow_btn);
            shareCount = itemView.findViewById(R.id.txt_share_cnt);
            usernameText = (TextView) itemView.findViewById(R.id.username);
            userPic = (ImageView) itemView.findViewById(R.id.user_pic);
            soundName = (TextView) itemView.findViewById(R.id.sound_name);
            soundImage = (ImageView) itemView.findViewById(R.id.sound_image);
            verifiedBadge = itemView.findViewById(R.id.varified_btn);
            likeLayout = (LinearLayout) itemView.findViewById(R.id.like_layout);
            likeImage = (ImageView) itemView.findViewById(R.id.like_image);
            likeCount = itemView.findViewById(R.id.like_txt);
            descriptionText = itemView.findViewById(R.id.desc_txt);
            commentLayout = itemView.findViewById(R.id.comment_layout);
            ImageView commentImage = itemView.findViewById(R.id.comment_image);
            commentCount = itemView.findViewById(R.id.comment_txt);
            soundImageLayout = itemView.findViewById(R.id.sound_image_layout);
            sharedLayout = itemView.findViewById(R.id.shared_layout);
            viewCount = itemView.findViewById(R.id.tv_view);
            ProgressBar progressBar = itemView.findViewById(R.id.p_bar_image);
            PlayerView playerView = itemView.findViewById(R.id.playerview);
            LinearLayout sound_image_layout = (LinearLayout) itemView.findViewById(R.id.sound_image_layout);
            animatedLayout = (RelativeLayout) itemView.findViewById(R.id.view_to_animate);
            sideMenu = (LinearLayout) itemView.findViewById(R.id.side_menu);
            profileContainer = (RelativeLayout) itemView.findViewById(R.id.rl_profile);
            RelativeLayout mainLayout = itemView.findViewById(R.id.mainlayout);
            // The runnable is given the three panels it animates. When it fires is decided by the
            // postDelayed call in bind, so changing the hide delay means changing bind.
            autoHideRunnable = new SlideOutRunnable(handler, animatedLayout,
                    profileContainer, sideMenu, 3000);

        }

        /**
         * removeCallbacks runs before postDelayed, so binding the same holder again restarts the 3
         * s countdown instead of queueing a second slide-out. The position and item are captured
         * now and stay fixed in the click handlers until the next bind.
         */
        public void bind(final int position, final VideoItem item, final ItemClickListener listener) {
            handler.removeCallbacks(autoHideRunnable);
            handler.postDelayed(autoHideRunnable, 3000);
            // The page itself and the seven views below share one callback body. Only the view
            // argument differs, so the listener must switch on the view's id to choose an action.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HomeFragment.VideoClickListener) listener).onItemClick(position, item, view);
                }
            });
            userPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HomeFragment.VideoClickListener) listener).onItemClick(position, item, view);
                }
            });
            usernameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HomeFragment.VideoClickListener) listener).onItemClick(position, item, view);
                }
            });
            likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HomeFragment.VideoClickListener) listener).onItemClick(position, item, view);
                }
            });
            commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HomeFragment.VideoClickListener) listener).onItemClick(position, item, view);
                }
            });
            sharedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HomeFragment.VideoClickListener) listener).onItemClick(position, item, view);
                }
            });
            soundImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HomeFragment.VideoClickListener) listener).onItemClick(position, item, view);
                }
            });
            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HomeFragment.VideoClickListener) listener).onItemClick(position, item, view);
                }
            });
        }


    }

    /**
     * There is no null check or try here, so calling this before currentHolder is set throws. The
     * side menu slides right by the content panel's width and the content panel slides down by its
     * own height, both over 1700 ms, with fillAfter keeping their end positions. These view
     * animations move only the drawing, not where the views take touches.
     */
    public void slideOutPanels() {
        TranslateAnimation slideOutAnimation1 = new TranslateAnimation(0, currentHolder.animatedLayout.getWidth(), 0, 0);
        slideOutAnimation1.setDuration(1700);
        slideOutAnimation1.setFillAfter(true);
        currentHolder.sideMenu.startAnimation(slideOutAnimation1);
        TranslateAnimation slideOutAnimation = new TranslateAnimation(0, 0, 0, currentHolder.animatedLayout.getHeight());
        slideOutAnimation.setDuration(1700);
        slideOutAnimation.setFillAfter(true);
        currentHolder.animatedLayout.startAnimation(slideOutAnimation);
        // Unlike the other two panels, the profile container uses a property animation, which
        // starts by itself on the next frame and really moves the view. Example: top 1200 and
        // height 400 give translationY 1200 - 400 = 800.
        currentHolder.profileContainer.animate()
                .translationX(0)
                .translationY(currentHolder.animatedLayout.getTop() - currentHolder.animatedLayout.getHeight())
                .setDuration(1700);
    }

    /**
     * Plays the slide-out in reverse: the side menu comes back from the content panel's width and
     * the content panel rises from its height to 0. The try means a null currentHolder or another
     * failure is only printed.
     */
    public void slideInPanels() {

        try {
            TranslateAnimation slideInAnimation = new TranslateAnimation(currentHolder.animatedLayout.getWidth(), 0, 0, 0);
            slideInAnimation.setDuration(1700);
            slideInAnimation.setFillAfter(true); // Keep the final position after the animation
            currentHolder.sideMenu.startAnimation(slideInAnimation);
            TranslateAnimation slideInAnimation1 = new TranslateAnimation(0, 0, currentHolder.animatedLayout.getHeight(), 0);
            slideInAnimation1.setDuration(1700);
            slideInAnimation1.setFillAfter(true); // Keep the final position after the animation
            currentHolder.animatedLayout.startAnimation(slideInAnimation1);
            // The target is the negative content height, for example -400 for a 400-pixel panel,
            // whatever translation slideOutPanels left behind.
            currentHolder.profileContainer.animate()
                    .translationX(0)
                    .translationY(-currentHolder.animatedLayout.getHeight())
                    .setDuration(1700);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Deprecated
    public void onSeekProcessed() {
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    public void h() {
    }

    public void onExperimentalOffloadSchedulingEnabledChanged(boolean offloadSchedulingEnabled) {
    }

    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
    }

    public void onStaticMetadataChanged(List<Metadata> metadataList) {
    }

    /**
     * This three-argument onTimelineChanged overloads the two-argument one above by arity and is
     * not linked to any interface method.
     */
    @Deprecated
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

}
