// Stand-in for CustomActivityOnCrash: an uncaught-exception handler that opens the configured error activity.
package e.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class a {
    public static final String EXTRA_CONFIG = "e.a.a.EXTRA_CONFIG";
    public static final String EXTRA_STACK_TRACE = "e.a.a.EXTRA_STACK_TRACE";
    public static e.a.a.h.a b = new e.a.a.h.a();

    // The library installs itself from its manifest provider; manifests aren't merged, so the app calls this.
    public static void install(Context context) {
        final Context app = context.getApplicationContext();
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                e.a.a.h.a config = b;
                // No crash-loop or error-activity check here; the library defers to the previous
                // handler in those cases.
                if (!config.b || config.q == null) {
                    if (previous != null) previous.uncaughtException(thread, error);
                    return;
                }
                StringWriter trace = new StringWriter();
                error.printStackTrace(new PrintWriter(trace));
                Intent intent = new Intent(app, config.q);
                intent.putExtra(EXTRA_CONFIG, config);
                intent.putExtra(EXTRA_STACK_TRACE, trace.toString());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                app.startActivity(intent);
                Process.killProcess(Process.myPid());
            }
        });
    }

    // The config the crash intent carries; null when the activity was not opened by a crash.
    public static e.a.a.h.a a(Intent intent) {
        e.a.a.h.a config = (e.a.a.h.a) intent.getSerializableExtra(EXTRA_CONFIG);
        if (config != null && config.m && intent.getStringExtra(EXTRA_STACK_TRACE) != null) {
            Log.e("e.a.a.a", intent.getStringExtra(EXTRA_STACK_TRACE));
        }
        return config;
    }

    // Restart: open the configured activity in a fresh task and end this process.
    public static void b(Activity activity, e.a.a.h.a config) {
        Intent intent = new Intent(activity, config.r);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        activity.startActivity(intent);
        Process.killProcess(Process.myPid());
    }

    // Close: finish the error screen and end this process.
    public static void a(Activity activity, e.a.a.h.a config) {
        activity.finish();
        Process.killProcess(Process.myPid());
    }
}
