/*
 * Click handler that hands a tap on to the add-account screen's onBackPressed, the same path as
 * the system back key.
 */
package app.referral;

import android.view.View;

import com.dordevex.dhakdhak.ReferAndEarn.AddAccountActivity;

public class BackClickListener implements View.OnClickListener {
    public final AddAccountActivity activity;

    public BackClickListener(AddAccountActivity adapter) {
        this.activity = adapter;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
