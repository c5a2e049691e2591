// Stand-in for Firebase Auth's auth service: codes zh does not check itself go to the client whole.
package f.r.b.e.i.i;

import android.os.Parcelable;

public class qh extends zh {
    public static final String c = "FirebaseAuth";
    public final tf a;

    public qh(tf client) {
        a = client;
    }

    public void a(bc request, xh callbacks) {
        hand(request, callbacks);
    }

    public void a(yc request, xh callbacks) {
        hand(request, callbacks);
    }

    public void a(cd request, xh callbacks) {
        hand(request, callbacks);
    }

    public void a(fc request, xh callbacks) {
        hand(request, callbacks);
    }

    public void a(ic request, xh callbacks) {
        hand(request, callbacks);
    }

    public void a(sc request, xh callbacks) {
        hand(request, callbacks);
    }

    public void a(gd request, xh callbacks) {
        hand(request, callbacks);
    }

    public void a(kc request, xh callbacks) {
        hand(request, callbacks);
    }

    public void a(ed request, xh callbacks) {
        hand(request, callbacks);
    }

    public void a(jd request, xh callbacks) {
        hand(request, callbacks);
    }

    public void a(ld request, xh callbacks) {
        hand(request, callbacks);
    }

    void hand(Parcelable request, xh callbacks) {
        a.a(request, new mh(callbacks, c));
    }
}
