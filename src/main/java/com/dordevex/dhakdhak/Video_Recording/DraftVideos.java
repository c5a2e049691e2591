/*
 * Lists every entry in filesDir/SavedDrafts as a DraftItem (path, name, last-modified time) and
 * passes onItemClick to DraftVideosAdapter as its listener. A tap on the cross view deletes the
 * file and drops its row. Any other tap copies the draft over filesDir/output2.mp4 and opens
 * Preview_Video_A with the draft's path in the "draft_file" extra.
 */
package com.dordevex.dhakdhak.Video_Recording;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevex.dhakdhak.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import app.pager.AppConstants;
import app.video.draft.DraftItem;
import app.video.draft.DraftVideosAdapter;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Drafts saved by the post screen in filesDir/SavedDrafts: a row tap plays the draft in the preview,
 * the cross deletes it.
 */
public class DraftVideos extends AppCompatActivity {
    // Apart from filesDir/Draft, which the record tab clears before each recording.
    public static final String FOLDER = "SavedDrafts";

    /**
     * The cast to this interface in onCreate gives this::onItemClick a target type that is also a
     * DraftItemListener.
     */
    public interface DraftItemClickHandler extends DraftVideosAdapter.DraftItemListener {
        void onItemClick(int position, DraftItem item, View view);
    }

    /**
     * Filled once in onCreate; onItemClick removes from it and then calls notifyDataSetChanged so
     * the rows follow.
     */
    public ArrayList<DraftItem> drafts = new ArrayList<>();
    public DraftVideosAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_videos);
        // listFiles returns null when the folder does not exist yet, for example before any draft
        // was saved, so the list stays empty; entries come in no set order.
        File[] files = new File(getFilesDir(), FOLDER).listFiles();
        if (files != null)
            for (File f : files) {
                DraftItem item = new DraftItem();
                item.filePath = f.getPath();
                item.title = f.getName();
                item.timestamp = f.lastModified();
                drafts.add(item);
            }
        RecyclerView recyclerView = findViewById(R.id.recylerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DraftVideosAdapter(this, drafts, (DraftItemClickHandler) this::onItemClick);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.Goback).setOnClickListener(v -> finish());
    }

    public void onItemClick(int position, DraftItem item, View view) {
        // The cross deletes the file, drops the row and returns, so no preview opens for it.
        if (view.getId() == R.id.cross_btn) {
            new File(item.filePath).delete();
            drafts.remove(item);
            adapter.notifyDataSetChanged();
            return;
        }
        // The preview plays output2.mp4; the draft's path goes along so posting can remove it.
        try {
            // REPLACE_EXISTING is needed because output2.mp4 may already exist; without it
            // Files.copy throws FileAlreadyExistsException and the preview never starts.
            Files.copy(new File(item.filePath).toPath(), new File(getFilesDir(), "output2.mp4").toPath(), StandardCopyOption.REPLACE_EXISTING);
            startActivity(new Intent(this, Preview_Video_A.class).putExtra("draft_file", item.filePath));
        } catch (Exception e) {
            // On a failed copy only a log line is written and the preview is not started.
            Log.d(AppConstants.TAG, e.toString());
        }
    }
}
