/*
 * Runs the export as a Runnable. It shows a progress dialog through the UI thread, checks that the
 * activity's video path is a real video file, and remuxes its tracks with mp4parser into a new MP4
 * in the app's files directory. Back on the UI thread it then dismisses the dialog and finishes
 * the activity. The activity's outputTag picks both the output name and the finish method, so the
 * two choices match, and any exception is logged and only dismisses the dialog.
 */
package app.video.export;

import android.app.ProgressDialog;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import com.dordevex.dhakdhak.Video_Recording.GallerySelectedVideo.GallerySelectedVideo_A;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import app.pager.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class VideoExportTask implements Runnable {
    public final GallerySelectedVideo_A activity;
    public final ProgressDialog progressDialog;

    public VideoExportTask(GallerySelectedVideo_A activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // When run is off the UI thread this is only queued, so the dialog may not be showing yet
        // when the checks below run.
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
            if (activity.source != null) {
                // A "profile" source, in any letter case, closes the dialog and hands the path to
                // ProfileCopyTask.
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
            // Comparing against "yes" first keeps a null metadata value from throwing; a file with
            // no video leaves the list empty.
            boolean isVideo = "yes".equals(hasVideo);
            retriever.release();
            // Files of 3000 bytes or fewer are skipped too; with an empty list the loops below do
            // nothing and result gets no tracks.
            if (isVideo && myFile.length() > 3000) {
                videoList.add(activity.videoPath);
            }

            Movie[] inMovies = new Movie[videoList.size()];

            for (int i = 0; i < videoList.size(); i++) {
                inMovies[i] = MovieCreator.build(videoList.get(i));
            }

            List<Track> videoTracks = new LinkedList<Track>();
            List<Track> audioTracks = new LinkedList<Track>();

            // split the tracks by handler type and remux them into a new file
            for (Movie m : inMovies) {
                for (Track t : m.getTracks()) {
                    // Tracks are grouped by their four-letter handler type; tracks that are
                    // neither sound nor video are dropped.
                    if (t.getHandler().equals("soun")) {
                        audioTracks.add(t);
                    }
                    if (t.getHandler().equals("vide")) {
                        videoTracks.add(t);
                    }
                }
            }

            Movie result = new Movie();

            if (audioTracks.size() > 0) {
                // AppendTrack joins same-kind tracks end to end in list order, so result holds at
                // most one audio and one video track.
                result.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
            }
            if (videoTracks.size() > 0) {
                result.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
            }

            DefaultMp4Builder builder = new DefaultMp4Builder();
            // One chunk per track: the default chunking writes none for a track under a second long.
            builder.setFragmenter(t -> new long[]{1});
            com.coremedia.iso.boxes.Container out = builder.build(result);

            String outputFilePath = null;

            // A non-null outputTag writes output.mp4 and later calls finishWithPrimary; a null one
            // writes output2.mp4 and calls finishWithSecondary.
            if (activity.outputTag != null) {
                outputFilePath = (activity.getFilesDir() + "/output.mp4");
            } else {
                outputFilePath = (activity.getFilesDir() + "/output2.mp4");
            }

            // try-with-resources closes the stream even if writing the container fails.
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
            // Any failure ends here: the activity is not finished, and an output file cut short by
            // a write error stays in place.
            Log.d(AppConstants.TAG, e.toString());
            progressDialog.dismiss();
        }
    }
}
