/*
 * Handles the server's reply to a download request for one video. It closes the loading dialog,
 * reads the first element of the reply's msg array and, on code "200", downloads its download_url
 * into the app's files directory with a progress dialog. Progress goes to
 * HttpUtils.updateDownloadProgress, and the finished or failed download is passed to a
 * DownloadListener built from this callback. Its fragment and item fields are what that listener
 * uses later.
 */
package com.dordevex.dhakdhak.WatchVideos;

import android.widget.Toast;

import c.z.ApiHelper;

import app.feed.VideoItem;
import app.pager.HttpUtils;
import app.pager.ResponseCallback;

import f.l.c_2;
import f.l.e_2;
import f.l.o.a;
import f.l.o.d_2;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadCallback implements ResponseCallback {
    public final WatchVideos_F fragment;
    public final VideoItem item;

    public DownloadCallback(WatchVideos_F fragment, VideoItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onResponse(String response) {
        // The loading dialog shown by requestDownload is closed before parsing, so it goes away
        // whatever the reply holds.
        HttpUtils.dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("code");

            // Any code other than "200" ends here, with no dialog and no message.
            if (code.equals("200")) {
                JSONObject dataObject = jsonObject.getJSONArray("msg").getJSONObject(0);
                String url = dataObject.getString("download_url");

                if (url != null) {
                    HttpUtils.showProgressDialog(this.fragment.context, false, false);
                    ApiHelper.initializeDownloader(this.fragment.getApplicationContext());
                    // The file name is the video id followed by "no_watermark.mp4", so video 42 is
                    // saved as 42no_watermark.mp4; deleteDownloadedFile builds the same name.
                    d_2 requestBuilder = new d_2(url, this.fragment.context.getFilesDir() + "/", this.item.videoId + "no_watermark.mp4");
                    a prDownloader = new a(requestBuilder);
                    prDownloader.m = new e_2() {
                        @Override
                        public void a() {
                        }
                    };
                    prDownloader.n = new c_2() {
                        @Override
                        public void onPause() {
                        }
                    };
                    prDownloader.k = new f.l.d_2() {
                        @Override
                        public void a(f.l.h_2 progress) {
                            // Multiplying by 100L first keeps the sum in long and keeps precision:
                            // a_4 = 250 and b = 1000 give 25000 / 1000 = 25.
                            long progressPercent = (progress.a_4 * 100L) / progress.b;
                            HttpUtils.updateDownloadProgress((int) progressPercent);
                        }
                    };

                    prDownloader.a(new DownloadListener(this));
                }
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            // Reached when the reply isn't JSON or has no msg array or download_url.
            Toast.makeText(this.fragment.context, "Found Error!", Toast.LENGTH_SHORT).show();
        }
    }
}
