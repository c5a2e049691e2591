/*
 * Click handler for the first offer's button that asks the offers adapter to build and share the
 * referral link.
 */
package app.referral;

import android.view.View;

public class InviteClickListener implements View.OnClickListener {
    public final OffersAdapter adapter;

    public InviteClickListener(OffersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.createShareLink();
    }
}
