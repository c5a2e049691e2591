package c.d0;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

// WorkManager under its short name, over the instance the app initialises at start.
public class u {
    public final WorkManager manager;

    public u(WorkManager manager) {
        this.manager = manager;
    }

    // getInstance
    public static u a() {
        return new u(WorkManager.getInstance());
    }

    // enqueue
    public void a(v request) {
        manager.enqueue(request.request);
    }

    // getWorkInfosByTag
    public ListenableFuture<List<WorkInfo>> b(String tag) {
        return manager.getWorkInfosByTag(tag);
    }
}
