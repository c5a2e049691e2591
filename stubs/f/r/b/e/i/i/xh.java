// Stand-in for Firebase Auth's IFirebaseAuthCallbacks: the answer to a call comes back through it.
package f.r.b.e.i.i;

import android.os.IInterface;
import android.os.RemoteException;

public interface xh extends IInterface {
    // onFailure
    void a(String failure) throws RemoteException;
}
