// Stand-in for the device camera: "records" real MP4 segments cut from the video that system property dhakdhak.camera.source names.
package app.camera;

import android.os.SystemClock;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoCamera {
    public static final String SOURCE_PROPERTY = "dhakdhak.camera.source";

    public boolean open;
    public File output;
    public long startedAt;
    // Where the next segment starts in the source, so segments follow on like a live picture.
    public double sourcePosition;

    public void open() {
        open = true;
    }

    public void close() {
        open = false;
    }

    public boolean isActive() {
        return open;
    }

    public void startRecording(File output) {
        this.output = output;
        startedAt = SystemClock.uptimeMillis();
    }

    // Writes the seconds recorded since startRecording as one MP4 segment.
    public File stopRecording() throws IOException {
        double seconds = (SystemClock.uptimeMillis() - startedAt) / 1000.0;
        Movie source = MovieCreator.build(System.getProperty(SOURCE_PROPERTY));
        double length = 0;
        for (Track t : source.getTracks())
            length = Math.max(length, (double) t.getDuration() / t.getTrackMetaData().getTimescale());
        if (sourcePosition + seconds > length) sourcePosition = 0;
        // The segment starts on the video's key frame at or before the position, all tracks alike.
        for (Track t : source.getTracks())
            if (t.getSyncSamples() != null) sourcePosition = timeOf(t, syncBefore(t, sampleAt(t, sourcePosition)));
        Movie segment = new Movie();
        for (Track t : source.getTracks()) {
            long from = sampleAt(t, sourcePosition), to = sampleAt(t, sourcePosition + seconds);
            segment.addTrack(new CroppedTrack(t, from, Math.max(to, from + 1)));
        }
        sourcePosition += seconds;
        DefaultMp4Builder builder = new DefaultMp4Builder();
        // One chunk per track: the default chunking writes none for a track with a single key frame.
        builder.setFragmenter(track -> new long[]{1});
        Container out = builder.build(segment);
        try (FileOutputStream fos = new FileOutputStream(output)) {
            out.writeContainer(fos.getChannel());
        }
        return output;
    }

    // Index of the sample playing at the given second.
    static long sampleAt(Track track, double second) {
        long[] durations = track.getSampleDurations();
        int i = 0;
        while (i < durations.length - 1 && timeOf(track, i + 1) <= second) i++;
        return i;
    }

    static long syncBefore(Track track, long sample) {
        long start = 0;
        for (long s : track.getSyncSamples()) if (s - 1 <= sample) start = s - 1;
        return start;
    }

    static double timeOf(Track track, long sample) {
        long sum = 0;
        for (int i = 0; i < sample; i++) sum += track.getSampleDurations()[i];
        return (double) sum / track.getTrackMetaData().getTimescale();
    }
}
