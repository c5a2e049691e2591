package app.feed;

import android.util.Log;

/**
 * When dynamic-link lookup fails, the failure is logged and the daily login flow runs instead.
 */
public class DynamicLinkFailureListener implements f.r.b.e.o.f_2 {

       public final HomeFragment holder;

    public DynamicLinkFailureListener(HomeFragment holder) {
        this.holder = holder;
    }
    @Override
    public void a(final Exception e) {
        Log.w("TAG", "getDynamicLink:onFailure", e);
        HomeFragment.runDailyLogin(holder);
    }
}
