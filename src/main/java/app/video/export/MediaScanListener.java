/*
 * Handles a media scan's completion for a ProfileCopyTask: it logs the path and Uri, stores the
 * path as the activity's scannedDir and passes it to onFolderReady.
 */
package app.video.export;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.dordevex.dhakdhak.Video_Recording.GallerySelectedVideo.GallerySelectedVideo_A;

import java.io.File;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final GallerySelectedVideo_A.ProfileCopyTask owner;

    public MediaScanListener(GallerySelectedVideo_A.ProfileCopyTask owner) {
        this.owner = owner;
    }


    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Log what just happened
        Log.i("ExternalStorage", "Scanned " + path + ":");
        Log.i("ExternalStorage", "-> uri=" + uri);

        owner.activity.scannedDir = new File(path);
        // mkdir makes only the last path element; onFolderReady is called whether or not the path
        // exists afterwards.
        if(!owner.activity.scannedDir.exists())
        {
            owner.activity.scannedDir.mkdir();
        }

        owner.activity.onFolderReady(owner.activity.scannedDir);

    }
}
