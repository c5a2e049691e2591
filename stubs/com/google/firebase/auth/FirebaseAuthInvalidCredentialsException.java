package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

// Stand-in for FirebaseAuthInvalidCredentialsException: a wrong code or a malformed phone number.
public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
