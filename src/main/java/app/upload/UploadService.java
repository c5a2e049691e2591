/*
 * Warms the player cache with the opening bytes of each feed video on a background thread, then
 * stops itself. Each pass skips items already marked isLoaded or without a URL, so a later start
 * with the same item objects only fetches the new ones. stopSelf(startId) stops the service only
 * if no newer start has arrived since.
 */
package app.upload;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.dordevex.dhakdhak.SimpleClasses.DhakDhak;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;

import java.util.ArrayList;

import app.feed.VideoItem;
import app.pager.AppConstants;

/**
 * Started by the feed on each page change with the feed's videos ("VIDEO_LIST"): loads the start
 * of each video not yet loaded into the player's cache and marks it loaded.
 */
public class UploadService extends Service {
    /**
     * 512 KiB: only the first 524288 bytes of each video are requested.
     */
    static final long PRELOAD_BYTES = 512 * 1024;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ArrayList<VideoItem> videos = (ArrayList<VideoItem>) intent.getSerializableExtra("VIDEO_LIST");
        new Thread(() -> {
            for (VideoItem item : videos) {
                if (item.isLoaded || item.videoUrl == null) continue;
                try {
                    CacheDataSource source = new CacheDataSource(DhakDhak.cache, new DefaultHttpDataSource.Factory().createDataSource());
                    // CacheWriter reads the range through the cache data source, which stores what
                    // it reads; a failure skips the isLoaded mark, so a later start tries that
                    // video again.
                    new CacheWriter(source, new DataSpec(Uri.parse(item.videoUrl), 0, PRELOAD_BYTES), null, null).cache();
                    item.isLoaded = true;
                } catch (Exception e) {
                    Log.d(AppConstants.TAG, e.toString());
                }
            }
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
