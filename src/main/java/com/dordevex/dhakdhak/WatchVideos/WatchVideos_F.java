/*
 * Shows videos as a vertical list that snaps one page at a time, with one player built for the
 * page on screen. onCreate either fetches a video from the server or takes a list from the intent;
 * setupRecycler then adds a scroll listener that releases the old player and calls playVideoAt
 * whenever the page index changes. The videos list, currentIndex, adapter and the
 * player/sharedPlayer pair are shared by the click, gesture, comment, like and refresh paths,
 * which edit an item in place and redraw the whole list. Share actions lead to server downloads,
 * duet recording, deletion or a reload, and comments are typed into a bar that onHeightChanged
 * keeps above the keyboard.
 */
package com.dordevex.dhakdhak.WatchVideos;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;
import c.z.ApiHelper;

import com.bumptech.glide.Glide;
import com.dordevex.dhakdhak.Accounts.Login_A;
import com.dordevex.dhakdhak.ConnectionInterface;
import com.dordevex.dhakdhak.Main_Menu.MainMenuActivity;
import com.dordevex.dhakdhak.R;
import com.dordevex.dhakdhak.SimpleClasses.DhakDhak;
import com.dordevex.dhakdhak.SoundLists.VideoSound_A;
import com.dordevex.dhakdhak.Utils;
import com.dordevex.dhakdhak.Video_Recording.Video_Recorder_Duet;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.iid.FirebaseInstanceId;

import app.core.base.comment.CommentsFragment;
import app.feed.VideoItem;
import app.keyboard.KeyboardHeightListener;
import app.keyboard.KeyboardHeightPopup;
import app.menu.MainMenuFragment;
import app.pager.AppConstants;
import app.pager.BundleCallback;
import app.pager.HttpUtils;
import app.pager.ResponseCallback;
import app.pager.ResultCallback;
import app.core.base.pager.VideoInfoListener;
import app.profile.ProfileFragment;
import app.share.ShareFragment;
import app.core.base.tag.TagFragment;
import app.video.watch.WatchStringCallback;
import app.video.watch.WatchVideosAdapter;

