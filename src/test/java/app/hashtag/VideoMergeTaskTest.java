/*
 * Robolectric tests of the merge tasks that put a separate sound file under a video. They build
 * small ADTS and MP4 inputs on disk with mp4parser in a temporary folder, set a task's audio,
 * video and output paths, and run its merge worker directly on the test thread. The first test
 * reads the written file back with IsoFile to check the track handlers, the length of the cut
 * audio and that the preview activity was started. The second gives SlowMotionMergeTask a missing
 * sound file and checks that, once the main looper runs, the progress dialog is gone and a "Try
 * Again" toast was shown.
 */
package app.hashtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MediaHeaderBox;
import com.coremedia.iso.boxes.TrackBox;
import com.dordevex.dhakdhak.Video_Recording.Preview_Video_A;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.WrappingTrack;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoMergeTaskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // ADTS stream of AAC frames (LC, 44.1 kHz, mono, 1024 samples each) with 4-byte payloads: 43 frames last 1 s.
    private String adts(String name, int frames) throws IOException {
        // Every frame is the same 11 bytes, so the file is frames times 11 bytes long and its
        // duration grows by 1024 samples per frame; 43 frames give 44,032 samples, about 0.998 s
        // at 44.1 kHz.
        File file = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < frames; i++) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, 0x40, 0x01, 0x7F, (byte) 0xFC, 0, 0, 0, 0});
            }
        }
        return file.getPath();
    }

    // 1 s input with a track marked as video (only handler and timing matter to the merge) and its own sound
    private File video() throws IOException {
        Movie input = new Movie();
        // WrappingTrack keeps the AAC samples and timing but reports the "vide" handler, so the
        // merge takes this track as the picture track without a real video stream.
        input.addTrack(new WrappingTrack(new AACTrackImpl(new FileDataSourceImpl(adts("v.aac", 43)))) {
            @Override
            public String getHandler() {
                return "vide";
            }
        });
        // The input's own sound track; the output holds only two tracks, so the merge keeps the
        // picture track and replaces this one with the new audio.
        input.addTrack(new AACTrackImpl(new FileDataSourceImpl(adts("s.aac", 43))));
        File video = tmp.newFile("in.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // DefaultMp4Builder writes both tracks into in.mp4 through the file channel, and
            // try-with-resources closes the stream before the path goes to the task.
            new DefaultMp4Builder().build(input).writeContainer(out.getChannel());
        }
        return video;
    }

    @Test
    public void replacesSoundWithAudioCutToTheVideoLength() throws Exception {
        File video = video();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoMergeTask task = new VideoMergeTask(activity);
        // 130 frames are 133,120 samples, about 3.02 s, roughly three times the video's length.
        task.audioPath = adts("a.aac", 130);
        task.videoPath = video.getPath();
        task.outputPath = new File(tmp.getRoot(), "out.mp4").getPath();

        // Run on the test thread, so the output file is complete when run() returns.
        task.mergeWorker.run();

        List<TrackBox> tracks = new IsoFile(task.outputPath).getMovieBox().getBoxes(TrackBox.class);
        assertEquals(2, tracks.size());
        assertEquals("vide", tracks.get(0).getMediaBox().getHandlerBox().getHandlerType());
        assertEquals("soun", tracks.get(1).getMediaBox().getHandlerBox().getHandlerType());
        // the 3 s of audio are cut to the 1 s video, to within a frame
        MediaHeaderBox audio = tracks.get(1).getMediaBox().getMediaHeaderBox();
        // 43 frames of 1024 samples give 44,032 in sample units; the allowed delta of 1024 lets
        // the cut land one frame to either side.
        assertEquals(43 * 1024, audio.getDuration(), 1024);
        // Once the file is written, the task starts Preview_Video_A from the activity it was
        // given.
        assertEquals(Preview_Video_A.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void slowMotionMergeWithAMissingSoundClosesTheDialogAndSaysSo() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SlowMotionMergeTask task = new SlowMotionMergeTask(activity);
        // Shown first so the test can see the failure path hide it.
        task.progressDialog.show();
        task.audioPath = new File(tmp.getRoot(), "missing.aac").getPath();
        task.videoPath = video().getPath();
        task.outputPath = new File(tmp.getRoot(), "out.mp4").getPath();

        task.mergeWorker.run();
        // Idled so that anything the worker posted to the main thread, here the dismissal and the
        // toast, has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(task.progressDialog.isShowing());
        assertEquals("Try Again", ShadowToast.getTextOfLatestToast());
    }
}
