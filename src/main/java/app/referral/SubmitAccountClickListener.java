/*
 * Checks the add-account form on a tap, field by field in form order, shows a toast for the first
 * problem only, and calls submitBankDetails just when every check passes.
 */
package app.referral;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.dordevex.dhakdhak.ReferAndEarn.AddAccountActivity;
import com.dordevex.dhakdhak.Utils;

public class SubmitAccountClickListener implements View.OnClickListener {
    public final AddAccountActivity activity;

    public SubmitAccountClickListener(AddAccountActivity adapter) {
        this.activity = adapter;
    }

    @Override
    public void onClick(View v) {
        // Stays false unless the final else is reached, so any failed check skips submission.
        boolean valid = false;

        if (TextUtils.isEmpty(activity.nameField.getText())) {
            Utils.showToast(activity.context, "Enter user name of Bank Account");
        } else if (TextUtils.isEmpty(activity.accountNumberField.getText())) {
            Utils.showToast(activity.context, "Enter Account Number");
        } else if (TextUtils.isEmpty(activity.confirmAccountField.getText())) {
            Utils.showToast(activity.context, "Confirm Account Number");
        } else if (activity.accountNumberField.getText().toString().compareTo(activity.confirmAccountField.getText().toString()) != 0) {
            Utils.showToast(activity.context, "Please enter correct Account Number");
        } else if (TextUtils.isEmpty(activity.ifscField.getText())) {
            // The IFSC code is only checked for being non-empty, not for its format.
            Utils.showToast(activity.context, "Enter IFSC");
        } else if (TextUtils.isEmpty(activity.mobileField.getText())) {
            Utils.showToast(activity.context, "Enter mobile number");
        } else if (activity.mobileField.getText().toString().length() < 10 || !Patterns.PHONE.matcher(activity.mobileField.getText().toString()).matches()) {
            Utils.showToast(activity.context, "Enter valid mobile number");
        } else {
            valid = true;
        }

        // Submitting stays outside the if-chain, so it runs once and only after the whole chain
        // has passed.
        if (valid) {
            activity.submitBankDetails();
        }
    }
}
