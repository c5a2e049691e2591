package com.google.firebase;

// Stand-in for FirebaseException; it extends the short name so the short-named checks see it too.
public class FirebaseException extends f.r.d.i_2 {
    public FirebaseException(String message) {
        super(message);
    }
}
