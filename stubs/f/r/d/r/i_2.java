package f.r.d.r;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

// Stand-in for Firebase Realtime Database (FirebaseDatabase): one in-process tree of plain values
// (maps, String, Long, Double, Boolean) whose listeners hear every change under their path.
public class i_2 {
    static i_2 instance;
    static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    static long lastPushTime;
    static long pushSeq;
    // keys that are 32-bit numbers sort first, by value; then the others as text
    static final Comparator<String> KEYS = (x, y) -> {
        boolean xn = x.matches("-?\\d{1,9}"), yn = y.matches("-?\\d{1,9}");
        if (xn && yn) return Integer.compare(Integer.parseInt(x), Integer.parseInt(y));
        return xn != yn ? (xn ? -1 : 1) : x.compareTo(y);
    };
    final FirebaseApp app;
    final List<m_2.Reg> regs = new ArrayList<>();
    Object root;

    i_2(FirebaseApp app) {
        this.app = app;
    }

    // getInstance
    public static synchronized i_2 c() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new i_2(app);
        return instance;
    }

    // getReference
    public f_2 b() {
        return new f_2(this, new ArrayList<>());
    }

    synchronized Object get(List<String> path) {
        Object node = root;
        for (String key : path) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    synchronized void put(List<String> path, Object value) {
        root = put(root, path, 0, plain(value));
    }

    static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        @SuppressWarnings("unchecked")
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>(KEYS);
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) map.remove(path.get(i));
        else map.put(path.get(i), child);
        return map.isEmpty() ? null : map;
    }

    // after a write: each listener whose data changed hears it
    synchronized void changed() {
        for (m_2.Reg reg : new ArrayList<>(regs)) reg.check();
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // a fresh copy of a value as the tree keeps it; model objects are written by their public fields
    static Object plain(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Double || v instanceof Float) return ((Number) v).doubleValue();
        if (v instanceof Number) return ((Number) v).longValue();
        Map<String, Object> in = new HashMap<>();
        if (v instanceof Map) {
            // Non-String map keys become text here; the SDK's mapper throws on them.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) in.put(String.valueOf(e.getKey()), e.getValue());
        } else if (v instanceof List) {
            for (int i = 0; i < ((List<?>) v).size(); i++) in.put(String.valueOf(i), ((List<?>) v).get(i));
        } else {
            try {
                // Only public fields are written here; the SDK's mapper also reads public getters.
                for (Field f : v.getClass().getFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) in.put(f.getName(), f.get(v));
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        TreeMap<String, Object> out = new TreeMap<>(KEYS);
        for (Map.Entry<String, Object> e : in.entrySet()) {
            Object x = plain(e.getValue());
            if (x != null) out.put(e.getKey(), x);
        }
        return out.isEmpty() ? null : out;
    }

    // a push key: 8 characters of time, then 12 of a sequence, so keys sort in the order they were made
    static synchronized String pushId() {
        long now = System.currentTimeMillis();
        pushSeq = now == lastPushTime ? pushSeq + 1 : new Random().nextLong() >>> 8;
        lastPushTime = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--, now >>>= 6) id[i] = PUSH_CHARS.charAt((int) (now & 63));
        long seq = pushSeq;
        for (int i = 19; i >= 8; i--, seq >>>= 6) id[i] = PUSH_CHARS.charAt((int) (seq & 63));
        return new String(id);
    }
}
