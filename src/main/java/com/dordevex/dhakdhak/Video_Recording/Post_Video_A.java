/*
 * Collects a caption and a privacy choice, then either posts or saves a draft. Posting starts
 * UploadServiceDuet with filesDir/output-filtered.mp4, the caption, the text of choiceText and the
 * "video_id" extra. It then deletes the draft file this screen was opened from, if any, and
 * returns to MainMenuActivity. Saving copies the same output file into the drafts folder under a
 * time-based name.
 */
package com.dordevex.dhakdhak.Video_Recording;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.Main_Menu.MainMenuActivity;
import com.dordevex.dhakdhak.R;
import com.dordevex.dhakdhak.Services.UploadServiceDuet;

import java.io.File;
import java.nio.file.Files;

import app.hashtag.HashtagController;
import app.hashtag.ItemChooserListener;
import app.pager.AppConstants;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Post screen: caption with hashtag suggestions, who can view, then the upload service posts
 * filesDir/output-filtered.mp4 and the feed opens; or the video is kept as a draft.
 */
public class Post_Video_A extends AppCompatActivity {
    public EditText captionEdit;
    public TextView choiceText;
    /**
     * Path of the draft this post came from, via "draft_file"; null when the extra is absent.
     */
    public String draftFile;
    /**
     * From "video_id"; handed to the upload unchanged, null when absent.
     */
    public String videoId;
    /**
     * Owns the adapter shown in the suggestion list and takes the search calls made by the caption
     * watcher.
     */
    public HashtagController hashtagController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_video);
        draftFile = getIntent().getStringExtra("draft_file");
        videoId = getIntent().getStringExtra("video_id");
        captionEdit = findViewById(R.id.caption_edit);
        choiceText = findViewById(R.id.choice_txt);
        hashtagController = new HashtagController(this);
        RecyclerView hashtagList = findViewById(R.id.hashtag_recyclerview);
        hashtagList.setLayoutManager(new LinearLayoutManager(this));
        hashtagList.setAdapter(hashtagController.adapter);

        captionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // A last word that starts with '#' asks for matching hashtags.
            @Override
            public void afterTextChanged(Editable s) {
                // For "nice #ev" the words are ["nice", "#ev"], last is "#ev" and search gets
                // "ev". A trailing space means the word is finished, so last becomes "" and
                // nothing is searched. The same check keeps an all-space text, which split turns
                // into an empty array, from being indexed.
                String[] words = s.toString().split(" ");
                String last = s.toString().endsWith(" ") ? "" : words[words.length - 1];
                // A lone "#" has length 1, so no search runs until a letter follows it.
                if (last.length() > 1 && last.startsWith("#")) hashtagController.search(last.substring(1));
            }
        });
        findViewById(R.id.hashtag_btn).setOnClickListener(v -> {
            // A space goes before the '#' unless the caption is empty or already ends in one: "hi"
            // becomes "hi #", and "" becomes "#".
            captionEdit.append(captionEdit.getText().length() == 0 || captionEdit.getText().toString().endsWith(" ") ? "#" : " #");
            // Moves the cursor past the new '#' so typing continues the tag.
            captionEdit.setSelection(captionEdit.getText().length());
        });
        CharSequence[] choices = {"Public", "Friends", "Private"};
        // The dialog lists the labels in array order; ItemChooserListener receives the activity
        // and the same array.
        findViewById(R.id.linear_who_can_view).setOnClickListener(v ->
                new AlertDialog.Builder(this).setTitle("Who can view").setItems(choices, new ItemChooserListener(this, choices)).show());
        findViewById(R.id.post_btn).setOnClickListener(v -> post());
        findViewById(R.id.draft_btn).setOnClickListener(v -> saveDraft());
        findViewById(R.id.Goback).setOnClickListener(v -> finish());
    }

    public void post() {
        // privacy_type is read from choiceText's current text at tap time, not from a stored
        // index.
        Intent upload = new Intent(this, UploadServiceDuet.class)
                .putExtra("video_path", getFilesDir() + "/output-filtered.mp4")
                .putExtra("description", captionEdit.getText().toString())
                .putExtra("privacy_type", choiceText.getText().toString())
                .putExtra("video_id", videoId);
        // The service is started before the draft is deleted; the upload is given
        // output-filtered.mp4, not the draft file.
        startService(upload);
        if (draftFile != null) new File(draftFile).delete();
        // CLEAR_TOP with NEW_TASK brings MainMenuActivity forward and clears the activities above
        // it in its task, so back does not return to the recording screens.
        startActivity(new Intent(this, MainMenuActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    public void saveDraft() {
        File dir = new File(getFilesDir(), DraftVideos.FOLDER);
        // mkdirs returns false when the folder already exists, which is fine; a real failure
        // surfaces in the copy below.
        dir.mkdirs();
        try {
            // Named by System.currentTimeMillis() so each save gets a new name; without
            // REPLACE_EXISTING, a clash with an existing name would throw.
            Files.copy(new File(getFilesDir(), "output-filtered.mp4").toPath(), new File(dir, System.currentTimeMillis() + ".mp4").toPath());
            Toast.makeText(this, "Saved to drafts", Toast.LENGTH_SHORT).show();
            finish();
        } catch (Exception e) {
            Log.d(AppConstants.TAG, e.toString());
        }
    }
}
