/*
 * Previews a recorded clip and lets the user pick a colour filter from a horizontal list before
 * moving on. onCreate chooses which of three files in the app's files directory to play, based on
 * the isSlow and rewind extras, then builds the player and its view through preparePlayer and
 * wires up the filter list. Picking a filter updates the static currentFilterIndex and the
 * preview's GL filter. The next button either copies a source clip to output-filtered.mp4 when
 * index 0 is selected, or calls uploadVideo to render the clip with the filter into that file on a
 * background executor. The instructions screen opens once the file exists, and the lifecycle
 * callbacks toggle the player and drop it on destroy.
 */
package com.dordevex.dhakdhak.Video_Recording;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import c.z.ApiHelper;

import com.dordevex.dhakdhak.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import app.video.editor.filters.FilterAdapter;
import app.video.editor.filters.FilterType;
import app.pager.AppConstants;
import app.pager.HttpUtils;

import f.j.a.a.g_2;
import f.j.a.a.h_2;
import f.j.a.b.i.j_2;
import f.j.a.c.d_2;
import f.r.b.b.l2.p;
import f.r.b.b.x1;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

public class Preview_Video_A extends AppCompatActivity implements Player.Listener
{

    /**
     * Overwritten in onCreate with the "video_id" extra, which leaves null when the extra is
     * absent, and forwarded as "old_video_id".
     */
    public String videoId="";
   public ImageButton trimButton;

   public x1 player;

    public f.j.a.c.c_2 playerView;

    public RecyclerView filterRecyclerView;

    public FilterAdapter filterAdapter;

    /**
     * Static, so it is shared by every instance of this screen; it indexes filters, and 0 makes
     * the next button copy the clip instead of rendering it.
     */
    public static int currentFilterIndex;
    
    public String draftFile;

    /**
     * Absolute path of the clip being previewed, chosen in onCreate; it is also what the
     * instructions screen receives as "video_url".
     */
    public String videoUrl;

    /**
     * Same order as the adapter's rows, so the position from the selection listener indexes this
     * list directly.
     */
    public final List<FilterType> filters = Arrays.asList(FilterType.values());

    public boolean isSlow =false;
    /**
     * Only read by the next button; with the default 0.0 and isSlow true, the check slowMotion !=
     * 1.0 holds, so no copy is made.
     */
    public double slowMotion =0.0;
    public boolean rewind =false;
    public Context context;

