// Stand-in for Firebase Auth's auth API client: no backend here, so every call is answered as a failure.
package f.r.b.e.i.i;

import android.os.Parcelable;

public class tf {
    public void a(nl_2 request, mh callbacks) {
        unreachable(callbacks);
    }

    public void a(String a, Long b, mh callbacks) {
        unreachable(callbacks);
    }

    public void a(String a, String b, mh callbacks) {
        unreachable(callbacks);
    }

    public void b(String a, String b, mh callbacks) {
        unreachable(callbacks);
    }

    public void a(String a, String b, String c, mh callbacks) {
        unreachable(callbacks);
    }

    public void d(String a, String b, mh callbacks) {
        unreachable(callbacks);
    }

    public void f(String a, mh callbacks) {
        unreachable(callbacks);
    }

    public void f(String a, String b, mh callbacks) {
        unreachable(callbacks);
    }

    public void a(String a, mh callbacks) {
        unreachable(callbacks);
    }

    public void e(String a, mh callbacks) {
        unreachable(callbacks);
    }

    public void b(String a, mh callbacks) {
        unreachable(callbacks);
    }

    public void e(String a, String b, mh callbacks) {
        unreachable(callbacks);
    }

    public void c(String a, String b, mh callbacks) {
        unreachable(callbacks);
    }

    public void b(String a, String b, String c, mh callbacks) {
        unreachable(callbacks);
    }

    public void a(String a, Boolean b, mh callbacks) {
        unreachable(callbacks);
    }

    public void c(String a, mh callbacks) {
        unreachable(callbacks);
    }

    public void a(String a, Boolean b, String c, mh callbacks) {
        unreachable(callbacks);
    }

    public void g(String a, String b, mh callbacks) {
        unreachable(callbacks);
    }

    public void a(Object user, uj request, String a, mh callbacks) {
        unreachable(callbacks);
    }

    public void a(Object user, wj request, mh callbacks) {
        unreachable(callbacks);
    }

    public void a(hk request, mh callbacks) {
        unreachable(callbacks);
    }

    public void a(Parcelable request, mh callbacks) {
        unreachable(callbacks);
    }

    /**
     * Each overload ignores its arguments and ends here with the same failure text, where
     * Firebase's client would send the request to its backend.
     */
    void unreachable(mh callbacks) {
        callbacks.a("Firebase Auth backend not available");
    }
}
