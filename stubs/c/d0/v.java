package c.d0;

import androidx.work.WorkRequest;

import java.util.HashSet;
import java.util.Set;

// WorkRequest under its short name, wrapping the real request its builder makes.
public class v {
    public final WorkRequest request;

    public v(WorkRequest request) {
        this.request = request;
    }

    // WorkSpec: the part of the request the app fills in
    public static class Spec {
        public e_2 e;
    }

    // Builder: c is the spec (input e), d the tags
    public abstract static class a {
        public final Spec c = new Spec();
        public final Set<String> d = new HashSet<>();

        // build
        public abstract v a();
    }
}
