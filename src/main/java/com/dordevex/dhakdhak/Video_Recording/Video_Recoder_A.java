/*
 * Records camera segments into AppConstants.recordingTempPath, counting time on the main thread
 * with a 100 ms ticker. When done is tapped, it joins them with mp4parser on a background thread.
 * Where the joined file goes depends on two choices: a sound picked through SoundList_Main_A, and
 * the slow-motion box. Without a sound the preview opens at once; with one, SlowMotionMergeTask or
 * VideoMergeTask gets the sound and the joined file. A gallery pick is copied to
 * filesDir/gallery.mp4 and handed to GallerySelectedVideo_A.
 */
package com.dordevex.dhakdhak.Video_Recording;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.coremedia.iso.boxes.Container;
import com.dordevex.dhakdhak.R;
import com.dordevex.dhakdhak.SoundLists.SoundList_Main_A;
import com.dordevex.dhakdhak.Video_Recording.GallerySelectedVideo.GallerySelectedVideo_A;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.MultiplyTimeScaleTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.camera.VideoCamera;
import app.hashtag.DismissProgressTask;
import app.hashtag.ShowProgressRunnable;
import app.hashtag.SlowMotionMergeTask;
import app.hashtag.TimeRangeFragment;
import app.hashtag.VideoMergeTask;
import app.pager.AppConstants;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Record tab: records segments with the camera, joins them, puts the chosen sound under them and
 * opens the preview.
 */
public class Video_Recoder_A extends AppCompatActivity {
    /**
     * Cap of 30 s; the progress bar counts in milliseconds, so its max is 30000.
     */
    static final int MAX_SECONDS = 30;
    static final int SOUND_REQUEST = 1, GALLERY_REQUEST = 2;

