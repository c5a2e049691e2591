package f.h.a;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieBox;

import java.io.IOException;

// IsoFile
public class d_2 extends IsoFile {
    public d_2(String path) throws IOException {
        super(path);
    }

    // getMovieBox
    public MovieBox a() {
        return getMovieBox();
    }
}
