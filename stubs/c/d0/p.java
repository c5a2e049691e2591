package c.d0;

import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;

import java.util.concurrent.TimeUnit;

// PeriodicWorkRequest under its short name.
public class p extends v {
    public p(PeriodicWorkRequest request) {
        super(request);
    }

    // Builder: makes the real request from the worker, interval, input and tags
    public static class a extends v.a {
        public final PeriodicWorkRequest.Builder builder;

        public a(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit unit) {
            builder = new PeriodicWorkRequest.Builder(workerClass, repeatInterval, unit);
        }

        @Override
        public v a() {
            if (c.e != null) {
                builder.setInputData(c.e.data);
            }
            for (String tag : d) {
                builder.addTag(tag);
            }
            return new p(builder.build());
        }
    }
}
