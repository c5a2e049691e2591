// Stand-in for Firebase Auth's auth service: codes zh does not check itself go to the client whole.
package f.r.b.e.i.i;

import android.os.Parcelable;

public class qh extends zh {
    public static final String c = "FirebaseAuth";
    public final tf a;

    public qh(tf client) {
        a = client;
    }

    // Every request type zh hands over whole goes to the client as it is.
    public void a(Parcelable request, xh callbacks) {
        a.a(request, new mh(callbacks, c));
    }
}
