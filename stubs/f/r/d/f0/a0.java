package f.r.d.f0;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

// Stand-in for StorageTask: runs its transfer once queued; listeners hear the outcome on the main thread.
public abstract class a0<T> {
    final TaskCompletionSource<T> outcome = new TaskCompletionSource<>();
    boolean queued;

    abstract T run() throws Exception;

    // queue
    public synchronized a0<T> i() {
        if (queued) return this;
        queued = true;
        try {
            // Runs synchronously here, unlike the library.
            outcome.setResult(run());
        } catch (Exception e) {
            outcome.setException(e);
        }
        return this;
    }

    // addOnSuccessListener
    public a0<T> a_5(OnSuccessListener<Object> listener) {
        outcome.getTask().addOnSuccessListener(listener);
        return this;
    }
}
