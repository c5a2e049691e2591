/*
 * Listeners are fed from the in-process tree by a main-thread post after each write; with no
 * server or rules, onCancelled and, for child listeners, onChildMoved never fire, unlike Firebase.
 */
package f.r.d.r;

import com.google.firebase.database.ChildEventListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// Stand-in for a Realtime Database Query: a path, maybe ordered by a child, that listeners watch.
public class m_2 {
    final i_2 db;
    final List<String> path;
    final String orderBy;

    m_2(i_2 db, List<String> path, String orderBy) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
    }

    // orderByChild
    public m_2 c(String key) {
        return new m_2(db, path, key);
    }

    // addValueEventListener
    public p b(p listener) {
        add(listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        add(listener);
        return listener;
    }

    // removeEventListener
    public void c(p listener) {
        remove(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        remove(listener);
    }

    void add(Object listener) {
        synchronized (db) {
            Reg reg = new Reg(this, listener);
            db.regs.add(reg);
            reg.check();
        }
    }

    void remove(Object listener) {
        synchronized (db) {
            db.regs.removeIf(reg -> reg.listener == listener);
        }
    }

    String key() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    // One listener on one query; it hears the value at first and then whenever it changes.
    static final class Reg {
        final m_2 query;
        final Object listener;
        Object last;
        boolean heard;

        Reg(m_2 query, Object listener) {
            this.query = query;
            this.listener = listener;
        }

        void check() {
            Object now = i_2.plain(query.db.get(query.path));
            if (heard && Objects.equals(now, last)) return;
            Object before = last;
            last = now;
            heard = true;
            i_2.post(() -> {
                synchronized (query.db) {
                    if (!query.db.regs.contains(this)) return;
                }
                b_2 snapshot = new b_2(query.key(), now, query.orderBy);
                if (listener instanceof p) {
                    ((p) listener).a(snapshot);
                    return;
                }
                ChildEventListener l = (ChildEventListener) listener;
                Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : Collections.emptyMap();
                String previous = null;
                for (b_2 child : snapshot.b()) {
                    Object was = old.get(child.key);
                    if (was == null) l.onChildAdded(child, previous);
                    else if (!was.equals(child.value)) l.onChildChanged(child, previous);
                    previous = child.key;
                }
                Map<?, ?> current = now instanceof Map ? (Map<?, ?>) now : Collections.emptyMap();
                for (Map.Entry<?, ?> e : old.entrySet()) {
                    if (!current.containsKey(e.getKey())) l.onChildRemoved(new b_2((String) e.getKey(), e.getValue(), null));
                }
            });
        }
    }
}
