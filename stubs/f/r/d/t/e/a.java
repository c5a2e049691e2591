/*
 * Only the deep link is parcelled; Firebase's DynamicLinkData carries more fields.
 */
package f.r.d.t.e;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for DynamicLinkData: the deep link a dynamic link carries.
public class a implements Parcelable {
    public static final Creator<a> CREATOR = new Creator<a>() {
        @Override
        public a createFromParcel(Parcel in) {
            return new a(in.readString());
        }

        @Override
        public a[] newArray(int size) {
            return new a[size];
        }
    };
    public final String b;

    a(String deepLink) {
        b = deepLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(b);
    }
}
