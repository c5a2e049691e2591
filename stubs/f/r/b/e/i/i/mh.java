// Stand-in for Firebase Auth's callbacks adapter: hands the client's answer to the caller's callbacks.
package f.r.b.e.i.i;

import android.os.RemoteException;
import android.util.Log;

public class mh {
    public final xh a;
    public final String b;

    public mh(xh callbacks, String logTag) {
        a = callbacks;
        b = logTag;
    }

    public void a(String failure) {
        try {
            a.a(failure);
        } catch (RemoteException | NullPointerException e) {
            Log.e(b, "Could not deliver: " + failure, e);
        }
    }
}