import f.l.e_2;
import f.l.o.d_2;
import f.r.b.b.m0;
import f.r.b.b.x1;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WatchVideos_F extends AppCompatActivity implements Player.Listener, View.OnClickListener, KeyboardHeightListener, VideoInfoListener, ConnectionInterface {

    /**
     * Set to this activity in onCreate; the helper classes here read it for toasts, dialogs and
     * the downloader.
     */
    public Context context;




    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ArrayList<VideoItem> videos;
    public WatchVideosAdapter adapter;

    /**
     * position is the start index from the intent; currentIndex is the page whose player was last
     * built, and it stays -1 until setupRecycler creates the adapter.
     */
    public int position = 0, currentIndex = -1;
    public CacheDataSource.Factory mediaSourceFactory;

    /**
     * Filled by GestureListener's long press just before its dialog is shown.
     */
    public CharSequence[] menuItems;

    /**
     * Static, so GestureListener reads it directly; playVideoAt replaces it for every page and
     * player holds the same object.
     */
    public static x1 sharedPlayer;
    public x1 player;
    public String videoId, videoUri;


    public Intent intent;
    public ProgressBar progressBar;
    public SimpleCache cache;


    public KeyboardHeightPopup commentPopup;

    public RelativeLayout writeLayout;
    public EditText messageEdit;
    public ImageButton sendButton;
    public ProgressBar sendProgress;
    public int lastPosition = 0;
    /**
     * Compared with "0" in followUser and cleared from its reply handler.
     */
    public String pendingAction = "";
    /**
     * The last negative keyboard height seen by onHeightChanged, stored as a positive number and
     * added to every later margin.
     */
    public int bottomOffset = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_watchvideo);

        context = this;


        // The preferences object may already exist from another screen; it is only created here
        // when it is still null.
        if (AppConstants.preferences == null) {
            AppConstants.preferences = getSharedPreferences("pref_name", MODE_PRIVATE);
        }



        progressBar = findViewById(R.id.p_bar);

        Utils.startObserver(this,this,this);

        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();

        if (Utils.isNetworkConnected(this)){
            Utils.startObserver(this,this,this);
        }


        this.intent = getIntent();
        if (this.intent != null) {

             videoId = this.intent.getStringExtra("video_id");
            String type = this.intent.getStringExtra("type");
            // The position is read here for every path, but only the list path below uses it to
            // set up the recycler.
            position = this.intent.getIntExtra("position", 0);

           String  video = this.intent.getStringExtra("video");
            String isSelf = this.intent.getStringExtra("isSelf");
            String section_id= this.intent.getStringExtra("section_id");
            boolean isMyProfile = this.intent.getBooleanExtra("isMyProfile", true);
            String userId= this.intent.getStringExtra("userId");

            // A video_id extra wins over both the serialized list and a data URI.
            if (videoId!=null){
                fetchVideoById(videoId);
            }
            else {
                if (data==null) {
                    videos = new ArrayList<>();
                    // The list is used as passed, and the new ArrayList above is replaced at once;
                    // a missing extra leaves videos null for setupRecycler.
                    videos = (ArrayList<VideoItem>) this.intent.getSerializableExtra("arraylist");
                    position = this.intent.getIntExtra("position", 0);
                    setupRecycler();
                }
                else {
                    videoUri = data.toString();

                    // A link ending in "?id=42" splits into two pieces and "42" is fetched; only
                    // the piece after the first "=" is used, so "a=1=2" gives "1".
                    String[] values1=videoUri.split("=");

                    // A link with no "=" holds no video id; the screen closes as for a video the server lacks.
                    if (values1.length > 1) {
                        videoId = values1[1];

                        fetchVideoById(values1[1]);
                    } else {
                        finish();
                    }
                }
            }

        }


        // The back arrow goes through onBackPressed, so a screen opened from a link still returns
        // to the main menu.
        findViewById(R.id.Goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        writeLayout = (RelativeLayout) findViewById(R.id.write_layout);
        messageEdit = (EditText) findViewById(R.id.message_edit);

        sendButton = (ImageButton) findViewById(R.id.send_btn);
        // The send button is handled by this activity's onClick.
        sendButton.setOnClickListener(this);

        sendProgress = (ProgressBar) findViewById(R.id.send_progress);

        // The popup measures the keyboard and reports to onHeightChanged through its listener,
        // which onResume sets and onPause clears.
        commentPopup = new KeyboardHeightPopup(this);
        findViewById(R.id.WatchVideo_F).post(new Runnable() {
            @Override
            public void run() {
                // show the keyboard height popup once its parent view is attached to a window
                if (!commentPopup.isShowing() && commentPopup.parentView.getWindowToken() != null) {
                    commentPopup.setBackgroundDrawable(new ColorDrawable(0));
                    commentPopup.showAtLocation(commentPopup.parentView, 0, 0, 0);
                }
            }
        });




    }


    /**
     * Removes this activity as a listener before calling C(); player keeps pointing at the old
     * object until playVideoAt replaces it.
     */
    public void releasePlayer() {
        if (player != null) {
            player.d.b(this);
            player.C();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both references are released and cleared; sharedPlayer is static and would otherwise
        // outlive this activity.
        if (player != null) {
            player.C();
            player = null;
        }
        if (sharedPlayer != null) {
            sharedPlayer.C();
            sharedPlayer = null;
        }


        // The listener is cleared before dismiss, so the popup no longer holds this activity.
        commentPopup.listener = null;
        commentPopup.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only the instance reference is used here; sharedPlayer is the same object once a page
        // has played.
        if (player != null)
            player.a(false);


        // Keyboard height changes are not passed on while paused; onResume sets the listener back.
        commentPopup.listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the offline case starts the connectivity observer again; the online branch does
        // nothing.
        if (Utils.isNetworkConnected(this)){
                   }
        else {
            Utils.startObserver(this,this,context);
        }


        commentPopup.listener = this;
    }



    @Override
    public void onStop() {
        super.onStop();

        // Gives the player the same a(false) call as onPause when the screen is no longer visible.
        if (player != null) {
            player.a(false);
        }
    }






    @SuppressLint("ClickableViewAccessibility")
    public void setupRecycler() {

        recyclerView = findViewById(R.id.recylerview);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);

        SnapHelper snapHelper = new PagerSnapHelper();
        // attachToRecyclerView throws IllegalStateException when the RecyclerView already has an
        // OnFlingListener, so a repeated setup skips the snap helper.
        if (recyclerView.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(recyclerView);
        }
        // A second call reuses the adapter with the new list; only the first call creates it and
        // sets currentIndex to the start position.
        if (adapter != null) {
            adapter.items = videos;
            adapter.notifyDataSetChanged();

        } else {

            adapter = new WatchVideosAdapter(context, videos, new WatchVideosAdapter.WatchAdapterListener() {
                @Override
                public void onItemClick(int position, VideoItem item, View itemView) {
                    switch (itemView.getId()) {
                        case R.id.user_pic:
                        case R.id.username:
                            // onPause is called directly so the player gets a(false) before the
                            // profile or login screen opens over it.
                            onPause();
                            if (AppConstants.preferences.getBoolean("is_login",false)) {
                                openProfile(item,false);
                            } else {
                                openLogin();
                            }
                            break;
                        case R.id.like_layout:
                            if (AppConstants.preferences.getBoolean("is_login",false)) {
                                toggleLike(position, item);
                            }
                            else {
                                openLogin();
                            }
                            break;
                        case R.id.shared_layout:




                            // The sheet names the chosen action in the Bundle's "action" string:
                            // save asks the server for a download link, share reloads this item,
                            // duet downloads the plain video and opens the duet recorder, and
                            // delete removes the video and closes the screen once the server
                            // replies.
                            ShareFragment shareSheet = new ShareFragment(item.videoId, new BundleCallback() {
                                @Override
                                public void onResult(Bundle data) {

                                    if (data.getString("action").equals("save")) {
                                        requestDownload(item);
                                    } else if (data.getString("action").equals("share")) {
                                        refreshVideo(WatchVideos_F.this, position);
                                    } else if (data.getString("action").equals("duet")) {
                                        downloadVideo(item);
                                    }

                                    else if (data.getString("action").equals("delete")) {
                                        // The loading dialog stays up until deleteVideo reports
                                        // success; finish then leaves the list.
                                        HttpUtils.showLoadingDialog(WatchVideos_F.this,false,false);
                                        HttpUtils.deleteVideo(WatchVideos_F.this, item.videoId, new ResultCallback () {
                                            @Override
                                            public void onMessage(String result) {

                                            }

                                            @Override
                                            public void onSuccess(String response) {
                                                HttpUtils.dismissLoadingDialog();
                                                finish();
                                            }

                                            @Override
                                            public void onListResult(ArrayList items) {

                                            }
                                        });

                                    }
                                    else if (data.getString("action").equals("report")) {



                                    }
                                }
                            });

                            // The sheet is given the id, owner and the whole item as arguments
                            // before it is shown.
                            Bundle data = new Bundle();
                            data.putString("video_id",item.videoId);
                            data.putString("user_id",item.userId);
                            data.putSerializable("data",item);
                            shareSheet.setArguments(data);
                            shareSheet.show(getSupportFragmentManager(), "");

                            break;
                        case R.id.follow_btn:
                            if (AppConstants.preferences.getBoolean("is_login",false)) {
                                followUser (item, position);

                            }
                            else {
                                openLogin();
                            }
                            break;
                        case R.id.sound_image_layout:


                            if (AppConstants.preferences.getBoolean("is_login",false)) {
                                // checkPermissions requests any missing permission and returns
                                // false, so the sound screen opens only when all three are already
                                // granted, and the user must tap again after granting.
                                boolean permission = checkPermissions();
                                if (permission) {
                                    Intent intent = new Intent(WatchVideos_F.this,VideoSound_A.class);
                                    intent.putExtra("data",item);
                                    startActivity(intent);
                                }

                            }
                            else {
                                openLogin();
                            }


                            break;
                        case R.id.comment_layout:



                            // Comments open without a login check; only sending one through
                            // onClick asks for a login.
                            openComments(item);


                            break;

                    }
                }
            });
            // Stable ids are turned on before the adapter is attached, as RecyclerView refuses the
            // change while the adapter has observers.
            adapter.setHasStableIds(true);
            recyclerView.setAdapter(adapter);
            // Setting currentIndex to the start position doesn't block the first play, since
            // player is still null when onScrolled first runs.
            currentIndex = position;
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                layoutManager.findFirstVisibleItemPosition();

                if (adapter != null) {
                    // Every change of scroll state is passed to the adapter, whatever the new
                    // state is.
                    adapter.onListScrolled();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each page fills the list, so the page index is the scroll offset divided by the
                // list height: an offset of 2400 with a height of 1200 gives page 2, and 1800,
                // half way through, still gives 1.
                int a = recyclerView.computeVerticalScrollOffset();
                int b = recyclerView.getHeight();

                int position = a / b;
                // Within the same item the player keeps going; only a new item, or none played yet, builds one.
                if (position == currentIndex && player != null) {
                    return;
                }

                currentIndex = position;


                // The old player is released before playVideoAt builds the next one, so at most
                // one is attached to this activity.
                releasePlayer();
                playVideoAt(currentIndex);
            }
        });
        // After this scroll is laid out, RecyclerView calls onScrolled, which plays the video at
        // the start position.
        recyclerView.scrollToPosition(position);
    }

    /**
     * Removes the file named video id plus "no_watermark.mp4" in AppConstants.downloadFolder, if
     * it exists; nothing is put between folder and name, so the folder string must end with a
     * separator.
     */
    public void deleteDownloadedFile(VideoItem item) {
        File file = new File(AppConstants.downloadFolder + item.videoId + "no_watermark.mp4");
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Asks the media scanner to index the files-directory path built from the video id; the result
     * is only logged.
     */
    public void scanMediaFile(VideoItem item) {
        MediaScannerConnection.scanFile(this,
                new String[]{context.getFilesDir() + "/" + item.videoId + ""}, null,
                new MediaScannerConnection.OnScanCompletedListener() {

                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }


    /**
     * Downloads item.videoUrl into the files directory under the bare video id and opens the duet
     * recorder when done; nothing happens when videoUrl is null.
     */
    public void downloadVideo(VideoItem item) {

        Log.d(AppConstants.TAG, item.videoUrl);
        if (item.videoUrl != null) {
            HttpUtils.showProgressDialog(context, false, false);
            ApiHelper.initializeDownloader(context.getApplicationContext());
            d_2 requestBuilder = new d_2(item.videoUrl, context.getFilesDir()+"/", item.videoId + "");
            f.l.o.a prDownloader = new f.l.o.a(requestBuilder);
            prDownloader.m = new e_2() {
                @Override
                public void a() {

                }
            };
            prDownloader.n = new f.l.c_2() {
                @Override
                public void onPause() {

                }
            };
            prDownloader.k = new f.l.d_2() {

                @Override
                public void a(f.l.h_2 progress) {

                    // Same percentage as in DownloadCallback: a_4 = 3 and b = 4 give 300 / 4 = 75.
                    long progressPercent = progress.a_4 * 100L / progress.b;


                    HttpUtils.updateDownloadProgress ((int) progressPercent);

                }
            };

            // The no-argument method closes the dialog and opens the duet recorder; the error
            // method only shows a toast and closes the dialog.
            prDownloader.a(new f.l.b_2() {
                @Override
                public void a() {
                    HttpUtils.dismissProgressDialog();
                    openDuet(item);


                }

                @Override
                public void a(f.l.a error) {
                    Toast.makeText(context, "Found Error!", Toast.LENGTH_SHORT).show();
                    HttpUtils.dismissProgressDialog();

                }


            });

        }
    }

    /**
     * Posts the video id to the server's download endpoint; DownloadCallback closes the loading
     * dialog shown here and starts the download from the URL in the reply.
     */
    public void requestDownload(VideoItem item) {

        JSONObject params = new JSONObject();

        try {
            params.put("video_id", item.videoId);
            params.put("middle_name","");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtils.showLoadingDialog(context,false,false);
        ApiHelper.post(context, "https://videoapp.example/API/index.php?p=downloadFile", params, new DownloadCallback(this, item));
    }

    @Override
    public void onBackPressed() {
        // Both fields are set only on the link path of onCreate, so a screen opened from a link
        // goes to the main menu instead of back to whatever lay behind it.
        if (videoId != null && videoUri != null) {
            Intent i = new Intent(this, MainMenuActivity.class);
            startActivity(i);
            finish();
        } else
            super.onBackPressed();
    }

    /**
     * Returns true only when every listed permission is granted; otherwise it requests all three
     * with request code 2 and returns false. With a null context nothing is checked and true is
     * returned.
     */
    public boolean checkPermissions() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA


        };
        boolean granted = true;
        if (context != null) {
            for (String per : permissions) {
                if (ContextCompat.checkSelfPermission(context, per) == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                } else {
                    granted = false;
                    // The first missing permission ends the loop, and the request then covers all
                    // three.
                    break;
                }
            }
        }
        if (!granted) {

            ActivityCompat.requestPermissions(this, permissions, 2);

        } else {
            return true;
        }
        return false;
    }


    /**
     * Changes the like count on the device before telling the server: liked "1" lowers it and
     * anything else raises it, so "10" becomes 9 or 11. A count that isn't a number throws, and
     * the catch skips both the list update and the request.
     */
    public void toggleLike(int position, VideoItem item) {
        try {
            String isliked = "";
            int likecount;
            if (item.liked.equals("1")) {

                isliked = "";
                likecount = Integer.parseInt(item.likeCount) - 1;
                item.likeCount = likecount + "";

            } else {

                likecount = Integer.parseInt(item.likeCount) + 1;
                item.likeCount = likecount + "";
            }

            // The edited item goes back to the same index and the whole list is redrawn.
            videos.remove(position);
            item.liked = isliked;
            videos.add(position, item);
            adapter.notifyDataSetChanged();

            HttpUtils.likeVideo(this, item.videoId, isliked, new ResultCallback (){
                @Override
                public void onMessage(String result) {

                }

                @Override
                public void onSuccess(String response) {

                }

                @Override
                public void onListResult(ArrayList items) {

                }
            });

        } catch(Exception e){
            e.printStackTrace();
        }
    }


    public void showLikeAnimation(VideoItem item, RelativeLayout relativeLayout, MotionEvent e) {


        // Taking 100 from each coordinate puts the icon's top-left corner up and left of the
        // touch: a tap at (300, 500) gives margins of 200 and 400.
        int x = (int) e.getX() - 100;
        int y = (int) e.getY() - 100;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // The icon is built fresh for each double tap.
        final ImageView mCustomAnimatedIcon = new ImageView(getApplicationContext());

        params.setMargins(x, y, 0, 0);
        mCustomAnimatedIcon.setLayoutParams(params);

        // GestureListener calls this before toggleLike, so an item already liked ("1") shows
        // ic_like and any other shows ic_like_fill.
        if (item.liked.equals("1")) {
            mCustomAnimatedIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_like));
        } else {
            mCustomAnimatedIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_like_fill));
        }

        relativeLayout.addView(mCustomAnimatedIcon);

        Animation fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each icon is removed when its fade ends, so repeated taps don't leave views
                // behind in the layout.
                relativeLayout.removeView(mCustomAnimatedIcon);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        mCustomAnimatedIcon.startAnimation(fadeOutAnimation);
    }



    public void openDuet(VideoItem item) {
        // The download can end while the activity is closing; no duet screen is started then.
        if (!((Activity) context).isFinishing()) {
            Intent i = new Intent((Activity) context, Video_Recorder_Duet.class);
            i.putExtra("data", item);
            startActivity(i);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.send_btn:
                if (AppConstants.preferences.getBoolean("is_login",false)) {
                    final String comment = messageEdit.getText().toString();
                    if (!TextUtils.isEmpty(comment)) {
                        // The comment goes to the video at currentIndex, the page on screen; empty
                        // text is ignored.
                        postComment(videos.get(currentIndex).userId, videos.get(currentIndex).videoId, comment);
                    }
                }
                else {
                    openLogin();
                }
                break;
        }

    }


    public void openLogin() {
        Intent intent = new Intent(this, Login_A.class);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
    }


    public void followUser (VideoItem item,int position){

        String action;
        if (pendingAction.equals("0")){
            action= "";
        }
        else {
            action= "";
        }

        // A final copy of the action is kept so the reply handler can compare the value that was
        // sent.
        String finalAction = action;
        HttpUtils.followUser(this, AppConstants.preferences.getString("",""), item.userId, action, new ResultCallback() {
            @Override
            public void onMessage(String result) {

            }

            @Override
            public void onSuccess(String response) {
                // When the sent action is "1", the item is reloaded from the server so its follow
                // state is refreshed.
                if (finalAction.equals("1")){
                    pendingAction= "";
                        reloadVideo(position);
                      }
                else {
                    if (finalAction.equals("0")){
                        pendingAction= "";

                    }
                }
            }

            @Override
            public void onListResult(ArrayList items) {

            }

        });

    };

    /**
     * Opens CommentsFragment over the list with the item's count, passing 0 when the count doesn't
     * parse, and gives it this activity as its second argument.
     */
    public void openComments(VideoItem item) {


        int commentCount = 0;
        try {
            commentCount = Integer.parseInt(item.commentCount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Fragment ChatFrag = new CommentsFragment(commentCount,this);
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.setCustomAnimations(R.anim.in_from_bottom, R.anim.out_to_top, R.anim.in_from_top, R.anim.out_from_bottom);
        Bundle args = new Bundle();
        args.putString("video_id", item.videoId);
        args.putString("user_id", item.userId);
        ChatFrag.setArguments(args);
        fm.addToBackStack(null);
        // Added to the WatchVideo_F container and the back stack, so it covers the list instead of
        // replacing it.
        fm.add(R.id.WatchVideo_F, ChatFrag);
        fm.commit();

    }

    public final void openProfile(VideoItem item,boolean isFromright) {
        // When the preference value matches the video's owner, the bottom navigation switches to
        // its profile tab instead of pushing a ProfileFragment.
        if (AppConstants.preferences.getString("", "0").equals(item.userId)) {

            MainMenuFragment.bottomNavigation.getMenu().findItem(4);
            MainMenuFragment.bottomNavigation.setSelectedItemId(R.id.profile);
        } else {
            Fragment profileF = new ProfileFragment(new BundleCallback() {
                @Override
                public void onResult(Bundle data) {
                    // The profile's result reloads the page on screen, which need not be the item
                    // passed in.
                    reloadVideo(currentIndex);
                }
            });
            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            int anim_in = R.anim.in_from_bottom;
            int anim_out = R.anim.out_to_top;
            int anim_in_pop = R.anim.in_from_top;
            int anim_out_pop= R.anim.out_from_bottom;

            // A swipe (isFromright true) slides the profile in from the right; taps use the
            // bottom-to-top set.
            if (isFromright){
                 anim_in = R.anim.in_from_right;
                 anim_out = R.anim.out_to_left;
                 anim_in_pop = R.anim.in_from_left;
                 anim_out_pop= R.anim.out_to_right;
            }

            fm.setCustomAnimations(anim_in, anim_out, anim_in_pop, anim_out_pop);
            Bundle args = new Bundle();
            args.putString("user_id", item.userId);
            args.putString("user_name", item.firstName + " " + item.lastName);
            args.putString("", item.profilePic);
            profileF.setArguments(args);
            fm.addToBackStack(null);
            fm.add(R.id.WatchVideo_F, profileF);
            fm.commit();
        }


    }


    /**
     * Opens TagFragment over the list for the clicked hashtag text, with the same animations and
     * back stack handling as the comments screen.
     */
    public final void openTagFragment(String keyword) {

        Fragment discoverVideosFragment = new TagFragment();
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.setCustomAnimations(R.anim.in_from_bottom, R.anim.out_to_top, R.anim.in_from_top, R.anim.out_from_bottom);
        Bundle args = new Bundle();

        args.putString("tag", keyword);
        discoverVideosFragment.setArguments(args);
        fm.addToBackStack(null);
        fm.add(R.id.WatchVideo_F, discoverVideosFragment);
        fm.commit();


    }


    /**
     * The send button is swapped for a spinner until the list result arrives; onListResult, not
     * onSuccess, clears the text, restores the button and adds one to the current count, so "4"
     * becomes "5".
     */
    public void postComment(final String profileId, final String videoId, final String message) {

        sendProgress.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.GONE);

        HttpUtils.addComment(this, videoId, message, new ResultCallback () {
            @Override
            public void onMessage(String result) {

            }

            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onListResult(ArrayList items) {
                WatchVideos_F.this.messageEdit.setText(null);
                WatchVideos_F.this.sendProgress.setVisibility(View.GONE);
                WatchVideos_F.this.sendButton.setVisibility(View.VISIBLE);

                int commentCount = 0;
                try {
                    // A count that doesn't parse starts from 0, so the page then shows 1.
                    commentCount = Integer.parseInt(WatchVideos_F.this.videos.get(WatchVideos_F.this.currentIndex).commentCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                commentCount++;
                WatchVideos_F.this.updateCommentCount("" + commentCount);

            }
        });

        // The notification is sent at once, without waiting for the comment to be confirmed.
        sendCommentNotification(profileId, message);
    }

    /**
     * Builds the notification request with a title made from the stored u_name; the toast appears
     * for any reply, whatever it holds.
     */
    public void sendCommentNotification(String receiverId, String comment) {
        JSONObject params = new JSONObject();
        try {
            params.put("title", AppConstants.preferences.getString("u_name", "") + " Comment on your video");
            params.put("message", comment);
            params.put("icon", AppConstants.preferences.getString("",""));
            params.put("senderid", AppConstants.preferences.getString("",""));
            params.put("receiverid", receiverId);
            params.put("action_type", "comment");
            params.put("middle_name","");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiHelper.post(context, "https://videoapp.example/API/index.php?p=sendPushNotification", params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("send notification resp", response);
                Toast.makeText(context, "Your comment posted successfully", Toast.LENGTH_SHORT).show();
            }


        });

    }








    /**
     * Hides the screen-wide progress bar once the ready state is reported; other states leave it
     * as it is.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            // 3 is the player's ready state
            case 3:

                progressBar.setVisibility(View.GONE);

                break;
        }



    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onPlayerError(PlaybackException error) {

    }

    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }





    /**
     * Builds a new player for the page at pos, connects it to that page's PlayerView, cache-backed
     * source, state listener, gestures and hashtag links, and records a view for logged-in users.
     * Any exception, including one from a page that isn't laid out yet, is caught at the end and
     * the rest of the setup is skipped.
     */
    public void playVideoAt(int pos) {

        try {
            View view = layoutManager.findViewByPosition(pos);
            // The adapter is told which holder is playing before anything else can fail.
            adapter.currentHolder = (WatchVideosAdapter.WatchViewHolder) recyclerView.getChildViewHolder(view);
            PlayerView playerView = (PlayerView) view.findViewById(R.id.playerview);
            final ProgressBar p_bar_image = (ProgressBar) view.findViewById(R.id.p_bar_image);
            final ImageView imageview= (ImageView) view.findViewById(R.id.img_exo);
            final VideoItem item = videos.get(pos);

            String videoUrl = item.videoUrl;

            DefaultAllocator allocator = new DefaultAllocator(true, 16);
            m0 defaultLoadControl = new m0(allocator, 1024, 1024, 500, 1024, -1, true, 0, false);

            DefaultTrackSelector trackSelector = new DefaultTrackSelector(DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT, new AdaptiveTrackSelection.Factory());
            x1.b_2 playerBuilder = new x1.b_2(context);
            playerBuilder.f_4 = defaultLoadControl;
            // Each call builds a new player; it is stored in the static field here and in player
            // below.
            sharedPlayer = playerBuilder.a();

            cache = DhakDhak.cache;
            String oi = Util.getUserAgent(getApplicationContext(), getString(R.string.app_name));
            DefaultHttpDataSource.Factory dataSourceFactory1 = new DefaultHttpDataSource.Factory().setUserAgent(oi);
            // Reads go through the shared cache from DhakDhak and fall back to HTTP with this
            // app's user agent; FLAG_IGNORE_CACHE_ON_ERROR bypasses the cache for the rest of a
            // read once a cache error happens.
            mediaSourceFactory = new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(dataSourceFactory1).setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);

            final CacheDataSource.Factory finalMediaSourceFactory = mediaSourceFactory;
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            mediaItemBuilder.setUri(Uri.parse(videoUrl));
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(finalMediaSourceFactory)
                    .createMediaSource(mediaItemBuilder.build());

            Log.d(AppConstants.TAG, videoUrl);
            sharedPlayer.a(2);
            sharedPlayer.a(true);

            player = sharedPlayer;
            // This activity's onPlayerStateChanged is registered here, next to the page's own
            // listener below.
            sharedPlayer.d.a(this);

            playerView.setPlayer(sharedPlayer);
            sharedPlayer.a(mediaSource, true);
            // setMediaSource leaves the player idle until it is prepared
            sharedPlayer.c();
            // Only buffering and ready reach the final line that shows playerView; idle hides it
            // behind the thumbnail and returns, and ended returns after its own handling.
            sharedPlayer.d.a(new Player.Listener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                    if (playbackState == Player.STATE_BUFFERING) {
                        // buffering
                        p_bar_image.setVisibility(View.VISIBLE);

                        Log.d("player state", "Buffering state");

                        imageview.setVisibility(View.GONE);
                        // The thumbnail is loaded into the hidden image so it can be shown if the
                        // player later goes idle.
                        Glide.with(context).load(item.thumbnail).placeholder(R.drawable.ic_bg_filter).into(imageview);

                    }
                    else if (playbackState == Player.STATE_READY) {
                        // ready
                        p_bar_image.setVisibility(View.GONE);

                        Log.d("player state", "Ready state");

                        imageview.setVisibility(View.GONE);
                    }
                    else if (playbackState == Player.STATE_IDLE) {
                        // idle
                        playerView.setVisibility(View.GONE);
                        p_bar_image.setVisibility(View.GONE);

                        Log.d("player state", "Idle state");

                        imageview.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.thumbnail).placeholder(R.drawable.ic_bg_filter).into(imageview);
                        return;
                    }
                    else {
                        if (playbackState == Player.STATE_ENDED) {
                            // ended
                            p_bar_image.setVisibility(View.GONE);

                            imageview.setVisibility(View.VISIBLE);
                            playerView.setVisibility(View.VISIBLE);

                            // here repeat

                            WatchVideos_F.sharedPlayer.a(0L);
                        }
                        return;
                    }

                    playerView.setVisibility(View.VISIBLE);

                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {

                }
            });

            //double tap code
            RelativeLayout mainlayout = (RelativeLayout) view.findViewById(R.id.mainlayout);

            // A new touch listener each time a page plays gives its gestures that page's item,
            // layout and index.
            VideoTouchListener videoGesture = new VideoTouchListener(WatchVideos_F.this, item, mainlayout, pos);
            playerView.setOnTouchListener(videoGesture);


            //mentions #tags
            TextView desc_txt = (TextView) view.findViewById(R.id.desc_txt);
            desc_txt.setLinkTextColor(context.getResources().getColor(R.color.bluecolor));

            int color = context.getResources().getColor(R.color.white);
            // Tapping a hashtag pauses this screen and opens TagFragment with the tapped text.
            f.a0.a.a.b_2.b_3 hashtagClick = new f.a0.a.a.b_2.b_3() {
                @Override
                public void a(String clickedString) {
                    WatchVideos_F.this.onPause();
                    WatchVideos_F.this.openTagFragment(clickedString);

                }
            };
            new f.a0.a.a.b_2(color, hashtagClick, null, null).a(desc_txt);

            LinearLayout ll_sound_image_layout = (LinearLayout) view.findViewById(R.id.sound_image_layout);


            // A view is counted on the server only when the "is_login" preference is true.
            if (AppConstants.preferences.getBoolean("is_login", false)) {

                HttpUtils.recordView(this, item.videoId);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores the parsed count on the item at currentIndex and redraws the list; a string that
     * isn't a number stores 0.
     */
    @Override
    public void updateCommentCount(String comment) {
        int commentCount = 0;

        try {
            commentCount = Integer.parseInt(comment);
        } catch (Exception e) {
            e.printStackTrace();
        }


        VideoItem item = videos.get(this.currentIndex);
        item.commentCount = "" + commentCount;
        this.videos.remove(this.currentIndex);
        this.videos.add(this.currentIndex, item);
        adapter.notifyDataSetChanged();
    }


    /**
     * Keeps the comment bar above the keyboard: a height of -48 sets bottomOffset to 48 and a
     * margin of 0, and a later height of 600 then gives a margin of 648.
     */
    @Override
    public void onHeightChanged(int height, int keyboardState) {
        Log.d(AppConstants.TAG, height + "");


        if (height < 0) {
            bottomOffset = Math.abs(height);
        }

        // New params are built at the bar's current size each time, so only the bottom margin
        // changes.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(writeLayout.getWidth(), writeLayout.getHeight());
        layoutParams.bottomMargin = height + bottomOffset;

        writeLayout.setLayoutParams(layoutParams);
    }


    /**
     * Fetches one video from the server and passes the reply to WatchStringCallback; the Firebase
     * token is read once into the static MainMenuActivity.fcmToken if it is still null.
     */
    public final void fetchVideoById(String videoId) {


        if (MainMenuActivity.fcmToken == null) {
            MainMenuActivity.fcmToken = FirebaseInstanceId.l().g();

        }

        JSONObject params = new JSONObject();
        try {
            params.put("middle_name", "");
            params.put("", AppConstants.preferences.getString("", "0"));
            params.put("token", MainMenuActivity.fcmToken);
            params.put("video_id", videoId);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        ApiHelper.post(context, "https://videoapp.example/API/index.php?p=showAllVideosNew", params, new WatchStringCallback(this));
    }




    /**
     * Asks the same endpoint for the video at position, sending the stored device_token instead of
     * the Firebase token, and gives the reply to updateVideoInfo for that position.
     */
    public final void reloadVideo(int position) {
        try {
            JSONObject params = new JSONObject();
            params.put("middle_name", "");
            params.put("", AppConstants.preferences.getString("", "0"));
            params.put("token", AppConstants.preferences.getString("device_token","Null"));
            params.put("video_id", videos.get(position).videoId);


            ApiHelper.post(context, "https://videoapp.example/API/index.php?p=showAllVideosNew", params, new ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    updateVideoInfo(position, response);
                }


            });


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
    }


    /**
     * Static wrappers; the share sheet's action handler calls refreshVideo and GestureListener
     * calls showProfile.
     */
    public static void refreshVideo(WatchVideos_F context, int index) {
        context.reloadVideo(index);
    }

    public static void showProfile(WatchVideos_F context, VideoItem item, boolean isFromright) {
        context.openProfile(item, isFromright);
    }

    /**
     * Rebuilds an item from a server reply and puts it at index; each element of msg replaces that
     * slot, so with several elements the last one wins. A reply whose code isn't "200" changes
     * nothing.
     */
    public void updateVideoInfo(int index, String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("code");
            if (code.equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("msg");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    VideoItem item = new VideoItem();
                    item.userId = object.optString("");
                    JSONObject userObject = object.optJSONObject("user_info");
                    item.username = userObject.optString("username");
                    item.firstName = userObject.optString("first_name", context.getResources().getString(R.string.app_name));
                    item.lastName = userObject.optString("last_name", "User");
                    item.profilePic = userObject.optString("profile_pic", "null");
                    item.verified = userObject.optString("verified");

                    JSONObject soundObject = object.optJSONObject("sound");


                    item.soundId = soundObject.optString("");
                    item.soundName = soundObject.optString("sound_name");

                    JSONObject audioObject = soundObject.optJSONObject("audio_path");

                    item.audioPath = audioObject.optString("");

                    JSONObject countObject = object.optJSONObject("count");
                    item.likeCount = countObject.optString("like_count");
                    item.commentCount = countObject.optString("video_comment_count");
                    item.viewCount = countObject.optString("view");
                    item.shareCount = countObject.optString("share");


                    item.videoId = object.optString("");

                    item.liked = object.optString("liked");

                    item.videoUrl = object.optString("video");

                    item.allowDuet = object.optString("allow_duet");
                    item.allowComments = object.optString("allow_comments");
                    // is_follow is read with getString, so a reply without it throws JSONException
                    // and stops the update.
                    item.isFollow = object.getString("is_follow");
                    item.description = object.optString("description");
                    item.thumbnail = object.optString("thum");
                    item.createdAt = object.optString("created");

                    videos.remove(index);
                    videos.add(index, item);
                    if (adapter != null) {
                        adapter.items = videos;
                        adapter.notifyDataSetChanged();

                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }






    /**
     * Replaces videos with a new list built from msg and sets up the recycler only for code "200";
     * an empty msg gives an empty list. Any other code reads msg's first element and leaves
     * through the plain back behaviour.
     */
    public void loadVideos(String response){
        videos = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("code");
            if (code.equals("200")) {
                JSONArray jsonArray = jsonObject.getJSONArray("msg");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);

                    Log.i("my videos",object.toString());
                    VideoItem item = new VideoItem();
                    item.userId = object.optString("");
                    JSONObject userObject = object.optJSONObject("user_info");
                    item.username = userObject.optString("username");
                    item.firstName = userObject.optString("first_name", context.getResources().getString(R.string.app_name));
                    item.lastName = userObject.optString("last_name", "User");
                    item.profilePic = userObject.optString("profile_pic", "null");
                    item.verified = userObject.optString("verified");

                    JSONObject soundObject = object.optJSONObject("sound");


                    item.soundId = soundObject.optString("");
                    item.soundName = soundObject.optString("sound_name");
                    JSONObject audioObject = soundObject.optJSONObject("audio_path");

                    item.audioPath = audioObject.optString("");

                    JSONObject countObject = object.optJSONObject("count");
                    item.likeCount = countObject.optString("like_count");
                    item.commentCount = countObject.optString("video_comment_count");
                    item.viewCount = countObject.optString("view");
                    item.shareCount = countObject.optString("share");


                    item.videoId = object.optString("");

                    item.liked = object.optString("liked");

                    item.allowDuet = object.optString("allow_duet");
                    item.allowComments = object.optString("allow_comments");
                    // As in updateVideoInfo, a missing is_follow throws and stops the load before
                    // setupRecycler.
                    item.isFollow = object.getString("is_follow");
                    item.videoUrl = object.optString("video");

                    item.description = object.optString("description");
                    item.thumbnail = object.optString("thum");
                    item.createdAt = object.optString("created");

                    videos.add(item);



                }

                setupRecycler();
            }

            else {
                JSONArray jsonArray = jsonObject.optJSONArray("msg");
                JSONObject object = (JSONObject) jsonArray.get(0);

                // Calling super skips this class's own onBackPressed, so no main menu is opened
                // here even for a link.
                super.onBackPressed();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public void onSeekProcessed() {

    }

    @Override
    public void clikedDialog(Dialog dialog) {

    }

    @Override
    public void disconnected() {
        // Losing the connection pauses the player and clears the popup listener through onPause,
        // as when the screen is left.
        onPause();
    }

    @Override
    public void appConnected() {

    }
}
