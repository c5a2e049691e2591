/*
 * Runs a full-screen, one-page-at-a-time video feed. Pages of videos come from the server, or from
 * the Room table when offline, into the shared AppConstants.feedVideos list, and FeedAdapter shows
 * them in a RecyclerView with a PagerSnapHelper. A network refresh hands off to
 * Utils.startObserver with this fragment as its ConnectionInterface; appConnected resets the
 * paging state and requests the first page; parseVideoList appends the results, stores each item
 * in the database and calls showVideos. Scrolling drives paging: reaching the last item calls
 * loadVideoPage, and settling on a new page calls playVideoAt, which builds a fresh player for
 * that page. Item taps (like, follow, share, comment, profile) rewrite the item's slot in
 * feedVideos and then send a request through HttpUtils.
 */
package app.feed;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.work.Data;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.recyclerview.widget.PagerSnapHelper;
import c.v.t;
import c.z.ApiHelper;

import app.comment.CommentFragment;
import app.data.AppExecutors;
import app.data.BaseDao;
import app.data.HomeDao;
import app.hashtag.HashtagFragment;
import app.menu.MainMenuFragment;
import app.menu.base.BaseFragment;
import app.pager.ActionCallback;
import app.pager.AppConstants;
import app.pager.HttpUtils;
import app.pager.ResponseCallback;
import app.pager.ResultCallback;
import app.profile.ProfileFragment;
import app.share.ShareFragment;
import app.upload.UploadService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dordevex.dhakdhak.Accounts.Login_A;
import com.dordevex.dhakdhak.ConnectionInterface;
import com.dordevex.dhakdhak.Main_Menu.MainMenuActivity;
import com.dordevex.dhakdhak.R;
import com.dordevex.dhakdhak.ReferAndEarn.ReferActivity;
import com.dordevex.dhakdhak.Services.UploadServiceDuet;
import com.dordevex.dhakdhak.SimpleClasses.DhakDhak;
import com.dordevex.dhakdhak.SoundLists.VideoSound_A;
import com.dordevex.dhakdhak.Utils;
import com.dordevex.dhakdhak.database.AppDatabase;
import com.dordevex.dhakdhak.database.MyWorker;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import f.n.o_2;
import f.r.b.b.m0;
import f.r.b.b.x1;
import f.r.b.e.a.u.b.f1;
import f.r.d.t.e.m_2;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Player.Listener, ActionCallback (CommentFragment reports comment counts through it),
 * View.OnClickListener (the two feed tabs) and ConnectionInterface (appConnected, disconnected and
 * clikedDialog).
 */
public class HomeFragment extends BaseFragment implements Player.Listener, ActionCallback, View.OnClickListener, ConnectionInterface {
    /**
     * Static, so it is shared by every instance. Each playVideoAt call assigns a newly built
     * player here, and onPause and onDestroy also act on it.
     */
    public static x1 videoPlayer;
    /**
     * Rebuilt on every playVideoAt call. Reads pass through the shared app cache before going to
     * HTTP.
     */
    public CacheDataSource.Factory cacheDataSourceFactory;
    public boolean autoPlayPending;
    public LinearLayout categoryLayout;
    public RelativeLayout uploadLayout;
    public ImageView uploadThumb;
    /**
     * Registered in onCreateView for the "uploadVideo" action and unregistered and nulled in
     * onDestroy, so it is unregistered only once.
     */
    public UploadReceiver uploadReceiver;
    public boolean shareInProgress;
    public FeedAdapter videoAdapter;
    /**
     * The player bound to the page on screen. playVideoAt calls C() on the previous instance
     * before pointing this field at the new one.
     */
    public x1 feedPlayer;
    public View rootView;
    public Context context;
    public RecyclerView videoList;
    public LinearLayoutManager layoutManager;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefresh;
    public TextView followingButton;
    public TextView relatedButton;
    public int shareMode;
    public ImageView thumbImage;
    /**
     * The item from the last playVideoAt call. The gesture handlers and the buffering thumbnail
     * load read this field, not their own position, so they act on the most recently played page.
     */
    public VideoItem currentVideo;
    public LinearLayout noDataLayout;
    public Button exploreButton;
    public AppDatabase database;
    public Cache videoCache;
    /**
     * -1 means no page has been played yet. setMenuVisibility skips replaying in that case, and
     * appConnected resets the field to -1.
     */
    public int currentPosition = -1;
    /**
     * Set by a single tap and cleared when a tap or double tap resumes. onResume will not restart
     * playback while it is true.
     */
    public boolean userPaused = false;
    /**
     * Either "related" or "following". It is sent as the "type" request field, and showVideos
     * reads it to decide whether an empty list shows the no-data layout.
     */
    public String feedType = "related";
    /**
     * Moves forward by 6 each time the last item is reached. appConnected resets it to 0.
     */
    public int pageOffset = 0;
    /**
     * Counts playVideoAt calls and wraps to 0 when it exceeds 6. Starting at 0, the values after
     * successive calls are 1, 2, 3, 4, 5, 6, 0, 1, and so on.
     */
    public int playCount = 0;
    /**
     * Mirrors the last setMenuVisibility value. playVideoAt hands it to the new player, and
     * onResume requires it to be true before resuming.
     */
    public boolean isVisibleToUser = false;

    // Taps on a feed item's parts; FeedAdapter.ItemClickListener is one.
    public interface VideoClickListener {
        void onItemClick(int position, VideoItem item, View view);
    }

