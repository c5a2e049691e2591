// Stand-in for PRDownloader's DownloadRequest: an HTTP download to a file, callbacks on the main thread.
package f.l.o;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import f.l.b_2;
import f.l.c_2;
import f.l.e_2;
import f.l.h_2;

public class a {
    public final d_2 request;
    public e_2 m;
    public c_2 n;
    public f.l.d_2 k;

    public a(d_2 request) {
        this.request = request;
    }

    // start
    public void a(final b_2 listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Unlike PRDownloader, the start listener runs at once on the calling thread, the pause
        // listener is never called, and no download id is returned.
        if (m != null) m.a();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                    if (connection.getResponseCode() / 100 != 2) {
                        throw new java.io.IOException("HTTP " + connection.getResponseCode());
                    }
                    final long total = connection.getContentLengthLong();
                    File file = new File(request.dirPath, request.fileName);
                    file.getParentFile().mkdirs();
                    long done = 0;
                    // The file is written from byte zero each time, with none of PRDownloader's
                    // resuming.
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int read; (read = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, read);
                            done += read;
                            final long current = done;
                            if (k != null && total > 0) main.post(new Runnable() {
                                @Override
                                public void run() {
                                    k.a(new h_2(current, total));
                                }
                            });
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.a();
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.a(new f.l.a(e));
                        }
                    });
                }
            }
        }).start();
    }
}
