package f.s.a.e.k;

import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import f.s.a.e.g_2;

// CroppedTrack
public class f_2 extends g_2 {
    public f_2(g_2 track, long fromSample, long toSample) {
        super(new CroppedTrack(track.real, fromSample, toSample));
    }
}
