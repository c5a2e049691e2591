/*
 * Uploads a recorded video together with the video_id extra, sent as duet_video_id. onStartCommand
 * first stores a base64 thumbnail of the first frame in preferences and broadcasts "uploadVideo"
 * so receivers can show it. It then posts the whole file base64-encoded with the description and
 * privacy. When the reply arrives on the main thread, it shows the result as a toast, stops the
 * service and broadcasts again.
 */
package com.dordevex.dhakdhak.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.IBinder;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;

import app.pager.AppConstants;
import app.pager.HttpUtils;
import c.z.ApiHelper;

/**
 * Uploads a posted video (extras from Post_Video_A). While it runs, the feed shows the upload
 * banner with the video's first frame; "uploadVideo" broadcasts tell the feed to look again.
 */
public class UploadServiceDuet extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String path = intent.getStringExtra("video_path");
        String thumb = "";
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            // getFrameAtTime(0) gives a frame at or near the start; a null frame or any failure
            // leaves the thumbnail as "".
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame != null) thumb = HttpUtils.encodeBitmap(frame);
        } catch (Exception e) {
            Log.d(AppConstants.TAG, e.toString());
        }
        // Saved before the first broadcast, so a receiver that reads the preference finds this
        // thumbnail.
        getSharedPreferences("pref_name", Context.MODE_PRIVATE).edit().putString("uploading_video_thumb", thumb).apply();
        sendBroadcast(new Intent("uploadVideo"));

        JSONObject params = new JSONObject();
        try {
            params.put("fb_id", getSharedPreferences("pref_name", Context.MODE_PRIVATE).getString("u_id", ""));
            params.put("description", intent.getStringExtra("description"));
            params.put("privacy_type", intent.getStringExtra("privacy_type"));
            params.put("duet_video_id", intent.getStringExtra("video_id"));
            // The whole file is read into memory and encoded in one piece; if it cannot be read,
            // the exception also skips the thum entry and the request goes out without either.
            params.put("video", new JSONObject().put("file_data", Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP)));
            params.put("thum", new JSONObject().put("file_data", thumb));
        } catch (Exception e) {
            Log.d(AppConstants.TAG, e.toString());
        }
        ApiHelper.post(this, HttpUtils.API + "uploadVideo", params, response -> {
            Toast.makeText(this, uploaded(response) ? "Video uploaded" : "Upload failed", Toast.LENGTH_SHORT).show();
            stopSelf();
            sendBroadcast(new Intent("uploadVideo"));
        });
        return START_NOT_STICKY;
    }

    /**
     * True only for a JSON reply whose code is "200"; the empty body from an unreachable server
     * fails to parse and counts as a failure.
     */
    static boolean uploaded(String response) {
        try {
            return new JSONObject(response).optString("code").equals("200");
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
