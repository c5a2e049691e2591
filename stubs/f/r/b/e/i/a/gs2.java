package f.r.b.e.i.a;

import com.google.android.gms.tasks.Tasks;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import java.io.IOException;

import f.r.b.e.o.j_2;
import f.s.a.e.d_2;
import f.s.a.e.g_2;

// Merged static holder: mp4parser's MovieCreator.build and Play services' Tasks.forResult / forException.
public final class gs2 {
    public static d_2 a(String path) throws IOException {
        Movie movie = MovieCreator.build(path);
        d_2 result = new d_2();
        for (Track track : movie.getTracks()) {
            result.b.add(new g_2(track));
        }
        return result;
    }

    public static <T> j_2<T> f(T result) {
        return new j_2<T>(Tasks.forResult(result));
    }

    public static <T> j_2<T> a(Exception e) {
        return new j_2<T>(Tasks.<T>forException(e));
    }
}
