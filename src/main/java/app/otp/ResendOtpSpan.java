/*
 * A clickable link in the OTP screen's text, drawn bold in gradient_pink without an underline.
 * Tapping it returns result code 200 with back set to "resend" and the activity's mobileNumber,
 * then closes the activity.
 */
package app.otp;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dordevex.dhakdhak.R;
import com.dordevex.dhakdhak.otp.OtpActivity;

public class ResendOtpSpan extends ClickableSpan {
    public final OtpActivity otpActivity;

    public ResendOtpSpan(OtpActivity otpActivity) {
        this.otpActivity = otpActivity;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass call applies the default link styling first, and the next lines override
        // it.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(ContextCompat.getColor(otpActivity, R.color.gradient_pink));
        ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent();
        intent.putExtra("back", "resend");
        intent.putExtra("mobile", otpActivity.mobileNumber);
        otpActivity.setResult(200, intent);
        otpActivity.finish();
    }
}
