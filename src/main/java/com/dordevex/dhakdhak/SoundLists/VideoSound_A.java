package com.dordevex.dhakdhak.SoundLists;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dordevex.dhakdhak.R;

import app.feed.VideoItem;

// The sound screen of a video (extra "data" = the VideoItem): the sound and who posted the video.
public class VideoSound_A extends AppCompatActivity {
    public VideoItem item;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_sound);
        // The "data" extra is expected to hold a VideoItem.
        item = (VideoItem) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.sound_name)).setText(item.soundName);
        ((TextView) findViewById(R.id.username)).setText(item.firstName + " " + item.lastName);
        // The back arrow behaves like the system back press.
        findViewById(R.id.Goback).setOnClickListener(v -> onBackPressed());
    }
}
