/*
 * Merges the duet recording's clip files into one MP4 at AppConstants.outputFilePath while a
 * progress dialog is up. run() posts the dialog's show to the UI thread, then keeps only those
 * videoPaths entries that exist, report a video stream and exceed 3000 bytes. It parses each kept
 * file with mp4parser and joins all sound tracks and all video tracks end to end in file order.
 * After writing, it goes back to the UI thread and calls processOutput or finishRecording
 * depending on recorderState. A failure while parsing, building or writing dismisses the dialog
 * and shows a toast instead.
 */
package app.hashtag;

import android.app.ProgressDialog;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.dordevex.dhakdhak.Video_Recording.Video_Recorder_Duet;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import app.pager.AppConstants;
import com.coremedia.iso.boxes.Container;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DuetVideoMergeTask implements Runnable {

    /**
     * Supplies videoPaths, recorderState and the two completion callbacks, and acts as the Context
     * for metadata reads and the toast.
     */
    public final Video_Recorder_Duet duetActivity;
    /**
     * run() shows this dialog and every exit path dismisses it; it is only touched inside
     * runOnUiThread blocks.
     */
    public final ProgressDialog progressDialog;

    public DuetVideoMergeTask(Video_Recorder_Duet duetActivity, ProgressDialog progressDialog) {
        this.duetActivity = duetActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // The show is posted rather than called, so this thread goes on filtering clips without
        // waiting for the dialog to appear.
        duetActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setMessage("Please wait..");
                progressDialog.show();
            }
        });

        // Keep only existing files that contain video and are not near-empty
        ArrayList<String> files = new ArrayList<>();
        for (int i = 0; i < duetActivity.videoPaths.size(); i++) {
            File f = new File(duetActivity.videoPaths.get(i));
            // A missing path is skipped silently; for an existing one, any retriever error is
            // logged and only that clip is dropped, not the whole merge.
            if (f.exists())
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();

                    Uri uri = Uri.fromFile(f);
                    retriever.setDataSource(duetActivity, uri);
                    String hasVideo = retriever
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
                    // Comparing with "yes".equals makes a null metadata result count as no video.
                    boolean isVideo = "yes".equals(hasVideo);
                    retriever.release();

                    long fileSize = f.length();
                    // Example: a 2500-byte file with video is dropped, while a 3500-byte one is
                    // kept.
                    if (isVideo && fileSize > 3000) {
                        Log.d("resp", "" + duetActivity.videoPaths.get(i));

                        files.add("" + duetActivity.videoPaths.get(i));
                    }
                } catch (Exception e) {
                    Log.d(AppConstants.tag, e.toString());
                }
        }


        try {
            // Builds one Movie per kept file, in order; if no file passed the filter the array is
            // empty and the result below gets no tracks.
            Movie[] moviedata = new Movie[files.size()];
            for (int i = 0; i < files.size(); i++) {
                moviedata[i] = MovieCreator.build(files.get(i));
            }

            List<Track> videoTracks = new LinkedList<Track>();
            List<Track> audioTracks = new LinkedList<Track>();

            // Tracks are grouped by handler type and each group keeps file order, so AppendTrack
            // plays clip 1's samples, then clip 2's, and so on; tracks with other handlers are
            // ignored.
            for (Movie m : moviedata) {
                for (Track t : m.getTracks()) {
                    if (t.getHandler().equals("soun")) {
                        audioTracks.add(t);
                    }
                    if (t.getHandler().equals("vide")) {
                        videoTracks.add(t);
                    }
                }
            }

            Movie result = new Movie();
            // An AppendTrack is added only for a kind that has tracks, so clips without sound give
            // a video-only file.
            if (audioTracks.size() > 0) {
                result.addTrack(new AppendTrack(audioTracks
                        .toArray(new Track[audioTracks.size()])));
            }
            if (videoTracks.size() > 0) {
                result.addTrack(new AppendTrack(videoTracks
                        .toArray(new Track[videoTracks.size()])));
            }

            DefaultMp4Builder builder = new DefaultMp4Builder();
            // One chunk per track: the default chunking writes none for a track under a second long.
            builder.setFragmenter(t -> new long[]{1});
            Container out = builder.build(result);

            String outputFile = AppConstants.outputFilePath;

            // try-with-resources closes the stream and its channel even if writing fails.
            try (FileOutputStream fos = new FileOutputStream(new File(outputFile))) {
                FileChannel fc = fos.getChannel();
                out.writeContainer(fc);
            }

            duetActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    // The dialog is dismissed on the UI thread before continuing. Any exception
                    // above skips this step; the catch below dismisses it then.
                    if (duetActivity.recorderState.isActive())
                        duetActivity.processOutput(AppConstants.outputFilePath, AppConstants.secondaryOutputPath);
                    else
                        duetActivity.finishRecording();
                }
            });
        } catch (Exception e) {
            // Reached from any failure after filtering; the dialog is dismissed and the user asked
            // to try again, and neither completion callback runs.
            e.printStackTrace();
            duetActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    Toast.makeText(duetActivity, "Try Again", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }
}
