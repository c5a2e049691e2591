/*
 * Lazily builds one shared holder whose disk executor runs submitted tasks one at a time on a
 * single background thread. The nested executor posts tasks to the Android main thread's Handler,
 * so they run there in the order they were posted.
 */
package app.data;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    public static final Object LOCK = new Object();
    public static AppExecutors sInstance;
    public final Executor diskIO;

    // Only the disk executor is kept; the other two are created but not stored.
    public AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
    }

    public static AppExecutors getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                // Checked again under the lock so that two threads that both saw null cannot each
                // create an instance.
                if (sInstance == null) {
                    sInstance = new AppExecutors(Executors.newSingleThreadExecutor(),
                            Executors.newFixedThreadPool(3),
                            new MainThreadExecutor());
                }
            }
        }
        return sInstance;
    }

    public static class MainThreadExecutor implements Executor {
        public Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    }
}