    /**
     * Returns false at the first permission not granted, otherwise true. A null context, a null
     * array or no permissions at all also return true, with nothing checked.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Replaces the shared list with an empty one each time the view is created, so a recreated
        // view starts from no items until refreshVideos fills it.
        AppConstants.feedVideos = new ArrayList<>();

        noDataLayout = rootView.findViewById(R.id.layout_no_data);
        RelativeLayout layout = rootView.findViewById(R.id.mainlayout);
        exploreButton=rootView.findViewById(R.id.btn_explore);
        progressBar = rootView.findViewById(R.id.p_bar);
        followingButton=rootView.findViewById(R.id.following_btn);
        relatedButton=rootView.findViewById(R.id.related_btn);
        categoryLayout=rootView.findViewById(R.id.ll_video_category);
        followingButton.setOnClickListener(this);
        relatedButton.setOnClickListener(this);


        videoList = rootView.findViewById(R.id.recylerview);
        layoutManager = new LinearLayoutManager(context);
        videoList.setLayoutManager(layoutManager);
        videoList.setHasFixedSize(false);

        // The snap helper stops every fling on a single item. With each item as tall as the list,
        // onScrolled can compute the page index as scroll offset divided by list height.
        new PagerSnapHelper().attachToRecyclerView(videoList);

        // Created lazily because other classes share the same AppConstants.prefs instance and may
        // have created it already.
        if (AppConstants.prefs == null) {
            AppConstants.prefs = getContext().getSharedPreferences("pref_name",
                    Context.MODE_PRIVATE);
        }
        // Uses fallbackToDestructiveMigration, so a schema version change drops and recreates the
        // tables instead of failing. Any cached feed rows are lost when that happens.
        androidx.room.RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(o_2.c(), AppDatabase.class, "database-name");
        databaseBuilder.fallbackToDestructiveMigration();
        database = (AppDatabase) databaseBuilder.build();
        //check if database isn't empty and pass loaded videos to app constants

        AppExecutors.getInstance().diskIO.execute(() -> {
            // Runs on the disk executor because Room rejects queries on the main thread. getAll is
            // called twice, once for the emptiness check and once for the rows.
            if (!((HomeDao) database.homeGetSetDao()).
                    getAll().isEmpty()) {
                List<VideoItem> homeList = ((HomeDao) database.homeGetSetDao()).
                        getAll();

                // Builds one JSON string per cached row, indexed like the rows. A null row is
                // written as the JSON null literal, and other rows use their runtime class so
                // subclass fields are included.
                AppConstants.cachedVideos = new String[homeList.size()];
                for (int i = 0; i < AppConstants.cachedVideos.length; i++) {
                    Gson gson = new Gson();
                    Object item = homeList.get(i);
                    String json;
                    if (item == null) {
                        JsonNull jsonNull = JsonNull.INSTANCE;
                        StringWriter writer = new StringWriter();
                        try {
                            gson.toJson(jsonNull, gson.newJsonWriter(writer));
                        } catch (IOException e) {
                            throw new JsonIOException(e);
                        }
                        json = writer.toString();
                    } else {
                        Class itemClass = item.getClass();
                        StringWriter writer = new StringWriter();
                        try {
                            gson.toJson(item, itemClass, gson.newJsonWriter(writer));
                        } catch (IOException e) {
                            throw new JsonIOException(e);
                        }
                        json = writer.toString();
                    }
                    AppConstants.cachedVideos[i] = json;

                }

                Map<String, String> keyValMap = new HashMap<>();
                keyValMap.put("list", "videos");

                // The worker receives the input {"list": "videos"} through WorkManager Data.
                Data toSausage = new Data(keyValMap);
                toSausage.toByteArray();

                // Periodic request that runs MyWorker every 24 hours
                WorkRequest.Builder myDeleteBuilder =
                        new PeriodicWorkRequest.Builder(MyWorker.class, 24L, TimeUnit.HOURS);
                // The request repeats every 24 hours and is tagged "deleteVideos", so it can be
                // queried by that tag after it is enqueued.
                myDeleteBuilder.setInputData(toSausage);

                myDeleteBuilder.addTag("deleteVideos");

                PeriodicWorkRequest myWorker = (PeriodicWorkRequest) myDeleteBuilder.build();

                // Submit the work request
                WorkManager.getInstance().enqueue(myWorker);

                //see if request got cancelled or completed
                String status;
                // These checks ask whether the ListenableFuture returned by the tag query has
                // finished or been cancelled, not what state the work itself is in. While the
                // future is still pending, the lambda returns without logging.
                if (WorkManager.getInstance().getWorkInfosByTag("deleteVideos").isDone()) {
                    status = "";
                } else if (WorkManager.getInstance().getWorkInfosByTag("deleteVideos").isCancelled()) {
                    status = "";
                } else {
                    return;
                }
                Log.e("work manager", status);


            }
        });


        // Returns true, which consumes the touch so the list cannot be dragged, whenever the
        // adapter's last item is the last visible one. With 10 items and last visible index 9, 9 +
        // 1 == 10 and the touch is swallowed, until setItems grows the count.
        videoList.setOnTouchListener((view, motionEvent) -> videoAdapter != null && layoutManager.findLastVisibleItemPosition()+1 == videoAdapter.getItemCount());

        videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Runs on every scroll state change. With 6 items and offset 0, last visible index
                // 5 gives 6, which equals the count, so offset 6 is requested. With no adapter the
                // comparison target is -1, which never matches because lastVisible is at least 0.
                int lastVisible = layoutManager.findLastVisibleItemPosition() + 1;
                if (lastVisible == (videoAdapter != null ? videoAdapter.getItemCount() : -1)) {
                    pageOffset = pageOffset + 6;
                    loadVideoPage(pageOffset);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each downward scroll event slides the category bar in from 100 px above while
                // fading it in over 1.7 s. After 3 s, a second pair of animations slides it back
                // up and fades it out.
                if (dy > 0) {
                    TranslateAnimation animate = new TranslateAnimation(
                            0,
                            0,
                            -100,
                            0);
                    animate.setDuration(1700);
                    animate.setFillAfter(true);
                    categoryLayout.startAnimation(animate);
                    ObjectAnimator anim = ObjectAnimator.ofFloat(categoryLayout, "alpha", 0f, 1f);
                    anim.setDuration(1700);
                    anim.start();
                    new Handler().postDelayed(() -> {

                        TranslateAnimation hideAnimate = new TranslateAnimation(
                                0,
                                0,
                                0,
                                -100);
                        hideAnimate.setDuration(1700);
                        hideAnimate.setFillAfter(true);
                        categoryLayout.startAnimation(hideAnimate);
                        ObjectAnimator hideAnim = ObjectAnimator.ofFloat(categoryLayout, "alpha", 1f, 0f);
                        hideAnim.setDuration(1700);
                        hideAnim.start();


                    }, 3000);

                }

                // Integer division turns the offset into a page index. With height 2000 and offset
                // 4100, the page is 2. Playback switches only when that page differs from
                // currentPosition and the item's isLoaded is false. An index past the list throws
                // inside the try and is only logged.
                int scrollY = recyclerView.computeVerticalScrollOffset();
                int height = recyclerView.getHeight();
                int pageIndex = (scrollY / height);
                if (pageIndex != currentPosition && AppConstants.feedVideos.size() > currentPosition) {
                    try {
                        if (!AppConstants.feedVideos.get(pageIndex).isLoaded) {
                            autoPlayPending = false;
                            currentPosition = pageIndex;
                            // The order matters: release the old player first, then send the whole
                            // list to UploadService, then build and bind the new player for the
                            // new page.
                            releaseFeedPlayer();
                            startVideoService(AppConstants.feedVideos);
                            playVideoAt(currentPosition);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });


        swipeRefresh = rootView.findViewById(R.id.swiperefresh);

        // The refresh spinner travels from 0 to 200 px from the top as the user pulls.
        swipeRefresh.setProgressViewOffset(false,0,200);
        swipeRefresh.setColorSchemeResources(R.color.black);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshVideos();
            }
        });

        // context is assigned only here, after the list setup. refreshVideos and every later
        // callback read this field.
        context = getContext();
        refreshVideos();

        uploadLayout=rootView.findViewById(R.id.upload_video_layout);
        uploadThumb=rootView.findViewById(R.id.uploading_thumb);
        ImageView uploadingIcon=rootView.findViewById(R.id.uploading_icon);
        Bitmap decodedBitmap=null;
        uploadReceiver = new UploadReceiver();
        // Registered on the activity, not the fragment. onDestroy must unregister it on the same
        // activity.
        requireActivity().registerReceiver(uploadReceiver, new IntentFilter("uploadVideo"));
        new UploadServiceDuet();
        // When UploadServiceDuet is running, the upload banner appears with the thumbnail stored
        // as Base64 in prefs. A decode failure is swallowed and leaves the bitmap null, so the
        // banner keeps its layout image.
        if (HttpUtils.isServiceRunning(context, UploadServiceDuet.class)) {
            uploadLayout.setVisibility(View.VISIBLE);
            String encodedImage = AppConstants.prefs.getString("uploading_video_thumb", "");
            try {
                byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
                decodedBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            } catch (Exception ignored) {

            }
            if (decodedBitmap != null)
                uploadThumb.setImageBitmap(decodedBitmap);
        }
        // Logged-in users go to ReferActivity with the bottom-in transition; anyone else is sent
        // to the login screen.
        rootView.findViewById(R.id.refer).setOnClickListener(view -> {
            if(AppConstants.prefs.getBoolean("is_login",false)){
                startActivity(new Intent(requireActivity(), ReferActivity.class));
                requireActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
            }else {
                openLogin();
            }

        });


        return rootView;
    }

    /**
     * Offline, the whole cached table becomes the feed. The rows are read on the disk thread, then
     * the list is swapped, the spinner stopped and showVideos run on the UI thread. Online,
     * Utils.startObserver is given this fragment as its ConnectionInterface.
     */
    public void refreshVideos() {
        //if user is offline, load the cached videos from the database

        if (!Utils.isNetworkConnected(context)) {

            AppExecutors.getInstance().diskIO.execute(new Runnable() {
                @Override
                public void run() {
                    ArrayList<VideoItem> rows = (ArrayList<VideoItem>) ((HomeDao) database.homeGetSetDao()).
                            getAll();


                    // Hop back to the UI thread, because both the swipe layout and the adapter are
                    // views.
                    requireActivity().runOnUiThread(() -> {
                        AppConstants.feedVideos = rows;
                        swipeRefresh.setRefreshing(false);
                        showVideos();

                    });

                }
            });
        } else {
            Utils.startObserver(requireActivity(), this, context);
        }

    }

