// Stand-in for Firebase Auth's parcel helper: reads a flagged parcelable.
package f.r.b.e.i.i;

import android.os.Parcel;
import android.os.Parcelable;

public final class c3 {
    public static <T> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
