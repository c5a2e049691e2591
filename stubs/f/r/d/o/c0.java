package f.r.d.o;

import com.google.firebase.auth.PhoneAuthProvider;

// Stand-in for PhoneAuthProvider.ForceResendingToken (short name).
public class c0 extends PhoneAuthProvider.ForceResendingToken {
}
