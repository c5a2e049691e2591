/*
 * Maps a reference path to a file in the local bucket; getDownloadUrl gives that file's file: URI,
 * not Firebase Storage's https download URL.
 */
package f.r.d.f0;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

// Stand-in for a StorageReference: one path in the stand-in bucket.
public class i_2 {
    final b_2 storage;
    final String path;

    i_2(b_2 storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    // child
    public i_2 a(String child) {
        String p = (path + "/" + child).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new i_2(storage, p);
    }

    public h0 putFile(Uri file) {
        h0 task = new h0(this, null, file, null);
        task.i();
        return task;
    }

    public h0 putBytes(byte[] bytes) {
        h0 task = new h0(this, bytes);
        task.i();
        return task;
    }

    // a file: URL of the kept copy
    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        return Tasks.forResult(Uri.fromFile(file));
    }

    File file() {
        return new File(storage.bucket, path);
    }
}
