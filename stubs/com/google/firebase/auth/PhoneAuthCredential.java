package com.google.firebase.auth;

// Stand-in for PhoneAuthCredential: a verification id and the code the user typed.
public class PhoneAuthCredential extends AuthCredential {
    final String verificationId;
    final String smsCode;

    public PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
