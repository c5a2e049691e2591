/*
 * Reads the "video_path", "source" and "output_tag" extras, then runs a VideoExportTask on a new
 * thread with this activity and a shared progress dialog. finishWithPrimary and
 * finishWithSecondary are the two ways out: RESULT_OK back to the caller, or the preview screen.
 * ProfileCopyTask copies a file into the app's external movies folder and has that folder scanned.
 * onFolderReady then points videoPath at the copy, clears source and starts a fresh export.
 */
package com.dordevex.dhakdhak.Video_Recording.GallerySelectedVideo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.dordevex.dhakdhak.Video_Recording.Preview_Video_A;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.pager.AppConstants;
import app.video.export.MediaScanListener;
import app.video.export.VideoExportTask;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Gallery import: remuxes the picked video (extra "video_path") into the app's file, then goes on
 * to the preview (or, with extra "output_tag", back to the caller with output.mp4).
 */
public class GallerySelectedVideo_A extends AppCompatActivity {
    /**
     * Copied from the "source" extra; null when the extra is absent, and set back to null by
     * onFolderReady.
     */
    public String source;
    public String videoPath;
    /**
     * From "output_tag"; null when the caller does not pass it.
     */
    public String outputTag;
    public File scannedDir;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPath = getIntent().getStringExtra("video_path");
        source = getIntent().getStringExtra("source");
        outputTag = getIntent().getStringExtra("output_tag");
        progressDialog = new ProgressDialog(this);
        // Started only after the three extras are read, so the fields are set before the export
        // thread runs.
        new Thread(new VideoExportTask(this, progressDialog)).start();
    }

    public void finishWithPrimary() {
        // No data Intent is attached, so the caller learns only that the result is OK.
        setResult(RESULT_OK);
        finish();
    }

    public void finishWithSecondary() {
        // The preview is started before finish, so back from the preview skips this screen.
        startActivity(new Intent(this, Preview_Video_A.class));
        finish();
    }

    // A "profile" video is first copied to the app's movies folder; the export then runs on the copy.
    public void onFolderReady(File folder) {
        source = null;
        // Keeps only the file name, matching where ProfileCopyTask wrote the copy: a source at
        // /a/b/clip.mp4 becomes <movies folder>/clip.mp4.
        videoPath = new File(folder, new File(videoPath).getName()).getPath();
        // Each call builds a new thread and task; the same progress dialog object is reused.
        new Thread(new VideoExportTask(this, progressDialog)).start();
    }

    public class ProfileCopyTask extends AsyncTask<String, Void, File> {
        public GallerySelectedVideo_A activity;

        public ProfileCopyTask(GallerySelectedVideo_A activity) {
            this.activity = activity;
        }

        @Override
        protected File doInBackground(String... paths) {
            // App-specific external movies folder; the copy keeps the source's file name, and
            // FileOutputStream overwrites a file of that name.
            File folder = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            try (InputStream in = new FileInputStream(paths[0]);
                 OutputStream out = new FileOutputStream(new File(folder, new File(paths[0]).getName()))) {
                byte[] buf = new byte[8192];
                // Copies 8 KB at a time; read returns -1 at end of stream, which ends the loop.
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (Exception e) {
                // A failed copy is only logged; the folder is still returned, so the scan in
                // onPostExecute still runs.
                Log.d(AppConstants.TAG, e.toString());
            }
            return folder;
        }

        @Override
        protected void onPostExecute(File folder) {
            // Scans the folder path, not the copied file; MIME types are left null for the scanner
            // to work out, and MediaScanListener is given this task.
            MediaScannerConnection.scanFile(activity, new String[]{folder.getPath()}, null, new MediaScanListener(this));
        }
    }
}
