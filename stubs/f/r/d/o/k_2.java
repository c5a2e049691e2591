package f.r.d.o;

import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;

// Stand-in for FirebaseAuthInvalidCredentialsException (short name); the stand-in auth raises this one.
public class k_2 extends FirebaseAuthInvalidCredentialsException {
    public k_2(String message) {
        super(message);
    }
}
