// Stand-in for Firebase Auth's IFirebaseAuthCallbacks proxy: answers go over Binder to another process.
package f.r.b.e.i.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class vh implements xh {
    public final IBinder remote;

    public vh(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void a(String failure) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
            data.writeString(failure);
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