    /**
     * Parses a list response of the same shape as parseVideoList and writes each entry into the
     * single slot at position, so the last entry wins. If msg holds three videos, the slot ends up
     * holding the third.
     */
    public void updateVideoFromJson(int position, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String resp = jsonObject.optString("code");


            // Any code other than "200" leaves the list untouched. Only JSONException is caught,
            // so a missing "is_follow" key aborts the whole parse.
            if (resp.equals("200")) {
                JSONArray msgArray = jsonObject.getJSONArray("msg");

                for (int i = 0; i < msgArray.length(); i++) {
                    JSONObject msgObj = msgArray.optJSONObject(i);

                    VideoItem video = new VideoItem();
                    video.userId = msgObj.optString("");

                    // first_name falls back to the app name, last_name to "User" and profile_pic
                    // to the string "null", but only when the key is absent. optJSONObject returns
                    // null for a missing nested object, and the next optString call on it then
                    // throws a NullPointerException that is not caught here.
                    JSONObject userObj = msgObj.optJSONObject("user_info");
                    video.username = userObj.optString("username");
                    video.firstName = userObj.optString("first_name", context.getResources().getString(R.string.app_name));
                    video.lastName = userObj.optString("last_name", "User");
                    video.profilePic = userObj.optString("profile_pic", "null");
                    video.verified = userObj.optString("verified");
                    JSONObject soundObj = msgObj.optJSONObject("sound");

                    video.soundId = soundObj.optString("");
                    video.soundName = soundObj.optString("sound_name");
                    video.audioPath = soundObj.optJSONObject("audio_path").optString("");

                    JSONObject countObj = msgObj.optJSONObject("count");
                    video.likeCount = countObj.optString("like_count");
                    video.commentCount=countObj.optString("video_comment_count");
                    video.viewCount = countObj.optString("view");
                    video.shareCount = countObj.optString("share");

                    video.videoId = msgObj.optString("");
                    video.liked = msgObj.optString("liked");
                    video.videoUrl = msgObj.optString("video");
                    video.description = msgObj.optString("description");

                    video.allowComments = msgObj.optString("allow_comments");
                    video.isFollow = msgObj.getString("is_follow");
                    video.allowDuet = msgObj.optString("allow_duet");
                    video.thumbnail = msgObj.optString("thum");
                    video.createdAt = msgObj.optString("created");
                    // The slot is replaced only when the list is non-empty and position is below
                    // its size. Otherwise the parsed item is dropped, although the adapter still
                    // gets setItems.
                    if(AppConstants.feedVideos.size()>0&&position<AppConstants.feedVideos.size()) {
                        AppConstants.feedVideos.remove(position);
                        AppConstants.feedVideos.add(position, video);
                    }
                    if(videoAdapter!=null){
                        videoAdapter.setItems(AppConstants.feedVideos);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Requests one page of the current feedType starting at pageOffset. A failure while building
     * params is only logged, and the request is still sent with whatever fields were added.
     */
    public final void loadVideoPage(int pageOffset) {
        JSONObject params = new JSONObject();
        try {
            params.put("middle_name", "");
            params.put("", AppConstants.prefs.getString("", "0"));
            params.put("token", MainMenuActivity.authToken);
            params.put("type",feedType);
            params.put("offset", pageOffset);
            params.put("", AppConstants.prefs.getString("device_token", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback stops the refresh spinner and hands the body to parseVideoList, which
        // appends to the existing list rather than replacing it.
        ApiHelper.post(context,"https://feedapp.example/API/index.php?p=showAllVideosNew",
                params, resp -> {
                    swipeRefresh.setRefreshing(false);
                    parseVideoList(resp);

                });
    }




    /**
     * For a "200" response, builds one VideoItem per msg entry, queues a separate database insert
     * for each, then appends the whole batch to feedVideos and refreshes the adapter. Any other
     * code shows the server's msg in a toast.
     */
    public void parseVideoList(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String resp = jsonObject.optString("code");
            if (resp.equals("200")) {
                JSONArray msgArray = jsonObject.getJSONArray("msg");
                ArrayList<VideoItem> videoList = new ArrayList<>();

                // Field mapping matches updateVideoFromJson, including the first_name, last_name
                // and profile_pic fallbacks and the uncaught nulls from missing nested objects.
                for (int i = 0; i < msgArray.length(); i++) {
                    JSONObject msgObj = msgArray.optJSONObject(i);
                    VideoItem video = new VideoItem();
                    video.userId = msgObj.optString("");

                    JSONObject userObj = msgObj.optJSONObject("user_info");
                    video.username = userObj.optString("username");
                    video.firstName = userObj.optString("first_name", context.getResources().getString(R.string.app_name));
                    video.lastName = userObj.optString("last_name", "User");
                    video.profilePic = userObj.optString("profile_pic", "null");
                    video.verified = userObj.optString("verified");
                    JSONObject soundObj = msgObj.optJSONObject("sound");

                    video.soundId = soundObj.optString("");
                    video.soundName = soundObj.optString("sound_name");
                    video.audioPath = soundObj.optJSONObject("audio_path").optString("");

                    JSONObject countObj = msgObj.optJSONObject("count");
                    video.likeCount = countObj.optString("like_count");
                    video.commentCount=countObj.optString("video_comment_count");
                    video.viewCount = countObj.optString("view");
                    video.shareCount = countObj.optString("share");

                    video.videoId = msgObj.optString("");
                    video.liked = msgObj.optString("liked");
                    video.videoUrl = msgObj.optString("video");
                    video.allowComments = msgObj.optString("allow_comments");
                    video.isFollow = msgObj.getString("is_follow");
                    video.allowDuet = msgObj.optString("allow_duet");
                    video.description = msgObj.optString("description");

                    video.thumbnail = msgObj.optString("thum");
                    video.createdAt = msgObj.optString("created");
                    videoList.add(video);

                    // store the video in the local database in one transaction
                    AppExecutors.getInstance().diskIO.execute(new Runnable() {
                        @Override
                        public void run() {
                            BaseDao dao = database.homeGetSetDao();
                            VideoItem[] items = new VideoItem[1];
                            int index = 0;
                            items[0] = video;
                            HomeDao homeDao = (HomeDao) dao;
                            // Runs the DAO's insertion steps directly, each item in its own
                            // transaction. The order is: begin, acquire the statement, bind and
                            // executeInsert, release, mark successful, end.
                            homeDao.__db.assertNotSuspendingTransaction();
                            homeDao.__db.beginTransaction();
                            try {
                                t<VideoItem> adapter = homeDao.__insertionAdapterOfHomeGetSet;
                                SupportSQLiteStatement statement = adapter.acquire();
                                try {
                                    int length = items.length;
                                    for (; index < length; index++) {
                                        adapter.bind(statement, items[index]);
                                        statement.executeInsert();
                                    }
                                } finally {
                                    // The statement goes back to the adapter even when
                                    // executeInsert throws, so it can be acquired again.
                                    adapter.release(statement);
                                }
                                // Reached only if every insert succeeded. endTransaction without
                                // this mark rolls the transaction back, so a failed insert leaves
                                // no row.
                                homeDao.__db.setTransactionSuccessful();
                            } finally {
                                homeDao.__db.endTransaction();
                            }

                        }
                    });


                }

                if (!videoList.isEmpty()) {
                    AppConstants.feedVideos.addAll(videoList);
                } else {
                    AppConstants.feedVideos.addAll(videoList);
                }
                // Called even when the batch is empty, so an empty "following" page switches to
                // the no-data layout.
                showVideos();

            } else {
                Toast.makeText(context, "" + jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sent only when "is_login" is true. The response body is not read; the callback only logs.
     */
    public final void addTodayLogin() {
        if(AppConstants.prefs.getBoolean("is_login",false)) {
            JSONObject params = new JSONObject();
            try {
                params.put("middle_name", "");
                params.put("device_id", AppConstants.prefs.getString("device_id", ""));
                params.put("", AppConstants.prefs.getString("", "0"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiHelper.post(context,"https://feedapp.example/API/index.php?p=addTodayLogin",
                    params, resp -> Log.e("daily app launch", "points added"));
        }
    }
    /**
     * Slides the category bar from 100 px above to its place and fades it in over 1.7 s.
     * setFillAfter keeps the end position. TranslateAnimation moves only the drawing, not the
     * view's layout bounds.
     */
    public final void showCategoryBar() {

        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                -100,
                0);
        animate.setDuration(1700);
        animate.setFillAfter(true);
        categoryLayout.startAnimation(animate);
        ObjectAnimator anim = ObjectAnimator.ofFloat(categoryLayout, "alpha", 0f, 1f);
        anim.setDuration(1700);
        anim.start();

        // Also asks the adapter to slide in its panels; it is skipped when no adapter exists yet.
        if(videoAdapter!=null){
            videoAdapter.slideInPanels();
        }

    }
    /**
     * Reverse of showCategoryBar: slides up 100 px and fades to transparent over 1.7 s, then asks
     * the adapter to slide its panels out.
     */
    public final void hideCategoryBar(){
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                0,
                -100);
        animate.setDuration(1700);
        animate.setFillAfter(true);
        categoryLayout.startAnimation(animate);
        ObjectAnimator anim = ObjectAnimator.ofFloat(categoryLayout, "alpha", 1f, 0f);
        anim.setDuration(1700);
        anim.start();

        if(videoAdapter!=null){
            videoAdapter.slideOutPanels();
        }

    }

    public void showVideos() {
        // An empty "related" feed still shows the list. Only an empty "following" feed shows the
        // no-data layout, whose explore button switches to the related tab through performClick,
        // which runs the related branch of onClick.
        if (AppConstants.feedVideos.size()==0&&!feedType.equalsIgnoreCase("related")) {
            noDataLayout.setVisibility(View.VISIBLE);
            swipeRefresh.setVisibility(View.GONE);
            exploreButton.setOnClickListener(view->{
                noDataLayout.setVisibility(View.GONE);
                swipeRefresh.setVisibility(View.VISIBLE);
                relatedButton.performClick();
            });

        } else {
            noDataLayout.setVisibility(View.GONE);
            swipeRefresh.setVisibility(View.VISIBLE);
            // An existing adapter only gets the new list through setItems. A new adapter is
            // created only after a tab switch has nulled the field, or on first load.
            if (videoAdapter != null) {
                videoAdapter.setItems(AppConstants.feedVideos);

            } else {
                // Routes each tap by the id of the view tapped inside the item. Position and item
                // come from the adapter at tap time.
                videoAdapter = new FeedAdapter(context, AppConstants.feedVideos, (position, videoItem, view) -> {
                    switch (view.getId()) {
                        case R.id.username:
                            // onPause runs before leaving so the players stop and currentPosition
                            // is saved. Login is checked afterwards.
                            onPause();
                            if(AppConstants.prefs.getBoolean("is_login",false)) {
                                openUserProfile(videoItem, false);
                            }else {
                                openLogin();
                            }

                            break;
                        case R.id.user_pic:
                            onPause();
                            if(AppConstants.prefs.getBoolean("is_login",false)) {
                                openUserProfile(videoItem, false);
                            }else {
                                openLogin();
                            }
                            break;
                        case R.id.like_layout:
                            if(AppConstants.prefs.getBoolean("is_login",false)) {
                                likeVideo(position, videoItem);
                            }else {
                                openLogin();
                            }
                            break;
                        case R.id.comment_layout:
                            // Comments need no login check here.
                            openCommentFragmentFor(HomeFragment.this, videoItem);
                            break;
                        case R.id.sound_image_layout:
                            if(AppConstants.prefs.getBoolean("is_login",false)) {
                                // checkPermissions requests any missing permissions and returns
                                // false, and this fragment handles no permission result. The sound
                                // screen therefore opens only on a later tap, after the
                                // permissions are granted.
                                if (checkPermissions()) {
                                    Intent intent = new Intent(requireActivity(), VideoSound_A.class);
                                    intent.putExtra("data", videoItem);
                                    startActivity(intent);
                                }
                            }else {
                                openLogin();
                            }
                            break;
                        case R.id.follow_btn:
                            if(AppConstants.prefs.getBoolean("is_login",false)) {
                                followUser(videoItem, position);
                            }else {
                                openLogin();
                            }
                            break;
                        case R.id.shared_layout:
                            shareMode = 1;
                            shareInProgress = false;
                            if(AppConstants.prefs.getString("","").equalsIgnoreCase("")){
                                openLogin();
                            }else {
                                // ShareFragment reports the chosen action in a Bundle. "save"
                                // downloads the video, "share" refetches this item's details, and
                                // "delete" shows a progress dialog and asks the server to delete.
                                ShareFragment fragment = new ShareFragment(videoItem.videoId, bundle -> {
                                    if (bundle.getString("action").equals("save")) {
                                        downloadVideo(videoItem);
                                    } else if (bundle.getString("action").equals("share")) {
                                        loadVideoAt(HomeFragment.this,position);
                                    } else if (bundle.getString("action").equals("delete")) {
                                        HttpUtils.showProgressDialog(context, false, false);
                                        HttpUtils.deleteVideo(requireActivity(), videoItem.videoId, new ResultCallback() {
                                            @Override
                                            public void onMessage(String s) {

                                            }

                                            @Override
                                            public void onListResult(ArrayList array) {

                                            }

                                            @Override
                                            public void onSuccess(String s) {
                                                // On a successful delete, the position captured at
                                                // tap time is removed and the whole adapter is
                                                // refreshed.
                                                AppConstants.feedVideos.remove(position);
                                                videoAdapter.notifyDataSetChanged();
                                                HttpUtils.dismissProgressDialog();
                                            }
                                        });
                                    } else {
                                        bundle.getString("action").equals("report");
                                    }
                                });
                                Bundle args = new Bundle();
                                args.putString("video_id", videoItem.videoId);
                                args.putString("user_id", videoItem.userId);
                                args.putSerializable("data", videoItem);
                                fragment.setArguments(args);
                                fragment.show(getChildFragmentManager(), "");
                            }
                            break;
                    }

                });
                // Must be called before setAdapter. RecyclerView refuses to change stable-id mode
                // once the adapter has registered observers.
                videoAdapter.setHasStableIds(true);
                videoList.setAdapter(videoAdapter);
            }
        }
    }
    /**
     * Both tabs set feedType, show the spinner, recolour the two labels and null videoAdapter
     * before refreshVideos. The "following" tab also requires login.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.following_btn:
                if (feedPlayer != null && feedPlayer.B()) {
                    feedPlayer.c(false);
                }
                if(AppConstants.prefs.getBoolean("is_login",false)) {
                    feedType = "following";
                    swipeRefresh.setRefreshing(true);
                    followingButton.setTextColor(context.getResources().getColor(R.color.white));
                    relatedButton.setTextColor(context.getResources().getColor(R.color.graycolor));
                    // Clearing the adapter makes showVideos build and attach a fresh adapter for
                    // the new feed, instead of pushing the list into the old one.
                    videoAdapter=null;

                    refreshVideos();
                }else {
                    openLogin();

                }
                break;
            case R.id.related_btn:
                if (feedPlayer != null && feedPlayer.B()) {
                    feedPlayer.c(false);                }

                // The related tab needs no login, which is why the no-data explore button can
                // always fall back to it.
                feedType = "related";
                swipeRefresh.setRefreshing(true);
                followingButton.setTextColor(context.getResources().getColor(R.color.graycolor));
                relatedButton.setTextColor(context.getResources().getColor(R.color.white));


                videoAdapter=null;
                refreshVideos();
                break;
        }
    }

    /**
     * Does nothing offline. Online, the item's follow state is changed in place and the adapter
     * refreshed before the request is sent, and a success refetches this item's details.
     */
    public void followUser(VideoItem videoItem, int position) {
        if(Utils.isNetworkConnected(context)) {
            String follow = "";
            if (videoItem.isFollow.equals("0")) {
                follow = "";
            }

            // Remove then re-insert the same object at the same index, so the list size and order
            // stay as they were.
            if (AppConstants.feedVideos.size() > 0 && position < AppConstants.feedVideos.size()) {

                AppConstants.feedVideos.remove(position);
                videoItem.isFollow = follow;
                AppConstants.feedVideos.add(position, videoItem);
                if (videoAdapter != null) {
                    videoAdapter.notifyDataSetChanged();
                }
            }

            HttpUtils.followUser(requireActivity(), AppConstants.prefs.getString("", ""), videoItem.userId, follow, new ResultCallback() {
                @Override
                public void onMessage(String s) {

                }

                @Override
                public void onListResult(ArrayList array) {

                }

                @Override
                public void onSuccess(String s) {
                    loadVideoAt(HomeFragment.this, position);
                }

            });
        }

    }

    /**
     * Changes the count optimistically before the request: a liked item ("1") loses one, anything
     * else gains one. A count of "10" on a liked item becomes "9". A non-numeric count throws
     * NumberFormatException before anything is sent.
     */
    public void likeVideo(int position, VideoItem videoItem) {
        String action = "";
        if (videoItem.liked.equals("1")) {
            videoItem.likeCount = "" + (Integer.parseInt(videoItem.likeCount) - 1);
            action = "";
        } else {
            videoItem.likeCount = "" + (Integer.parseInt(videoItem.likeCount) + 1);
        }

        if (AppConstants.feedVideos.size() > 0 && position < AppConstants.feedVideos.size()) {
            AppConstants.feedVideos.remove(position);
            videoItem.liked = action;
            AppConstants.feedVideos.add(position, videoItem);
            videoAdapter.notifyDataSetChanged();
        }

        // All three callbacks are empty, so the local change remains whatever the server replies.
        HttpUtils.likeVideo(requireActivity(), videoItem.videoId, action, new ResultCallback() {
            @Override
            public void onMessage(String s) {

            }

            @Override
            public void onListResult(ArrayList array) {

            }

            @Override
            public void onSuccess(String s) {

            }
        });
    }


    /**
     * True while any fragment added with addToBackStack (comments, hashtag, profile) is on top.
     * playVideoAt and onResume use this to decide whether to start playback.
     */
    public boolean hasBackStack() {
        return requireActivity().getSupportFragmentManager().getBackStackEntryCount() != 0;
    }

    /**
     * Every login-gated action in this class ends here when "is_login" is false.
     */
    public void openLogin(){
        startActivity(new Intent(requireActivity(), Login_A.class));
        requireActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
    }

    /**
     * These are the fragment's own Player.Listener methods. Most defer to the interface defaults
     * or are empty. playVideoAt registers a separate anonymous listener on each new player.
     */
    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);
    }


    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onPlayerError(PlaybackException error) {

    }

    public void h() {
    }

    public void onSeekProcessed() {

    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    public void onStaticMetadataChanged(List<Metadata> metadataList) {
    }

    /**
     * Only this callback has behaviour. It hides the fragment-level progress bar once the state is
     * STATE_READY; the buffering test is implied by that equality.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // hide the loader once the player is ready
        if (playbackState != Player.STATE_BUFFERING && playbackState == Player.STATE_READY) {
            progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    public void onExperimentalOffloadSchedulingEnabledChanged(boolean offloadSchedulingEnabled) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (feedPlayer != null) {
            feedPlayer.a(false);
        }
    }

    /**
     * Also called directly by profile taps, hashtag taps and disconnected(), not only by the
     * lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        // currentPosition is always saved. The player calls and the currentScreen update run only
        // when a feed player exists.
        AppConstants.savedPosition = currentPosition;
        if (feedPlayer != null) {
            feedPlayer.a(false);
            if (videoPlayer != null) {
                videoPlayer.a(false);
            }
            AppConstants.currentScreen = HomeFragment.class.getSimpleName();
        }
    }



    /**
     * Builds a new player for the page at position, binds it to that page's PlayerView, wires the
     * state and gesture listeners, refetches the item's details and records a view. The previous
     * feedPlayer is replaced.
     */
    public void playVideoAt(int position) {
        // On the first page the category bar hides itself 3 s later, using the same 100 px, 1.7 s
        // slide and fade as hideCategoryBar.
        if(position==0){
            new Handler().postDelayed(() -> {

                TranslateAnimation animate = new TranslateAnimation(
                        0,
                        0,
                        0,
                        -100);
                animate.setDuration(1700);
                animate.setFillAfter(true);
                categoryLayout.startAnimation(animate);
                ObjectAnimator anim = ObjectAnimator.ofFloat(categoryLayout, "alpha", 1f, 0f);
                anim.setDuration(1700);
                anim.start();


            }, 3000);
        }

        // Only emptiness is checked. The position must also be in range and its view laid out:
        // findViewByPosition returns null for a detached position, and the view.findViewById calls
        // below would then throw.
        if (AppConstants.feedVideos.size() > 0) {

            currentVideo = AppConstants.feedVideos.get(position);

            // The adapter's currentHolder is set to this page's ViewHolder before any player work.
            View view = layoutManager.findViewByPosition(position);
            if (videoAdapter != null) {
                videoAdapter.currentHolder = (FeedAdapter.FeedViewHolder) videoList.getChildViewHolder(view);
            }
            thumbImage = view.findViewById(R.id.img_exo);
            // An allocator that trims on reset, with 16-byte allocations, is paired with buffer
            // values of 500 ms and 1024 ms to build the load control for the new player.
            DefaultAllocator p1 = new DefaultAllocator(true, 16);
            int MIN_BUFFER_DURATION = 500;
            int MAX_BUFFER_DURATION = 1024;

            Assertions.checkState(!false);
            Assertions.checkState(!false);
            m0.a(MIN_BUFFER_DURATION, 0, "bufferForPlaybackMs", "0");
            m0.a(MAX_BUFFER_DURATION, 0, "bufferForPlaybackAfterRebufferMs", "0");
            m0.a(MAX_BUFFER_DURATION, MIN_BUFFER_DURATION, "minBufferMs", "bufferForPlaybackMs");
            m0.a(MAX_BUFFER_DURATION, MAX_BUFFER_DURATION, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            m0.a(MAX_BUFFER_DURATION, MAX_BUFFER_DURATION, "maxBufferMs", "minBufferMs");
            Assertions.checkState(!false);
            Assertions.checkState(!false);
            Assertions.checkState(!false);


            m0 customLoadControl = new m0(p1, MAX_BUFFER_DURATION, MAX_BUFFER_DURATION, MIN_BUFFER_DURATION, MAX_BUFFER_DURATION, -1, true, 0, false);
            x1.b_2 hi= new x1.b_2(requireActivity());

            Assertions.checkState(!hi.w_2);
            hi.f_4 = customLoadControl;
            videoPlayer = hi.a();


            videoCache = DhakDhak.cache;
            String userAgent = Util.getUserAgent(o_2.c(), getString(R.string.app_name));
            // The HTTP source identifies itself with a user agent built from the app name. It is
            // wrapped by a CacheDataSource over the shared app cache, and
            // FLAG_IGNORE_CACHE_ON_ERROR bypasses the cache after any cache error instead of
            // failing playback.
            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
            cacheDataSourceFactory = new CacheDataSource.Factory().setCache(videoCache).setUpstreamDataSourceFactory(dataSourceFactory).setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);

            ProgressBar progress_bar = view.findViewById(R.id.p_bar_image);
            PlayerView playerView = view.findViewById(R.id.playerview);

            Uri videoURI = Uri.parse( AppConstants.feedVideos.get(position).videoUrl);

            // A progressive source plays a single media file from the item's videoUrl, read
            // through the caching factory above.
            ProgressiveMediaSource.Factory videoSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory);
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();

            mediaItemBuilder.setUri(videoURI);
            ProgressiveMediaSource mediaSource = videoSource.createMediaSource(mediaItemBuilder.build());

            playerView.setPlayer(videoPlayer);

            videoPlayer.a(0L);
            videoPlayer.a(2);
            // isVisibleToUser is handed to the new player only when nothing is stacked on the back
            // stack, so a page rebuilt under an overlay does not get it.
            if (requireActivity().getSupportFragmentManager().getBackStackEntryCount() == 0) {
                videoPlayer.a(isVisibleToUser);
            }

            videoPlayer.F();
            videoPlayer.k.e();
            videoPlayer.d.a(mediaSource, true);
            videoPlayer.c();
            videoPlayer.a(mediaSource, true);

            // The old instance gets C() before the field moves on; after reassignment this method
            // no longer holds a reference to it.
            if(feedPlayer!=null){
                feedPlayer.C();
            }
            feedPlayer=videoPlayer;
            // Per-page listener that swaps the page's spinner, thumbnail and PlayerView as the
            // state changes. It reads the fields thumbImage and currentVideo, so it always targets
            // the latest page.
            Player.Listener eventListener = new Player.Listener() {
                @Deprecated
                public void onSeekProcessed() {
                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    // IDLE hides the player and shows the spinner and thumbnail, then returns.
                    // BUFFERING and READY fall through to make the player view visible. ENDED
                    // shows the thumbnail over a visible player and returns.
                    if (playbackState == Player.STATE_IDLE) {
                        //The player does not have any media to play, and is in an idle state
                        playerView.setVisibility(View.GONE);
                        progress_bar.setVisibility(View.VISIBLE);
                        Log.d("player state","Idle state");
                        thumbImage.setVisibility(View.VISIBLE);
                        return;
                    } else if (playbackState == Player.STATE_BUFFERING) {
                        progress_bar.setVisibility(View.VISIBLE);
                        Log.d("player state", "Buffering state");
                        thumbImage.setVisibility(View.GONE);
                        // The thumbnail is loaded while it is hidden, so it is ready for the next
                        // IDLE or ENDED. Glide caches the transformed resource and shows the app
                        // drawable as both placeholder and error image.
                        Glide.with(HomeFragment.this.requireActivity()).load(currentVideo.thumbnail).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .error(R.drawable.dhakdhak).placeholder(R.drawable.dhakdhak).into(thumbImage);
                    } else if (playbackState == Player.STATE_READY) {
                        progress_bar.setVisibility(View.GONE);
                        Log.d("player state", "Ready state");
                        thumbImage.setVisibility(View.GONE);
                    } else {
                        if (playbackState == Player.STATE_ENDED) {
                            progress_bar.setVisibility(View.GONE);
                            thumbImage.setVisibility(View.VISIBLE);

                            playerView.setVisibility(View.VISIBLE);
                            videoPlayer.a(0L);
                        }
                        return;
                    }
                    playerView.setVisibility(View.VISIBLE);
                }


                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                    Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);

                }

                @Deprecated
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                }
                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {
                    Player.Listener.super.onTimelineChanged(timeline, reason);
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {

                }

                public void onStaticMetadataChanged(List<Metadata> metadataList) {
                }


                public void onExperimentalOffloadSchedulingEnabledChanged(boolean offloadSchedulingEnabled) {
                }

                @Override
                public void onIsLoadingChanged(boolean isLoading) {
                    Player.Listener.super.onIsLoadingChanged(isLoading);
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    Player.Listener.super.onPlayerError(error);
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                    Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
                }

                @Override
                public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                    Player.Listener.super.onMediaItemTransition(mediaItem, reason);
                }

                @Override
                public void onEvents(Player player, Player.Events events) {
                    Player.Listener.super.onEvents(player, events);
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
                @Deprecated
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                    Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
                }

                public void h() {
                }

                @Override
                public int hashCode() {
                    return super.hashCode();
                }
            };
            feedPlayer.d.a(eventListener);

            RelativeLayout mainLayout = view.findViewById(R.id.mainlayout);
            // onTouch returns true for every event, so the detector receives the full down, move
            // and up sequence it needs for taps, double taps, flings and long presses.
            playerView.setOnTouchListener(new View.OnTouchListener() {

                private final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // A double tap resumes playback if it was paused, then toggles the like
                        // for logged-in users. On an already liked video it removes the like. The
                        // heart icon reflects the state before the toggle.
                        if (!videoPlayer.i()) {
                            userPaused=false;
                            feedPlayer.a(true);
                        }
                        if(AppConstants.prefs.getBoolean("is_login",false)) {
                            showLikeAnimation(currentVideo, mainLayout, e);
                            likeVideo(position, currentVideo);
                        }else {
                            openLogin();
                        }
                        return super.onDoubleTap(e);
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        super.onFling(e1, e2, velocityX, velocityY);

                        float sensitivity = 100.0f;
                        float sensitivityHigh = 1000.0f;
                        float delta_x = e1.getX() - e2.getX();
                        float delta_xAbs = Math.abs(delta_x);

                        // Only a leftward horizontal fling of more than 100 px and less than 1000
                        // px opens the profile, with the sideways transition. Going from x 500 to
                        // x 200 gives a delta of 300 and opens it; 1500 to 100 gives 1400 and is
                        // ignored. Vertical distance is never checked.
                        if ((delta_xAbs > sensitivity) && (delta_xAbs < sensitivityHigh)) {
                            if (delta_x > 0) {
                                openUserProfile(currentVideo, true);
                            }
                        }

                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);
                        // Captures the current item before the dialog opens.
                        // SaveVideoDialogListener receives the two options and that item.
                        final VideoItem videoItem=currentVideo;
                        CharSequence[] options = {"Save Video", "Cancel"};

                        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
                        builder.setTitle(null);
                        builder.setItems(options, new SaveVideoDialogListener(HomeFragment.this,options,videoItem));
                        builder.show();
                    }


                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        super.onSingleTapUp(e);
                        // The detector also reports the first tap of a double tap here, so a
                        // double tap first runs this toggle and then onDoubleTap.
                        if (!videoPlayer.i()) {
                            userPaused = false;
                            feedPlayer.a(true);
                            hideCategoryBar();
                        } else {
                            userPaused=true;
                            feedPlayer.a(false);
                            showCategoryBar();
                        }
                        return true;
                    }
                });

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // The return value of onTouchEvent is ignored; the touch is always consumed.
                    gestureDetector.onTouchEvent(motionEvent);
                    return true;
                }
            });
            //if user is offline don't fetch video details from server
            fetchVideoDetails(position);

            // The caption is set up with white text and a callback whose a(String) receives a
            // tapped tag, pauses, and opens HashtagFragment for it.
            TextView captionTextView = view.findViewById(R.id.desc_txt);

            int normalTextColor = this.context.getResources().getColor(R.color.white);
            f.a0.a.a.b_2.b_3 hashTagHandler = new f.a0.a.a.b_2.b_3() {
                @Override
                public void a(String hashTag) {
                    onPause();
                    openHashtagFragment(hashTag);
                }
            };

            f.a0.a.a.b_2 link = new f.a0.a.a.b_2(
                    normalTextColor,
                    hashTagHandler,
                    null, null
            );
            link.a(captionTextView);

            // A view is recorded on every call, including replays of the same page from
            // setMenuVisibility, but only for logged-in users who are online.
            if(AppConstants.prefs.getBoolean("is_login",false)&&Utils.isNetworkConnected(context)) {
                HttpUtils.recordView(requireActivity(), currentVideo.videoId);
            }
            // Wraps once the counter passes 6: the seventh call leaves it at 0.
            playCount++;
            if (playCount > 6) {
                playCount = 0;
            }

        }
    }
    //fetch the latest details of the video at this position
    public final void fetchVideoDetails(int position) {
        // Offline, the whole feed is replaced by the cached table and currentVideo is written into
        // the slot at position. Online, the server is asked for this one video_id, and the
        // response is merged through updateVideoFromJson.
        if (!Utils.isNetworkConnected(context)) {
            AppExecutors.getInstance().diskIO.execute(new Runnable() {
                @Override
                public void run() {
                    ArrayList<VideoItem> rows = (ArrayList<VideoItem>) ((HomeDao) database.homeGetSetDao()).
                            getAll();
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The feed becomes the database list here, so rows that were never
                            // cached drop out of the feed until the next online load.
                            AppConstants.feedVideos = rows;
                            if (AppConstants.feedVideos.size() > 0 && position < AppConstants.feedVideos.size()) {

                                AppConstants.feedVideos.remove(position);
                                AppConstants.feedVideos.add(position, currentVideo);
                                if (videoAdapter != null) {
                                    videoAdapter.setItems(AppConstants.feedVideos);
                                }
                            }
                        }
                    });
                }
            });

        } else {
            JSONObject params = new JSONObject();
            try {
                // With an empty feed no fields are added, yet the request below is still sent.
                if (AppConstants.feedVideos.size() > 0) {
                    params.put("middle_name", "");
                    params.put("", AppConstants.prefs.getString("", "0"));
                    params.put("token", AppConstants.prefs.getString("device_token", "Null"));
                    params.put("video_id", AppConstants.feedVideos.get(position).videoId);
                    params.put("", AppConstants.prefs.getString("device_token", ""));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Uses the same endpoint as the page load. The callback also stops the refresh
            // spinner.
            ApiHelper.post(context,"https://feedapp.example/API/index.php?p=showAllVideosNew",
                    params, new ResponseCallback() {
                        @Override
                        public void onResponse(String response) {
                            swipeRefresh.setRefreshing(false);
                            updateVideoFromJson(position, response);
                        }
                    });
        }
    }

    @Override
    public void onCommentCountChanged(String count) {
        // Called by CommentFragment through ActionCallback. A non-numeric count throws
        // NumberFormatException. currentPosition must point at a real item, so -1 before any
        // playback makes get throw.
        final int commentCount = Integer.parseInt(count);

        VideoItem videoItem =AppConstants.feedVideos.get(currentPosition);
        videoItem.commentCount = "" + commentCount;
        AppConstants.feedVideos.remove(currentPosition);
        AppConstants.feedVideos.add(currentPosition, videoItem);
        videoAdapter.notifyDataSetChanged();

    }
    public final void openCommentFragment(VideoItem video){
        int commentCount=Integer.parseInt(video.commentCount);
        // Passes the parsed count and this fragment as the callback. Adding with addToBackStack
        // makes hasBackStack true while the comments are open, which blocks autoplay in onResume.
        CommentFragment fragment = new CommentFragment(commentCount,this);
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.in_from_bottom, R.anim.out_to_top, R.anim.in_from_top, R.anim.out_from_bottom);
        Bundle args = new Bundle();
        args.putString("video_id", video.videoId);
        args.putString("user_id", video.userId);
        fragment.setArguments(args);
        // add, not replace, keeps the feed's views alive beneath the overlay. The four animations
        // cover enter, exit, pop-enter and pop-exit.
        transaction.addToBackStack(null);
        transaction.add(R.id.MainMenuFragment, fragment);
        transaction.commit();

    }

    /**
     * Same overlay pattern as openCommentFragment, passing the tapped tag under "tag".
     */
    public final void openHashtagFragment(String tag){
        HashtagFragment fragment = new HashtagFragment();
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.in_from_bottom, R.anim.out_to_top, R.anim.in_from_top, R.anim.out_from_bottom);
        Bundle args = new Bundle();
        args.putString("tag", tag);
        fragment.setArguments(args);
        transaction.addToBackStack(null);
        transaction.add(R.id.MainMenuFragment, fragment);
        transaction.commit();
    }


    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The flag is stored even before the view exists. Before onCreateView nothing else
        // happens, so only the flag carries over.
        isVisibleToUser = menuVisible;
        // When shown, with a player and a played page, the page is rebuilt from scratch through
        // playVideoAt. When hidden, the current player receives two stop calls.
        if (getView() != null) {
            if (feedPlayer != null && menuVisible) {
                if(currentPosition!=-1) {
                    playVideoAt(currentPosition);
                }
            } else {
                if (feedPlayer != null && !menuVisible) {
                    feedPlayer.a(false);
                    feedPlayer.c(false);
                }
            }
        }
    }

    public void showLikeAnimation(VideoItem videoItem, RelativeLayout layout, MotionEvent e) {

        // The icon's top-left margin is the touch point shifted 100 px up and left. A tap at (300,
        // 500) places it at (200, 400).
        int x = (int) e.getX();
        int y = (int) e.getY();
        x = x - 100;
        y = y - 100;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView imageView = new ImageView(o_2.c());
        params.setMargins(x, y, 0, 0);
        imageView.setLayoutParams(params);
        if (videoItem.liked.equals("1")) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_like));
        } else {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_like_fill));
        }

        // The icon is added to the page's layout and removed when the fade-out ends, so repeated
        // taps leave no leftover views.
        layout.addView(imageView);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layout.removeView(imageView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        imageView.startAnimation(animation);

    }

    public boolean checkPermissions() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA};

        // Returns false after requesting the three permissions with request code 2; true only when
        // all are already granted.
        if (!hasPermissions(context, permissions)) {
            HomeFragment.this.requestPermissions(permissions, 2);
            return false;
        } else {
            return true;
        }


    }

    public final void startVideoService(ArrayList<VideoItem> list) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(requireActivity(), UploadService.class);
        // The whole ArrayList goes into the intent as a Serializable extra under "VIDEO_LIST";
        // every page change in onScrolled sends it again.
        bundle.putSerializable("VIDEO_LIST", list);
        intent.putExtras(bundle);
        requireActivity().startService(intent);
    }


    public void downloadVideo(VideoItem videoItem) {
        JSONObject params = new JSONObject();
        try {
            params.put("middle_name", "");
            params.put("video_id", videoItem.videoId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The progress dialog covers only the first request and is dismissed as soon as any
        // response arrives.
        HttpUtils.showProgressDialog(context, false, false);
        ApiHelper.post(context,"https://feedapp.example/API/index.php?p=downloadFile",
                params, new ResponseCallback() {
                    @Override
                    public void onResponse(String response) {
                        HttpUtils.dismissProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String resp = jsonObject.optString("code");
                            if (resp.equals("200")) {

                                JSONArray msgArray = jsonObject.optJSONArray("msg");

                                // Only the first msg entry is used. getString throws when
                                // "download_url" is absent, and the catch below only logs that.
                                String downloadUrl = msgArray.optJSONObject(0).getString("download_url");

                                if (downloadUrl != null) {
                                    HttpUtils.showDownloadDialog(context, false, false);

                                    ApiHelper.initializeDownloader(HomeFragment.this.requireActivity().getApplicationContext());
                                    // The file goes into the app's private files directory, named
                                    // by the video id.
                                    String dirPath = context.getFilesDir() + "/";
                                    String fileName = videoItem.videoId + "";

                                    final f.l.o.d_2 downloadRequest = new f.l.o.d_2(downloadUrl, dirPath, fileName);
                                    f.l.o.a downloadRequestQueue = new f.l.o.a(downloadRequest);

                                    f.l.e_2 onStartOrResumeListener = new f.l.e_2() {
                                        @Override
                                        public void a() {
                                        }
                                    };
                                    downloadRequestQueue.m = onStartOrResumeListener;

                                    f.l.c_2 onPauseListener = new f.l.c_2() {
                                        @Override
                                        public void onPause() {
                                        }
                                    };
                                    downloadRequestQueue.n = onPauseListener;

                                    f.l.d_2 onProgressListener = new f.l.d_2() {
                                        @Override
                                        public void a(f.l.h_2 progress) {
                                            int prog = (int) (progress.a_4 * 100L / progress.b);
                                            HttpUtils.updateProgress(prog);
                                        }
                                    };
                                    downloadRequestQueue.k = onProgressListener;
                                    // On completion the download dialog closes, the media scanner
                                    // is told about the saved file and a toast confirms. On error
                                    // a toast appears and the dialog closes.
                                    downloadRequestQueue.a(new f.l.b_2() {
                                        @Override
                                        public void a() {
                                            HttpUtils.dismissDownloadDialog();
                                            scanSavedVideo(videoItem);
                                            Toast.makeText(context, "Video saved successfully!", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void a(f.l.a error) {
                                            Toast.makeText(context, "Found Error!", Toast.LENGTH_SHORT).show();
                                            HttpUtils.dismissDownloadDialog();
                                        }
                                    });
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void appConnected() {
        // Starts a fresh feed: the list is emptied and position and offset are reset before page 0
        // is requested. The request fields match loadVideoPage.
        AppConstants.feedVideos = new ArrayList<>();

        Log.d(AppConstants.logTag, MainMenuActivity.authToken);
        currentPosition = -1;
        pageOffset = 0;

        JSONObject params = new JSONObject();
        try {
            params.put("middle_name", "");
            params.put("", AppConstants.prefs.getString("", "0"));
            params.put("token", MainMenuActivity.authToken);
            params.put("type",feedType);
            params.put("offset", pageOffset);
            params.put("", AppConstants.prefs.getString("device_token", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiHelper.post(context,"https://feedapp.example/API/index.php?p=showAllVideosNew",
                params, resp -> {
                    swipeRefresh.setRefreshing(false);
                    parseVideoList(resp);

                });
    }

    @Override
    public void disconnected() {
        // Losing connectivity is handled as a pause: the position is saved and the players are
        // stopped.
        onPause();
    }

    public void scanSavedVideo(VideoItem videoItem) {
        // The scan callback only logs the path and resulting URI.
        MediaScannerConnection.scanFile(requireActivity(),
                new String[]{AppConstants.storagePath + videoItem.videoId + ""}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }

    public void releaseFeedPlayer() {
        // The fragment is passed to feedPlayer.d.b and C() is called, but feedPlayer keeps its
        // reference; playVideoAt replaces it afterwards.
        if (feedPlayer != null) {
            feedPlayer.d.b(this);
            feedPlayer.C();
        }
    }

    @Override
    public void clikedDialog(Dialog dialog) {
        // The connectivity dialog stays up while offline and closes only once a network is
        // present.
        if (Utils.isNetworkConnected(requireActivity()))
            dialog.dismiss();
    }

    /**
     * This method calls to video api
     **/
    public static void loadVideoPageFor(HomeFragment homeFragment, int pageOffset) {
        // Static wrappers like these let code holding only a HomeFragment reference call its
        // instance methods.
        homeFragment.loadVideoPage(pageOffset);
    }

    /**
     * This method calls to video api
     **/
    public static void loadVideoAt(HomeFragment homeFragment, int page) {
        homeFragment.fetchVideoDetails(page);
    }
    public static void openCommentFragmentFor(HomeFragment homeFragment, VideoItem video) {
        homeFragment.openCommentFragment(video);
    }


    /**
     * This method calls to save ref id
     **/
    public static void saveReferralId(HomeFragment homeFragment, String refId) {
        homeFragment.fetchShareUserData(refId);
    }
    public static void runDailyLogin(HomeFragment homeFragment) {
        homeFragment.addTodayLogin();
    }

    /**
     * Posts the referral id with the device id. On "200" the id is stored under "referral_fb_id".
     */
    public final void fetchShareUserData(final String referralId) {
        JSONObject params = new JSONObject();
        try {
            params.put("", referralId);
            params.put("device_id", AppConstants.prefs.getString("device_id", ""));
            params.put("middle_name", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiHelper.post(context,"https://feedapp.example/API/index.php?p=getShareUserData",
                params, resp -> {
                    try {
                        JSONObject jsonObject = new JSONObject(resp);
                        String code = jsonObject.optString("code");
                        if (code.equals("200")) {
                            Log.e("inviteCount", jsonObject.optString("msg"));
                            SharedPreferences.Editor editor = AppConstants.prefs.edit();
                            editor.putString("referral_fb_id", referralId);
                            editor.apply();
                        }
                        // Runs for any response code, because it sits outside the code check. A
                        // body that is not JSON skips it.
                        runDailyLogin(this);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
    }

    public final void openUserProfile(VideoItem videoItem,boolean anim){
        // Tapping the user's own item switches the bottom navigation to the profile tab; anyone
        // else opens ProfileFragment as an overlay.
        if (AppConstants.prefs.getString("", "0").equals(videoItem.userId)) {
            MainMenuFragment.bottomNavigation.getMenu().findItem(4);
            MainMenuFragment.bottomNavigation.setSelectedItemId(R.id.profile);
        } else {

            ProfileFragment hi = new ProfileFragment(new StateRestoreCallback(this));
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            // anim is true when coming from the fling gesture, giving the sideways transition;
            // taps use the vertical one.
            if(anim){
                transaction.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right);

            }else {
                transaction.setCustomAnimations(R.anim.in_from_bottom, R.anim.out_to_top, R.anim.in_from_top, R.anim.out_from_bottom);
            }
            Bundle args = new Bundle();
            args.putString("user_id", videoItem.userId);
            args.putString("callFrom", "noti");

            hi.setArguments(args);
            transaction.addToBackStack(null);
            transaction.add(R.id.MainMenuFragment, hi);
            transaction.commit();

        }
    }

    @Override
    public void onDestroy() {
        // C() is called on both the feed player and the static player when the fragment is
        // destroyed.
        super.onDestroy();
        if (feedPlayer != null) {
            feedPlayer.C();
        }
        if (uploadReceiver != null) {
            // Nulling the field after unregistering keeps a second onDestroy pass from
            // unregistering again.
            requireActivity().unregisterReceiver(uploadReceiver);
            uploadReceiver=null;
        }
        if (videoPlayer != null) {
            videoPlayer.C();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            AppConstants.currentScreen = this.getClass().getSimpleName();
            // With no network and no items, the connectivity observer is restarted. Otherwise
            // playback resumes only if a player exists, the page is visible, the user did not
            // pause, and no overlay is on the back stack.
            if (!Utils.isNetworkConnected(requireActivity()) && AppConstants.feedVideos != null && AppConstants.feedVideos.size() == 0) {
                Utils.startObserver(requireActivity(), this, context);
            } else if (feedPlayer != null &&
                    //if user is not explicitly paused and current screen is this
                    isVisibleToUser && !userPaused) {
                if (!hasBackStack()) {
                    feedPlayer.a(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        f.r.d.t.b_2 dynamicLinks = f.r.d.t.b_2.b();
        // Runs on every resume. The activity intent's data string builds linkTask, and the value
        // f1.a returns for the intent under the DYNAMIC_LINK_DATA key chooses the path.
        Intent intent = requireActivity().getIntent();
        f.r.d.t.e.f_2 linksImpl = (f.r.d.t.e.f_2) dynamicLinks;
        Task linkTask = linksImpl.a.a(1, new m_2(linksImpl.b, intent.getDataString()));
        f.r.d.t.e.a linkData = f1.a(intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", f.r.d.t.e.a.CREATOR);
        f.r.d.t.c_2 pendingLink;
        // When that value exists, it is wrapped in a Tasks.forResult task that has already
        // finished; otherwise linkTask is used. Both listeners are bound to the activity, so the
        // Tasks API drops them when the activity stops.
        if (linkData != null) {
            pendingLink = new f.r.d.t.c_2(linkData);
        } else {
            pendingLink = null;
        }
        (pendingLink != null ? Tasks.forResult(pendingLink) : linkTask).addOnSuccessListener(requireActivity(), new DynamicLinkSuccessListener(this)).addOnFailureListener(requireActivity(), new DynamicLinkFailureListener(this));
    }

    /**
     * Inner, not static, so it can reach the fragment's upload banner views. onCreateView runs the
     * same check once at startup.
     */
    public class UploadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            new UploadServiceDuet();
            // Each broadcast re-checks whether UploadServiceDuet is running. If it is, the banner
            // is shown with the Base64 thumbnail from prefs; if not, the banner is hidden.
            if(HttpUtils.isServiceRunning(context, UploadServiceDuet.class)){
                uploadLayout.setVisibility(View.VISIBLE);
                String encodedImage = AppConstants.prefs.getString("uploading_video_thumb", "");
                Bitmap decodedBitmap=null;
                try {
                    byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
                    decodedBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                }catch (Exception ignored){

                }
                if(decodedBitmap!=null)
                    uploadThumb.setImageBitmap(decodedBitmap);
            }else {
                uploadLayout.setVisibility(View.GONE);
            }
        }
    }
}
