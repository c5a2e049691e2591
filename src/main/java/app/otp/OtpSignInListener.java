/*
 * Completes a code-based sign-in for OTPVerification. On success it packs the user's id, mobile
 * and photo into an Intent, returns it with result code 100 and closes the screen. On failure it
 * shows a toast and the screen stays open.
 */
package app.otp;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.dordevex.dhakdhak.otp.OTPVerification;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import f.r.d.o.k0.n0;
import f.r.d.o.k0.p0;
import f.r.d.o.k0.t0;
import f.r.d.o.k_2;

public class OtpSignInListener implements OnCompleteListener<f.r.d.o.e_2> {
    private static final String TAG = "ContentValues";
    public final OTPVerification verification;

    public OtpSignInListener(OTPVerification verification) {
        this.verification = verification;
    }

    @Override
    public void onComplete(Task<f.r.d.o.e_2> task) {
        if (task.isSuccessful()) {
            Log.d(TAG, "signInWithCredential:success");

            t0 user = ((n0) task.getResult()).a;
            p0 userProfile = user.b;
            String fb_id = userProfile.a;
            String fullName = userProfile.c;

            if (fullName != null) {
                int space_index = fullName.indexOf(" ");
                if (space_index >= 0) {
                    fullName.substring(0, space_index);
                    fullName.substring(space_index + 1, fullName.length());
                }
            }

            Uri pic = user.g();
            String mobile = user.b.o;

            // The returned extras are fb_id, fname fixed to "User", lname set to the same fb_id,
            // mobile, and pic, where a null Uri becomes the text "null".
            Intent data = new Intent();
            data.putExtra("fb_id", fb_id);
            data.putExtra("fname", "User");
            data.putExtra("lname", fb_id);
            data.putExtra("mobile", mobile);
            data.putExtra("pic", String.valueOf(pic));

            // setResult must come before finish for the result to reach the launching activity.
            verification.setResult(100, data);
            verification.finish();

        } else {
            // If sign in fails, display a message to the user.
            Log.w(TAG, "signInWithCredential:failure", task.getException());
            if (task.getException() instanceof k_2) {

            }
            Toast.makeText(verification, "Incorrect OTP", Toast.LENGTH_SHORT).show();
        }
    }
}
