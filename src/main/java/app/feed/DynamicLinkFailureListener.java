/*
 * Handles a failed dynamic-link lookup by logging a warning and then running
 * HomeFragment.runDailyLogin on the fragment given at construction.
 */
package app.feed;

import android.util.Log;

public class DynamicLinkFailureListener implements com.google.android.gms.tasks.OnFailureListener {

       public final HomeFragment holder;

    public DynamicLinkFailureListener(HomeFragment holder) {
        this.holder = holder;
    }
    @Override
    public void onFailure(final Exception e) {
        Log.w("TAG", "getDynamicLink:onFailure", e);
        HomeFragment.runDailyLogin(holder);
    }
}
