// Stand-in for GPUVideo's GPUMp4Composer: writes the output file from the input (a copy; no GL filtering here).
package f.j.a.a;

import java.util.concurrent.ExecutorService;

public class h_2 {
    public interface a {
        void a();

        void a(double progress);

        void a(Exception exception);
    }

    public final String srcPath, destPath;
    public f.j.a.b.i.a c;
    public a h;
    public ExecutorService n;

    public h_2(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }
}
