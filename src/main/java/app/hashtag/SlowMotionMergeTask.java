/*
 * Replaces the audio of a recorded MP4 with an AAC file trimmed to the video's length, writes the
 * result, then opens the preview screen with the slow-motion settings. doInBackground passes its
 * strings to startMerge, which stores the paths, the slow flag and the factor in fields and starts
 * a new thread running mergeWorker. The fields are written before that thread starts, so the
 * worker sees them. The worker drops the video's own sound tracks, adds the trimmed AAC track,
 * builds and writes the file, dismisses the dialog and calls openPreview.
 */
package app.hashtag;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.coremedia.iso.IsoFile;
import com.dordevex.dhakdhak.Video_Recording.Preview_Video_A;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import app.pager.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public class SlowMotionMergeTask extends AsyncTask {
    public ProgressDialog progressDialog;
    public Context context;
    public String draftFile;
    public String videoPath;
    public boolean isSlow;
    public double slowMotion;
    public String outputPath;
    public String audioPath;

    public SlowMotionMergeTask(Context context) {
        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
    }

    // Crops the track to the samples that start within the video's duration
    public Track trimTrack(String file, Track track) {

        // The movie header's duration divided by its timescale gives the video length in seconds;
        // for example, 90000 over 6000 is 15.0 s.
        try {

            IsoFile isoFile = new IsoFile(file);
            double lengthInSeconds = (double) isoFile.getMovieBox().getMovieHeaderBox().getDuration() /
                    isoFile.getMovieBox().getMovieHeaderBox().getTimescale();
            isoFile.close();
            long currentSample = 0;
            double currentTime = 0;
            double startTime = 0;
            double endTime = lengthInSeconds;
            long startSample1 = -1;
            long endSample1 = -1;
            double prevTime = -1;

            // Adds up each sample's start time in seconds; endSample1 ends as the last sample
            // whose start is at or before the video length. Because startTime is 0, startSample1
            // becomes 0. Example: AAC samples of 1024 ticks at timescale 44100 last about 0.0232 s
            // each, so for a 1.0 s video sample 43 starts at about 0.998 s and is the last in
            // range, making endSample1 43.
            for (int i = 0; i < track.getSampleDurations().length; i++) {
                long delta = track.getSampleDurations()[i];

                if (currentTime > prevTime && currentTime <= startTime) {
                    startSample1 = currentSample;
                }
                if (currentTime > prevTime && currentTime <= endTime) {
                    endSample1 = currentSample;
                }
                prevTime = currentTime;
                currentTime += (double) delta / (double) track.getTrackMetaData().getTimescale();
                currentSample++;
            }

            Track trimmedTrack = new CroppedTrack(track, startSample1, endSample1);
            return trimmedTrack;


        } catch (IOException e) {
            e.printStackTrace();
        }
        return track;
    }

    @Override
    public void onPostExecute(Object s) {
        super.onPostExecute((String) s);

    }

    /**
     * Expects, in order: audio path, video path, output path, the slow flag as a string, and the
     * slow-motion factor as a decimal string.
     */
    public String startMerge(String... params) {
        try {
            // Any exception from show is swallowed so the merge still starts.
            progressDialog.show();
        } catch (Exception e) {
        }
        audioPath = params[0];
        this.videoPath = params[1];
        this.outputPath = params[2];
        // parseBoolean gives true only for "true", ignoring case; anything else is false.
        isSlow = Boolean.parseBoolean(params[3]);
        slowMotion = Double.parseDouble(params[4]);

        if (params.length == 4)
            draftFile = params[3];

        Log.d("resp", audioPath + "----" + this.videoPath + "-----" + this.outputPath);

        // The merge runs on its own thread, so startMerge and doInBackground return at once and
        // onPostExecute receives null before the file exists.
        new Thread(mergeWorker).start();

        return null;
    }

    public Runnable mergeWorker = new Runnable() {
        @Override
        public void run() {
            try {
                Movie video_file = MovieCreator.build(videoPath);

                List<Track> tracks = new ArrayList<Track>();
                // Only the video's sound tracks are dropped; video and any other handler types are
                // kept, so the AAC file becomes the only audio.
                for (Track track : video_file.getTracks()) {
                    if (!"soun".equals(track.getHandler())) {
                        tracks.add(track);
                    }

                }
                AACTrackImpl track = new AACTrackImpl(new FileDataSourceImpl(audioPath));
                tracks.add(trimTrack(videoPath, track));
                video_file.setTracks(tracks);

                DefaultMp4Builder builder = new DefaultMp4Builder();
                // One chunk per track: the default chunking writes none for a track under a second long.
                builder.setFragmenter(t -> new long[]{1});
                com.coremedia.iso.boxes.Container out = builder.build(video_file);
                // try-with-resources closes the channel, and with it the output file, once writing
                // ends.
                try (FileChannel fc = new FileOutputStream(new File(outputPath)).getChannel()) {
                    out.writeContainer(fc);
                }

                // openPreview sits in finally, so the preview opens even if dismissing the dialog
                // throws.
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    Log.d(AppConstants.tag, e.toString());
                } finally {
                    openPreview();
                }

            } catch (IOException e) {
                e.printStackTrace();
                Log.d(AppConstants.tag, e.toString());
                new Handler(Looper.getMainLooper()).post(() -> {
                    progressDialog.dismiss();
                    Toast.makeText(context, "Try Again", Toast.LENGTH_SHORT).show();
                });
            }

        }
    };

    /**
     * The path extra is the app's files directory plus "/output2.mp4"; draft_file carries
     * draftFile, which stays null unless startMerge assigned it.
     */
    public void openPreview() {
        Intent nextScreen = new Intent(context, Preview_Video_A.class);
        nextScreen.putExtra("path", context.getFilesDir() + "/output2.mp4");
        nextScreen.putExtra("draft_file", draftFile);
        nextScreen.putExtra("isSlow", isSlow);
        nextScreen.putExtra("slowMotion", slowMotion);
        context.startActivity(nextScreen);


    }

    @Override
    public Object doInBackground(Object[] params) {
        startMerge((String[]) params);

        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Shown here on the main thread; the merge worker dismisses it when the file is written.
        progressDialog.show();


    }

}
