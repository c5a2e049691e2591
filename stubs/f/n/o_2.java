package f.n;

import android.content.Context;

// Stand-in for FacebookSdk: keeps the application context it was initialised with.
public class o_2 {
    static Context context;

    // sdkInitialize
    public static void c(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    // getApplicationContext
    public static Context c() {
        if (context == null) throw new k_2("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        return context;
    }
}
