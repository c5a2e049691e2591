package f.s.a.e.k;

import com.googlecode.mp4parser.DataSource;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;

import java.io.IOException;

import f.s.a.e.g_2;

// AACTrackImpl
public class b_2 extends g_2 {
    public b_2(DataSource dataSource) throws IOException {
        super(new AACTrackImpl(dataSource));
    }
}