    // Renders the video with the selected filter, then opens the instructions screen
    public void uploadVideo(String streamUrl, String gpuFilterUrl) {

        // The loader stays up until the completion or failure callback below hides it.
        HttpUtils.showLoader(this, false, false);

        h_2 composer = new h_2(streamUrl, gpuFilterUrl);
        // The filter object is created here from the index at call time, so selecting another
        // filter after this point doesn't change this render.
        composer.c = new j_2(FilterType.createFilter(filters.get(currentFilterIndex), getApplicationContext()));
        // Of the three callbacks, the no-argument one finishes the flow, the double one reports
        // progress and the Exception one reports failure.
        composer.h = new h_2.a() {
            @Override
            public void a() {
                // UI work such as hiding the loader and starting an activity must run on the main
                // thread, so it is posted there.
                Preview_Video_A.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HttpUtils.hideLoader();
                        openVideoInstructions(); }
                }); }
            @Override
            public void a(double progress) {
                // Progress is scaled by 100 and truncated to an int, so 0.375 is shown as 37.
                Log.d("resp", "" + (int) (progress * 100)); HttpUtils.showProgress((int)(progress * 100)); }
            @Override
            public void a(Exception exception) {
                Log.d("resp", exception.toString());
                Preview_Video_A.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Exceptions from hiding the loader or showing the toast are swallowed so
                        // the failure path can't crash the screen.
                        try {
                            HttpUtils.hideLoader();
                            Toast.makeText(Preview_Video_A.this, "Try Again", Toast.LENGTH_SHORT).show();
                        } catch (Exception ignored) {}
                    }
                }); }
        };
        // The executor is created only when the composer has none; being single-threaded, queued
        // renders run one at a time, and uploadVideo returns right after submitting.
        if (composer.n == null) {
            composer.n = Executors.newSingleThreadExecutor();
        }
        composer.n.execute(new g_2(composer));
    }

    /**
     * Any exception during setup is printed and swallowed, so the screen stays open without a
     * preview when the clip can't be opened.
     */
    public void preparePlayer(final String streamUrl) {
        try {
            DefaultTrackSelector bandwidthMeter = new DefaultTrackSelector(DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT, new AdaptiveTrackSelection.Factory());
            player =
                    new x1.b_2(this)
                            .a();

            player.K=false;
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(this, "DhakDhak"), null);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            Uri uri = Uri.parse(streamUrl);
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            mediaItemBuilder.setUri(uri);
            MediaItem mediaItem = mediaItemBuilder.build();
            Assertions.checkNotNull(mediaItem.playbackProperties);
            MediaItem.LocalConfiguration properties = mediaItem.playbackProperties;
            Object tag = properties.tag;
            p mediaSource = new p(
                    properties.uri, dataSourceFactory, extractorsFactory, loadErrorHandlingPolicy, null, 1048576, tag != null ? tag : null, null);

            player.F();
            player.k.e();
            player.d.b(mediaSource);
            player.c();
            player.a(0);
            // This activity is handed to player.d.a here, and onDestroy hands it to player.d.b
            // before the player is dropped.
            player.d.a(this);
            player.a(true);
            playerView = new f.j.a.c.c_2(this);

            // Reads the rotation metadata of the same file to choose how the preview is scaled.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(streamUrl);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            retriever.release();

            // Only the string "0" selects RESIZE_FIT_WIDTH; a missing value (null) or any other
            // angle such as "90" selects RESIZE_NONE.
            if(rotation != null && rotation.equalsIgnoreCase("0")){
                playerView.setPlayerScaleType(d_2.RESIZE_FIT_WIDTH);
            }else{
                playerView.setPlayerScaleType(d_2.RESIZE_NONE);
            }


            playerView.a(player);

            RelativeLayout.LayoutParams  params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            playerView.setLayoutParams(params);
            // The player view fills the wrapper view declared in the layout.
            MovieWrapperView wrapperView= findViewById(R.id.layout_movie_wrapper);
            wrapperView.addView(playerView);
            playerView.onResume();


    } catch (Exception e){
        e.printStackTrace();
    }



}
    @Override
    public void onDestroy() {
        super.onDestroy();

        // player is nulled afterwards, so the null checks in onStart, onRestart and onStop skip it
        // once the activity is destroyed.
        if (player != null) {
            player.d.b(this);
            player.C();
            player = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (player != null) {
            // onStart and onRestart pass true, and onStop passes false, to the same call that
            // preparePlayer makes with true after setup.
            player.a(true);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        if (player != null) {
            player.a(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (player != null) {
            player.a(false);
        }
    }

    public void openVideoInstructions(){


        // videoUrl is the previewed source path, not output-filtered.mp4, so the next screen gets
        // the unfiltered clip's path.
        Intent intent= new Intent(this,VideoInstructions.class);
        intent.putExtra("draft_file",draftFile);
        intent.putExtra("video_url",videoUrl);
        intent.putExtra("old_video_id",videoId);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
    @Override
    public void onBackPressed() {

        // Uses the same reverse slide animation as the Goback button.
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preview_video);
        // Kept so the anonymous listeners below can build paths from getFilesDir.
        context=this;

        trimButton=findViewById(R.id.video_trim);
        // Hidden, and its click listener below does nothing.
        trimButton.setVisibility(View.GONE);
        Intent intent = getIntent();
        if(intent != null) {

            draftFile = intent.getStringExtra("draft_file");
            if (intent.getBooleanExtra("isSlow", false))
            {
                isSlow = intent.getBooleanExtra("isSlow", false);
            }
            if (intent.getDoubleExtra("slowMotion", 0.0) != 0.0)
            {
                slowMotion = intent.getDoubleExtra("slowMotion", 0.0);
            }
            rewind = intent.getBooleanExtra("rewind", false);
        }
        // Reset on each creation because the field is static; otherwise a selection from an
        // earlier instance would carry over.
        currentFilterIndex = 0;
        // isSlow wins over rewind: with both extras true the preview plays output-filtered.mp4.
        if(isSlow){
            videoUrl=context.getFilesDir() +"/"+ "output-filtered.mp4";
        }
        else if(rewind){
            videoUrl=context.getFilesDir() +"/"+ "reversedVideo.mp4";
        }
        else {
            videoUrl=context.getFilesDir() +"/"+ "output2.mp4";
        }
        videoId = intent.getStringExtra("video_id");

        trimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        findViewById(R.id.Goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            }
        });

        findViewById(R.id.next_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                     // render the video only if a filter is applied
                    if(currentFilterIndex==0){
                        try {
                            // slowMotion of exactly 1.0 falls through: with rewind false,
                            // output2.mp4 is copied over output-filtered.mp4 rather than the
                            // played file.
                            if(isSlow && slowMotion!=1.0){
                                // the slowed video is already at output-filtered.mp4
                            }else if(rewind){
                                HttpUtils.copyFile(new File(context.getFilesDir() +"/"+ "reversedVideo.mp4"),new File(context.getFilesDir() +"/"+ "output-filtered.mp4"));
                            }
                            else {
                                HttpUtils.copyFile(new File(context.getFilesDir() +"/"+ "output2.mp4"), new File(context.getFilesDir() +"/"+ "output-filtered.mp4"));
                            }
                             // Reached only after a successful copy; a failed copy goes to the
                             // catch block instead.
                             openVideoInstructions();

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d(AppConstants.TAG,e.toString());
                            // If the copy fails, rendering the played clip with the current filter is
                            // used to produce the file.
                            uploadVideo(videoUrl, context.getFilesDir() +"/"+ "output-filtered.mp4");
                        }
                    }else if(isSlow){
                        // The slowed clip is itself output-filtered.mp4, which the render writes, so it
                        // is rendered from a copy.
                        try {
                            HttpUtils.copyFile(new File(videoUrl), new File(context.getFilesDir() +"/"+ "output-slow.mp4"));
                            uploadVideo(context.getFilesDir() +"/"+ "output-slow.mp4", context.getFilesDir() +"/"+ "output-filtered.mp4");
                        } catch (Exception e) {
                            // If the copy fails, only a toast is shown and nothing is rendered.
                            Log.d(AppConstants.TAG,e.toString());
                            Toast.makeText(Preview_Video_A.this, "Try Again", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        // Any other filter is rendered from the played clip straight into
                        // output-filtered.mp4.
                        uploadVideo(videoUrl, context.getFilesDir() +"/"+ "output-filtered.mp4");
                    }

                    }
                });


    // Runs before the filter list is set up, so playerView is assigned by the time a filter can be
    // selected.
    preparePlayer(videoUrl);

        filterRecyclerView = findViewById(R.id.recylerview);

    filterAdapter = new FilterAdapter(this, filters, new FilterAdapter.OnFilterSelectedListener() {
        @Override
        public void onFilterSelected(View view, int position, FilterType filter) {

            currentFilterIndex = position;

            // A new filter object is created for each selection and applied to the preview only;
            // the output file is produced later by uploadVideo.
            playerView.setGlFilter(FilterType.createFilter(filters.get(position), getApplicationContext()));

            // Rebinds every row so the adapter can redraw which filter is selected.
            filterAdapter.notifyDataSetChanged();
        }
    });

    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    filterRecyclerView.setLayoutManager(layoutManager);
    filterRecyclerView.setAdapter(filterAdapter);

}

    /**
     * This and the listener methods below have empty bodies, so playback state changes and errors
     * don't affect the screen.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onPlayerError(PlaybackException error) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    public void onSeekProcessed() {


    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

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
}
