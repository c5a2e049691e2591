package f.s.a.e.k;

import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.IOException;

import f.s.a.e.g_2;

// AppendTrack
public class c_2 extends g_2 {
    public c_2(g_2... tracks) throws IOException {
        super(new AppendTrack(real(tracks)));
    }

    private static Track[] real(g_2[] tracks) {
        Track[] result = new Track[tracks.length];
        for (int i = 0; i < tracks.length; i++) {
            result[i] = tracks[i].real;
        }
        return result;
    }
}
