/*
 * Uploads run at once on the calling thread into a local file, and metadata and the resume URI are
 * ignored, unlike Firebase's UploadTask.
 */
package f.r.d.f0;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

// Stand-in for UploadTask: copies a file's or an array's bytes into the bucket under the reference's path.
public class h0 extends a0<h0.b_2> {
    final i_2 ref;
    final Uri file;
    final byte[] bytes;

    public h0(i_2 ref, Object metadata, Uri file, Uri existingUploadUri) {
        this.ref = ref;
        this.file = file;
        bytes = null;
    }

    h0(i_2 ref, byte[] bytes) {
        this.ref = ref;
        file = null;
        this.bytes = bytes;
    }

    @Override
    b_2 run() throws Exception {
        File out = ref.file();
        out.getParentFile().mkdirs();
        try (InputStream in = bytes != null ? new ByteArrayInputStream(bytes)
                : "file".equals(file.getScheme()) ? new FileInputStream(file.getPath())
                : ref.storage.app.context.getContentResolver().openInputStream(file);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
        }
        return new b_2();
    }

    // TaskSnapshot
    public static class b_2 {
    }
}
