// Stand-in for Firebase Auth's IFirebaseAuthService interface.
package f.r.b.e.i.i;

import android.os.IInterface;

public interface ai extends IInterface {
}
