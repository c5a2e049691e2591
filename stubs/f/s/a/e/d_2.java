package f.s.a.e;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;

import java.util.ArrayList;
import java.util.List;

// Movie; callers read and replace its track list (field b) directly, so the builder reads the tracks from it.
public class d_2 extends Movie {
    public List<g_2> b = new ArrayList<g_2>();

    // addTrack
    public void a(g_2 track) {
        b.add(track);
    }

    @Override
    public List<Track> getTracks() {
        List<Track> tracks = new ArrayList<Track>();
        for (g_2 track : b) {
            tracks.add(track.real);
        }
        return tracks;
    }
}
