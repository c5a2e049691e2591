package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

// Stand-in for PhoneAuthOptions and its builder.
public class PhoneAuthOptions {
    final FirebaseAuth auth;
    String phoneNumber;
    PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    PhoneAuthOptions(FirebaseAuth auth) {
        this.auth = auth;
    }

    public static Builder newBuilder(FirebaseAuth auth) {
        return new Builder(new PhoneAuthOptions(auth));
    }

    public static class Builder {
        final PhoneAuthOptions options;

        Builder(PhoneAuthOptions options) {
            this.options = options;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            options.phoneNumber = phoneNumber;
            return this;
        }

        // No code expires here: a sent code stays good for the process.
        public Builder setTimeout(Long timeout, TimeUnit unit) {
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            options.callbacks = callbacks;
            return this;
        }

        public Builder setActivity(Activity activity) {
            return this;
        }

        /**
         * Nothing is checked and the builder's own object is returned, whereas Firebase's build
         * rejects missing callbacks or a missing timeout.
         */
        public PhoneAuthOptions build() {
            return options;
        }
    }
}
