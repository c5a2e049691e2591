package f.r.d.r;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Stand-in for a Realtime Database reference: reads and writes one path of the in-process tree.
public class f_2 extends m_2 {
    f_2(i_2 db, List<String> path) {
        super(db, path, null);
    }

    // child
    public f_2 d(String child) {
        List<String> p = new ArrayList<>(path);
        // The SDK throws on keys holding . # $ [ or ]; this stub accepts any key.
        for (String key : child.split("/")) {
            if (!key.isEmpty()) p.add(key);
        }
        return new f_2(db, p);
    }

    // push: a child under a new time-ordered key
    public f_2 d() {
        return d(i_2.pushId());
    }

    // getKey
    public String b() {
        return key();
    }

    // updateChildren: writes every path of the map at once, then tells the listener
    public Task<Void> a(Map<String, Object> update, b_2 listener) {
        synchronized (db) {
            for (Map.Entry<String, Object> e : update.entrySet()) db.put(d(e.getKey()).path, e.getValue());
            db.changed();
        }
        return done(listener);
    }

    public Task<Void> setValue(Object value) {
        synchronized (db) {
            db.put(path, value);
            db.changed();
        }
        return done(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    Task<Void> done(b_2 listener) {
        if (listener != null) i_2.post(() -> listener.a(null, this));
        return Tasks.forResult(null);
    }

    // CompletionListener
    public interface b_2 {
        void a(c_2 error, f_2 ref);
    }
}
