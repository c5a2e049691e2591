package f.r.d.o;

// Stand-in for PhoneAuthProvider.OnVerificationStateChangedCallbacks (short name).
public abstract class d0 {
    // onVerificationCompleted
    public abstract void a(a0 credential);

    // onVerificationFailed
    public abstract void a(f.r.d.i_2 error);

    // onCodeSent
    public void a(String verificationId, c0 token) {
    }
}
