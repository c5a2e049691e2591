package f.r.b.e.o;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

// Task: holds the real task; listeners get this wrapper back.
public class j_2<T> {
    public final Task<T> real;

    public j_2(Task<T> task) {
        real = task;
    }

    // isSuccessful
    public boolean e() {
        return real.isSuccessful();
    }

    // getResult
    public T b() {
        return real.getResult();
    }

    // getException
    public Exception a() {
        return real.getException();
    }

    // getResult(Class)
    public <X extends Throwable> T a(Class<X> exceptionType) throws X {
        return real.getResult(exceptionType);
    }

    // addOnCompleteListener
    public j_2<T> a(e_2<T> listener) {
        real.addOnCompleteListener(task -> listener.onComplete(this));
        return this;
    }

    public j_2<T> a(Activity activity, e_2<T> listener) {
        real.addOnCompleteListener(activity, task -> listener.onComplete(this));
        return this;
    }

    // addOnSuccessListener
    public j_2<T> a(Activity activity, g_2 listener) {
        real.addOnSuccessListener(activity, listener);
        return this;
    }

    // addOnFailureListener
    public j_2<T> a(Activity activity, f_2 listener) {
        real.addOnFailureListener(activity, listener::a);
        return this;
    }
}
