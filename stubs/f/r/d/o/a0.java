package f.r.d.o;

import com.google.firebase.auth.PhoneAuthCredential;

// Stand-in for PhoneAuthCredential (short name).
public class a0 extends PhoneAuthCredential {
    public a0(String verificationId, String smsCode) {
        super(verificationId, smsCode);
    }
}
