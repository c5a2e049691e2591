/*
 * Handles the end of a code-based sign-in started from OtpActivity. On success it reads the
 * signed-in user's fields and forwards them through the static OtpActivity.otpListener callback;
 * on failure it shows "Incorrect OTP". Both paths close the activity's progress dialog.
 */
package app.otp;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.dordevex.dhakdhak.otp.OtpActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import f.r.d.o.k0.n0;
import f.r.d.o.k0.p0;
import f.r.d.o.k0.t0;
import f.r.d.o.k_2;

public class OtpCompleteListener implements OnCompleteListener<f.r.d.o.e_2> {
    private static final String TAG = "ContentValues";
    public final OtpActivity activity;

    public OtpCompleteListener(OtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<f.r.d.o.e_2> task) {
        if (task.isSuccessful()) {
            Log.d(TAG, "signInWithCredential:success");
            // The result is cast to n0 before reading, so a task result of any other type throws
            // ClassCastException here.
            t0 user = ((n0) task.getResult()).a;
            p0 userProfile = user.b;
            String fb_id = userProfile.a;
            String fullName = userProfile.c;

            String email = userProfile.n;

            if (fullName != null) {
                int space_index = fullName.indexOf(" ");
                if (space_index >= 0) {
                    fullName.substring(0, space_index);
                    fullName.substring(space_index + 1, fullName.length());
                }
            }

            Uri pic = user.g();
            String mobile = user.b.o;

            // The progress dialog is dismissed on success here and on failure below.
            activity.progressDialog.dismiss();
            // Arguments go in this order: fb_id, the literal "User", fb_id again, mobile, the
            // photo as text, then email. String.valueOf turns a null Uri into the text "null".
            OtpActivity.otpListener.onOtpEntered(fb_id, "User", fb_id, mobile, String.valueOf(pic), email);
        } else {
            // If sign in fails, display a message to the user.
            Log.w(TAG, "signInWithCredential:failure", task.getException());
            if (task.getException() instanceof k_2) {

            }
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Incorrect OTP", Toast.LENGTH_SHORT).show();
        }
    }
}
