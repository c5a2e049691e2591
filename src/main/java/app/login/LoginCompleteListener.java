package app.login;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.dordevex.dhakdhak.Accounts.Login_A;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import f.r.d.o.k0.n0;
import f.r.d.o.k0.p0;
import f.r.d.o.k0.t0;
import f.r.d.o.k_2;

/**
 * Runs when the sign-in task finishes; on success the profile fields go to prepareSignup, on
 * failure the error is logged and shown.
 */
public class LoginCompleteListener implements OnCompleteListener<f.r.d.o.e_2> {
    private static final String TAG = "ContentValues";
    public final Login_A loginActivity;

    public LoginCompleteListener(Login_A loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onComplete(Task<f.r.d.o.e_2> task) {
        if (task.isSuccessful()) {
            Log.d(TAG, "signInWithCredential:success");

            t0 user = ((n0) task.getResult()).a;
            p0 userProfile = user.b;
            String fb_id = userProfile.a;
            String fname = null;
            String lname = "";
            String fullName = userProfile.c;

            String email = userProfile.n;

            if (fullName != null) {
                // Splits at the first space only: "Ana Maria Silva" gives fname "Ana", lname
                // "Maria Silva"; a name with no space leaves lname empty.
                int space_index = fullName.indexOf(" ");
                if (space_index >= 0) {
                    fname = fullName.substring(0, space_index);
                    lname = fullName.substring(space_index + 1);
                } else {
                    fname = fullName;
                }
            }

            Uri pic = user.g();
            String mobile = user.b.o;

            // The literal "mobile" is passed in place of a variable; the phone number itself
            // follows it.
            loginActivity.prepareSignup(fb_id, fname, lname, String.valueOf(pic), "mobile", mobile, email);

        } else {
            Log.w(TAG, "signInWithCredential:failure", task.getException());
            if (task.getException() instanceof k_2) {

            }
            Toast.makeText(loginActivity, "Authentication failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
