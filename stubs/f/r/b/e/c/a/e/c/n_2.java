package f.r.b.e.c.a.e.c;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

// Stand-in for Google sign-in's account store: the last account that signed in, none at first.
public class n_2 {
    static final n_2 instance = new n_2();
    GoogleSignInAccount account;

    public static n_2 a(Context context) {
        return instance;
    }

    // the last signed-in account, while it is still the device's account
    public GoogleSignInAccount b() {
        return account == h_2.account ? account : null;
    }
}
