package f.r.d.r;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Stand-in for DataSnapshot: a key and a copy of the value under it.
public class b_2 {
    // the indexed node, whose node holds the value
    public final Indexed a;
    final String key;
    final Object value;
    final String orderBy;

    b_2(String key, Object value, String orderBy) {
        this.key = key;
        this.value = value;
        this.orderBy = orderBy;
        a = new Indexed(new Node(value));
    }

    // getChildren: by key, or by the ordering child's value (null, false, true, numbers, text, maps) then key
    public Iterable<b_2> b() {
        List<b_2> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) children.add(new b_2((String) e.getKey(), e.getValue(), null));
        }
        // Without an ordering child, children keep the map's order, while the library sorts them
        // by key.
        if (orderBy != null) children.sort((x, y) -> compare(x.child(orderBy), y.child(orderBy)));
        return children;
    }

    // getKey
    public String c() {
        return key;
    }

    Object child(String name) {
        return value instanceof Map ? ((Map<?, ?>) value).get(name) : null;
    }

    static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        return v instanceof Number ? 3 : v instanceof String ? 4 : 5;
    }

    static int compare(Object x, Object y) {
        int r = Integer.compare(rank(x), rank(y));
        if (r != 0) return r;
        if (x instanceof Number) return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        return x instanceof String ? ((String) x).compareTo((String) y) : 0;
    }

    public static final class Indexed {
        public final Node a;

        Indexed(Node node) {
            a = node;
        }
    }

    public static final class Node {
        final Object value;

        Node(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
