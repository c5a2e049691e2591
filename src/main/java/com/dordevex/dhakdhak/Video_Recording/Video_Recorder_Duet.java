/*
 * Records the camera in segments while the original video plays beside it. Recording and playback
 * start together, and stopSegment pauses the original. The done button stops any open segment and
 * hands the activity and a new ProgressDialog to DuetVideoMergeTask on a new thread. processOutput
 * copies a finished file to the preview's path and opens Preview_Video_A with the original's id;
 * finishRecording only closes the screen.
 */
package com.dordevex.dhakdhak.Video_Recording;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.VideoView;

import com.dordevex.dhakdhak.R;

import java.io.File;
import java.util.ArrayList;

import app.camera.VideoCamera;
import app.feed.VideoItem;
import app.hashtag.DuetVideoMergeTask;
import app.pager.AppConstants;
import app.pager.HttpUtils;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Duet: records beside the chosen video (downloaded to filesDir/<videoId> before this opens), joins
 * the segments and opens the preview.
 */
public class Video_Recorder_Duet extends AppCompatActivity {
    /**
     * Deserialized from "data"; its videoId names both the local copy of the original and the id
     * sent to the preview.
     */
    public VideoItem item;
    public VideoView originalView;
    /**
     * Opened in onResume and closed in onPause; each segment it records is added to videoPaths.
     */
    public VideoCamera recorderState = new VideoCamera();
    public ArrayList<String> videoPaths = new ArrayList<>();
    public boolean isRecording;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recorder_duet);
        item = (VideoItem) getIntent().getSerializableExtra("data");
        originalView = findViewById(R.id.original_video);
        // Reads the local copy in filesDir, named by the video's id.
        originalView.setVideoPath(getFilesDir() + "/" + item.videoId);
        findViewById(R.id.record_image).setOnClickListener(v -> {
            if (isRecording) stopSegment();
            else {
                File dir = new File(AppConstants.recordingTempPath);
                dir.mkdirs();
                // Files are duet0.mp4, duet1.mp4 and so on, numbered by the segments already kept.
                recorderState.startRecording(new File(dir, "duet" + videoPaths.size() + ".mp4"));
                // Playback starts with recording and stopSegment pauses it, so the original
                // advances only while the camera records.
                originalView.start();
                isRecording = true;
            }
        });
        findViewById(R.id.done).setOnClickListener(v -> {
            if (isRecording) stopSegment();
            // The stop above runs first, so the last segment is in videoPaths before the merge
            // thread starts.
            new Thread(new DuetVideoMergeTask(this, new ProgressDialog(this))).start();
        });
        findViewById(R.id.Goback).setOnClickListener(v -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        recorderState.open();
    }

    @Override
    public void onPause() {
        // An open segment is stopped, and the original paused, before the camera is released.
        if (isRecording) stopSegment();
        recorderState.close();
        super.onPause();
    }

    public void stopSegment() {
        isRecording = false;
        originalView.pause();
        try {
            // A failed stop leaves the segment out of videoPaths; the original has already been
            // paused.
            videoPaths.add(recorderState.stopRecording().getPath());
        } catch (Exception e) {
            Log.d(AppConstants.tag, e.toString());
        }
    }

    // The joined recording goes to the file the preview plays (output2.mp4); the original's id goes along.
    public void processOutput(String output, String previewFile) {
        try {
            // On a failed copy only a log line is written and the preview is not opened.
            HttpUtils.copyFile(new File(output), new File(previewFile));
            startActivity(new Intent(this, Preview_Video_A.class).putExtra("video_id", item.videoId));
        } catch (Exception e) {
            Log.d(AppConstants.tag, e.toString());
        }
    }

    // The screen was left while joining, so nothing follows.
    public void finishRecording() {
        finish();
    }
}
