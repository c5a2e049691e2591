/*
 * Click handler built from the add-account screen; its constructor keeps nothing and a tap does
 * nothing.
 */
package app.referral;

import android.view.View;

import com.dordevex.dhakdhak.ReferAndEarn.AddAccountActivity;

public class AddAccountClickListener implements View.OnClickListener {


    public AddAccountClickListener(AddAccountActivity activity) {
    }

    @Override
    public void onClick(View v) {
    }
}
