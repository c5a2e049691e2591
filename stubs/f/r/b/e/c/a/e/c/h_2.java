package f.r.b.e.c.a.e.c;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

// Stand-in for Google sign-in's screen: it signs in with the account the caller set here, if any.
public class h_2 {
    public static final Logger a = new Logger();
    // the device's Google account; none by default
    public static GoogleSignInAccount account;

    // the sign-in screen's intent
    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }

    // getSignInResultFromIntent: success with the device's account, else cancelled (12501)
    public static Result a(Intent data) {
        if (data == null || account == null) return new Result(new Status(12501), null);
        n_2.instance.account = account;
        return new Result(Status.RESULT_SUCCESS, account);
    }

    public static class Logger {
        public void a(String message) {
            Log.d("GoogleSignInCommon", message);
        }
    }

    public static class Result {
        public final Status a;
        final GoogleSignInAccount account;

        Result(Status status, GoogleSignInAccount account) {
            a = status;
            this.account = account;
        }

        // getSignInAccount
        public GoogleSignInAccount a() {
            return account;
        }
    }
}
