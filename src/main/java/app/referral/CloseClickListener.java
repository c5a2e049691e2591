/*
 * Click handler for an offer button that finishes the activity behind the offers adapter's
 * context, which must be an Activity for the cast to hold.
 */
package app.referral;

import android.app.Activity;
import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final OffersAdapter adapter;

    public CloseClickListener(OffersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((Activity) adapter.context).finish();
    }
}
