package f.r.b.e.i.a;

import com.google.android.gms.tasks.Tasks;

import f.r.b.e.o.j_2;

// Merged static holder: Play services' Tasks.forResult / forException.
public final class gs2 {
    public static <T> j_2<T> f(T result) {
        return new j_2<T>(Tasks.forResult(result));
    }

    public static <T> j_2<T> a(Exception e) {
        return new j_2<T>(Tasks.<T>forException(e));
    }
}
