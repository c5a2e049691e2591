// Stand-in for Firebase Auth's Binder stub base: checks the interface token, then dispatches.
package f.r.b.e.i.i;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class c2 extends Binder implements IInterface {
    public c2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(getInterfaceDescriptor());
        return a(code, data, reply, flags);
    }

    public abstract boolean a(int code, Parcel data, Parcel reply, int flags);
}
