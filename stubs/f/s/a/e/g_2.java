package f.s.a.e;

import com.googlecode.mp4parser.authoring.Track;

// Track: holds the real track.
public class g_2 {
    public final Track real;

    public g_2(Track track) {
        real = track;
    }

    // getHandler
    public String Q() {
        return real.getHandler();
    }

    // getSampleDurations
    public long[] S() {
        return real.getSampleDurations();
    }

    // getTrackMetaData
    public MetaData K() {
        return new MetaData(real.getTrackMetaData().getTimescale());
    }

    // TrackMetaData, as far as callers read it
    public static class MetaData {
        public final long b;

        MetaData(long timescale) {
            b = timescale;
        }
    }
}
