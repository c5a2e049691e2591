// Stand-in for GPUVideo's composing job: copies the input to the output, reporting progress, then completion or failure.
package f.j.a.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class g_2 implements Runnable {
    public final h_2 composer;

    public g_2(h_2 composer) {
        this.composer = composer;
    }

    @Override
    public void run() {
        File src = new File(composer.srcPath);
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(composer.destPath)) {
            byte[] buffer = new byte[65536];
            long done = 0, total = Math.max(1, src.length());
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
                done += read;
                if (composer.h != null) composer.h.a((double) done / total);
            }
        } catch (Exception e) {
            if (composer.h != null) composer.h.a(e);
            return;
        }
        if (composer.h != null) composer.h.a();
    }
}
