// Stand-in for Firebase Auth's request parcelables: public fields travel through a Parcel in name order.
package f.r.b.e.i.i;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;

public abstract class AuthRequest implements Parcelable {
    // The pair of strings some requests carry (a verification id and code, or a provider and token).
    public static class Pair implements Serializable {
        public String a, b;

        public Pair(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }

    Field[] fields() {
        Field[] all = Arrays.stream(getClass().getFields()).filter(f -> !Modifier.isStatic(f.getModifiers())).toArray(Field[]::new);
        Arrays.sort(all, Comparator.comparing(Field::getName));
        return all;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // Values go in field-name order with no SafeParcel headers, unlike the library's
            // parcelables, so neither reads the other's parcels.
            for (Field f : fields()) dest.writeValue(f.get(this));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T extends AuthRequest> Creator<T> creator(final Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                try {
                    T request = type.newInstance();
                    for (Field f : request.fields()) f.set(request, source.readValue(AuthRequest.class.getClassLoader()));
                    return request;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                return (T[]) java.lang.reflect.Array.newInstance(type, size);
            }
        };
    }
}
