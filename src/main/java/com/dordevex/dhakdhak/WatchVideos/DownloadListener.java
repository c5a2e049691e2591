/*
 * Receives the end of a download started by DownloadCallback and reaches the WatchVideos_F
 * activity and item through that callback. The no-argument method closes the progress dialog and
 * has the activity scan the file; the one taking an error deletes the file, shows a toast and
 * closes the dialog.
 */
package com.dordevex.dhakdhak.WatchVideos;

import android.widget.Toast;

import app.pager.HttpUtils;

import f.l.a;
import f.l.b_2;

public class DownloadListener implements b_2 {
    public final DownloadCallback callback;

    public DownloadListener(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
        HttpUtils.dismissProgressDialog();
        this.callback.fragment.scanMediaFile(this.callback.item);
    }

    @Override
    public void a(a error) {
        this.callback.fragment.deleteDownloadedFile(this.callback.item);
        Toast.makeText(this.callback.fragment.context, "Found Error!", Toast.LENGTH_SHORT).show();
        HttpUtils.dismissProgressDialog();
    }
}
