package app.video.export;

import android.app.ProgressDialog;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import com.dordevex.dhakdhak.Video_Recording.GallerySelectedVideo.GallerySelectedVideo_A;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;

import app.pager.AppConstants;
import f.r.b.e.i.a.gs2;
import f.s.a.e.d_2;
import f.s.a.e.g_2;
import f.s.a.e.k.c_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Remuxes the selected video's audio and video tracks into a file in app storage, then finishes
 * the activity on the UI thread. Runs off the UI thread; dialog changes are posted back.
 */
public class VideoExportTask implements Runnable {
    public final GallerySelectedVideo_A activity;
    public final ProgressDialog progressDialog;

    public VideoExportTask(GallerySelectedVideo_A activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setMessage("Please wait..");
                progressDialog.show();
            }
        });
        try {
            ArrayList<String> videoList = new ArrayList<String>();
            File myFile = null;
            // For the "profile" source the copy task is started and the dialog dismissed, but
            // myFile stays null, so the retriever call below throws and the catch handles it.
            if (activity.source != null) {
                if (activity.source.equalsIgnoreCase("profile")) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    activity.new ProfileCopyTask(activity).execute(activity.videoPath);
                }
            } else {
                myFile = new File(activity.videoPath);
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(activity, Uri.fromFile(myFile));
            String hasVideo = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
            boolean isVideo = "yes".equals(hasVideo);
            retriever.release();
            // Files of 3000 bytes or less, or with no video stream, are left out; the list is then
            // empty and the output holds no tracks.
            if (isVideo && myFile.length() > 3000) {
                videoList.add(activity.videoPath);
            }

            d_2[] inMovies = new d_2[videoList.size()];

            for (int i = 0; i < videoList.size(); i++) {
                inMovies[i] = gs2.a(videoList.get(i));
            }

            List<g_2> videoTracks = new LinkedList<g_2>();
            List<g_2> audioTracks = new LinkedList<g_2>();

            // split the tracks by handler type and remux them into a new file
            for (d_2 m : inMovies) {
                // Tracks are sorted by handler type: "soun" goes to audio and "vide" goes to
                // video. Other handler types are dropped.
                for (g_2 t : m.b) {
                    if (t.Q().equals("soun")) {
                        audioTracks.add(t);
                    }
                    if (t.Q().equals("vide")) {
                        videoTracks.add(t);
                    }
                }
            }

            d_2 result = new d_2();

            // Each non-empty group is added as one combined track; an empty group adds no track.
            if (audioTracks.size() > 0) {
                result.a(new c_2(audioTracks.toArray(new g_2[audioTracks.size()])));
            }
            if (videoTracks.size() > 0) {
                result.a(new c_2(videoTracks.toArray(new g_2[videoTracks.size()])));
            }

            DefaultMp4Builder builder = new DefaultMp4Builder();
            // One chunk per track: the default chunking writes none for a track under a second long.
            builder.setFragmenter(t -> new long[]{1});
            com.coremedia.iso.boxes.Container out = builder.build(result);

            String outputFilePath = null;

            // outputTag picks both the file name and which finish method runs, so the two checks
            // must stay in step.
            if (activity.outputTag != null) {
                outputFilePath = (activity.getFilesDir() + "/output.mp4");
            } else {
                outputFilePath = (activity.getFilesDir() + "/output2.mp4");
            }

            try (FileOutputStream fos = new FileOutputStream(new File(outputFilePath))) {
                out.writeContainer(fos.getChannel());
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    if (activity.outputTag != null) {
                        activity.finishWithPrimary();
                    } else {
                        activity.finishWithSecondary();
                    }
                }
            });
        } catch (Exception e) {
            Log.d(AppConstants.TAG, e.toString());
            // Called on the worker thread, unlike the posted dismiss above.
            progressDialog.dismiss();
        }
    }
}
