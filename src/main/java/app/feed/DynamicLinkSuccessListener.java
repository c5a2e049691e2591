/*
 * Handles a finished dynamic-link lookup. If the result holds a link string, it parses it and
 * hands the link's user_id query parameter to HomeFragment.saveReferralId; in every other case it
 * runs runDailyLogin, just as the failure listener does.
 */
package app.feed;

import android.net.Uri;
import android.util.Log;

public class DynamicLinkSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Object> {

    public final HomeFragment holder;

    @Override
    public void onSuccess(Object result) {
        f.r.d.t.c_2 pendingDynamicLinkData = (f.r.d.t.c_2) result;
        Uri deepLink = null;
        // A null result, a null inner field or a null link string each leave deepLink null, so
        // control falls through to runDailyLogin.
        if (pendingDynamicLinkData != null) {
            f.r.d.t.e.a linkData = pendingDynamicLinkData.a;
            if (linkData != null) {
                String link = linkData.b;
                if (link != null) {
                    deepLink = Uri.parse(link);
                }
            }
        }
        if (deepLink != null) {
            // Extract invite
            String deeplink = deepLink.getPath();
            Log.e("deep link from invite", deeplink);
            // Handle the deep link.
            final String user_id = deepLink.getQueryParameter("user_id");
            Log.e("user id get from invite", "" + user_id);
            HomeFragment.saveReferralId(holder, user_id);
        } else {
            HomeFragment.runDailyLogin(holder);
        }

    }

    public DynamicLinkSuccessListener(HomeFragment holder) {
        this.holder = holder;
    }

}
