package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.UUID;

import f.r.d.o.k_2;

// Stand-in for PhoneAuthProvider: "sends" a six-digit code by writing the SMS to the log, and hands
// back the verification id it belongs to.
public class PhoneAuthProvider {
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String phone = options.phoneNumber == null ? "" : options.phoneNumber.replaceAll("[\\s-]", "");
        Handler main = new Handler(Looper.getMainLooper());
        if (!phone.matches("\\+\\d{8,15}")) {
            main.post(() -> options.callbacks.onVerificationFailed(new k_2("The format of the phone number provided is incorrect.")));
            return;
        }
        String id = UUID.randomUUID().toString();
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        options.auth.sent.put(id, new String[]{phone, code});
        // The code only goes to the log, never by SMS, and onVerificationCompleted is never
        // called, as Firebase does on auto-retrieval.
        Log.i("PhoneAuthProvider", "SMS to " + phone + ": " + code + " is your verification code.");
        main.post(() -> options.callbacks.onCodeSent(id, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(com.google.firebase.FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