    public ProgressDialog progressDialog;
    public VideoCamera camera = new VideoCamera();
    /**
     * Segment files in recording order; joinSegments appends their tracks in this order, and the
     * list's size numbers the next segment file.
     */
    public ArrayList<String> videoPaths = new ArrayList<>();
    public boolean isRecording;
    /**
     * Total recorded across all segments; nothing here resets it, so a later segment continues the
     * same bar.
     */
    public int recordedMs;
    /**
     * Point where the ticker stops recording; it starts at 30000 and the time sheet moves it.
     */
    public int endTimeMs = MAX_SECONDS * 1000;
    /**
     * Null until a sound is picked; it decides the joined file's path and which merge runs.
     */
    public String audioPath;
    public ProgressBar progressBar;
    public TextView soundText;
    public CheckBox slowCheck;
    /**
     * Bound to the main looper so the ticker updates the progress bar on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    // Advances the progress every 100 ms while recording and stops at the chosen end time.
    public Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Each tick adds 100 ms, so a full 30 s takes 300 ticks; the >= check stops the
            // segment on the tick that reaches endTimeMs.
            recordedMs += 100;
            progressBar.setProgress(recordedMs);
            if (recordedMs >= endTimeMs) stopSegment();
            else handler.postDelayed(this, 100);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recoder);
        progressDialog = new ProgressDialog(this);
        progressBar = findViewById(R.id.video_progress);
        progressBar.setMax(MAX_SECONDS * 1000);
        soundText = findViewById(R.id.add_music_txt);
        slowCheck = findViewById(R.id.slow_check);
        findViewById(R.id.record_image).setOnClickListener(v -> {
            if (isRecording) stopSegment();
            else startSegment();
        });
        findViewById(R.id.time_btn).setOnClickListener(v -> {
            Bundle args = new Bundle();
            // Offers the next whole second past what is recorded: 4300 ms gives 5, and 0 ms gives
            // 1.
            args.putInt("end_time", recordedMs / 1000 + 1);
            args.putInt("total_time", MAX_SECONDS);
            TimeRangeFragment sheet = new TimeRangeFragment(bundle -> {
                // The sheet's choice, in seconds, becomes the new stop point and recording starts
                // at once; if it is not past recordedMs, startSegment returns without recording.
                endTimeMs = bundle.getInt("end_time") * 1000;
                startSegment();
            });
            sheet.setArguments(args);
            sheet.show(getSupportFragmentManager(), "");
        });
        soundText.setOnClickListener(v -> startActivityForResult(new Intent(this, SoundList_Main_A.class), SOUND_REQUEST));
        findViewById(R.id.upload_layout).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), GALLERY_REQUEST));
        findViewById(R.id.drafts_btn).setOnClickListener(v -> startActivity(new Intent(this, DraftVideos.class)));
        findViewById(R.id.done).setOnClickListener(v -> finishRecording());
        findViewById(R.id.Goback).setOnClickListener(v -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera is opened here and closed in onPause, so it is held only while the screen is
        // in front.
        camera.open();
    }

    @Override
    public void onPause() {
        // An open segment is closed before the camera is released, so its file is finished and
        // kept in videoPaths.
        if (isRecording) stopSegment();
        camera.close();
        super.onPause();
    }

    public void startSegment() {
        // Once the end time is reached, no further segment can start.
        if (recordedMs >= endTimeMs) return;
        File dir = new File(AppConstants.recordingTempPath);
        dir.mkdirs();
        // Named by the current count: the first is segment0.mp4, the next segment1.mp4.
        camera.startRecording(new File(dir, "segment" + videoPaths.size() + ".mp4"));
        isRecording = true;
        // The first tick comes 100 ms after recording starts.
        handler.postDelayed(ticker, 100);
    }

    public void stopSegment() {
        // The ticker is removed first so a pending tick cannot call stopSegment a second time.
        handler.removeCallbacks(ticker);
        isRecording = false;
        try {
            // A segment whose stop fails is left out of videoPaths.
            videoPaths.add(camera.stopRecording().getPath());
        } catch (Exception e) {
            Log.d(AppConstants.tag, e.toString());
        }
    }

    public void finishRecording() {
        if (isRecording) stopSegment();
        if (videoPaths.isEmpty()) {
            Toast.makeText(this, "Record a video first", Toast.LENGTH_SHORT).show();
            return;
        }
        // The join runs off the UI thread; joinSegments posts its UI work back with runOnUiThread.
        new Thread(this::joinSegments).start();
    }

    // Appends the segments' tracks in order; slow motion stretches the video and drops its own sound.
    public void joinSegments() {
        runOnUiThread(new ShowProgressRunnable(this));
        // Read once, so the path choice, the track handling and addSound all agree.
        boolean slow = slowCheck.isChecked();
        // With a sound the joined video is merged on into output2.mp4 (secondaryOutputPath), which the preview plays.
        String joined = audioPath != null ? AppConstants.outputFilePath : slow ? getFilesDir() + "/output-filtered.mp4" : AppConstants.secondaryOutputPath;
        try {
            List<Track> videoTracks = new ArrayList<>(), audioTracks = new ArrayList<>();
            for (String path : videoPaths)
                for (Track t : MovieCreator.build(path).getTracks()) {
                    // Doubled sample durations under the track's own timescale play at half speed.
                    if (t.getHandler().equals("vide")) videoTracks.add(!slow ? t : new MultiplyTimeScaleTrack(t, 2) {
                        @Override
                        public TrackMetaData getTrackMetaData() {
                            return t.getTrackMetaData();
                        }
                    });
                    // A segment's own sound is kept only at normal speed; in slow mode those
                    // tracks are dropped, so sound comes only from a picked audio merged in later.
                    if (t.getHandler().equals("soun") && !slow) audioTracks.add(t);
                }
            // Sound, when present, is added before video, each as one AppendTrack that spans all
            // segments.
            Movie movie = new Movie();
            if (!audioTracks.isEmpty()) movie.addTrack(new AppendTrack(audioTracks.toArray(new Track[0])));
            movie.addTrack(new AppendTrack(videoTracks.toArray(new Track[0])));
            DefaultMp4Builder builder = new DefaultMp4Builder();
            // One chunk per track: the default chunking writes none for a track with a single key frame.
            builder.setFragmenter(track -> new long[]{1});
            Container out = builder.build(movie);
            try (FileOutputStream fos = new FileOutputStream(joined)) {
                out.writeContainer(fos.getChannel());
            }
            // Posted before the finally block's dismiss, and only after the write succeeds.
            runOnUiThread(() -> addSound(joined, slow));
        } catch (Exception e) {
            Log.d(AppConstants.tag, e.toString());
        } finally {
            // Runs on success and failure alike; after a failure nothing further is posted, so no
            // preview opens.
            runOnUiThread(new DismissProgressTask(this));
        }
    }

    public void addSound(String joined, boolean slow) {
        if (audioPath == null) {
            // Without a sound, the joined file is already the one the preview uses; the slow flag
            // and the 0.5 factor go along as extras.
            startActivity(new Intent(this, Preview_Video_A.class).putExtra("isSlow", slow).putExtra("slowMotion", 0.5));
        } else if (slow) {
            // A String[] is handed over as the params array itself, as doInBackground casts it.
            new SlowMotionMergeTask(this).execute((Object[]) new String[]{audioPath, joined, getFilesDir() + "/output-filtered.mp4", "true", "0.5"});
        } else {
            // Parameters in order: sound, joined video, output path, then two empty strings where
            // the slow call passes "true" and "0.5".
            new VideoMergeTask(this).execute((Object[]) new String[]{audioPath, joined, AppConstants.secondaryOutputPath, "", ""});
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, changes nothing.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == SOUND_REQUEST) {
            // Stored for the next join, so a sound picked after recording still applies when done
            // is tapped.
            audioPath = data.getStringExtra("sound_path");
            soundText.setText(data.getStringExtra("sound_name"));
        } else if (requestCode == GALLERY_REQUEST) {
            // The picked video is copied to a file, as the import reads it by path.
            File picked = new File(getFilesDir(), "gallery.mp4");
            // Each pick overwrites filesDir/gallery.mp4.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(picked)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                // Opened only after the copy completes; no "source" extra is set, so the import's
                // source field stays null.
                startActivity(new Intent(this, GallerySelectedVideo_A.class).putExtra("video_path", picked.getPath()));
            } catch (Exception e) {
                // If the copy fails, only a log line is written and the import is not opened.
                Log.d(AppConstants.tag, e.toString());
            }
        }
    }
}
