package f.s.a;

import com.googlecode.mp4parser.FileDataSourceImpl;

import java.io.FileNotFoundException;

// FileDataSourceImpl
public class b_2 extends FileDataSourceImpl {
    public b_2(String path) throws FileNotFoundException {
        super(path);
    }
}
