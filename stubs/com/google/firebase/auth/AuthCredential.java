package com.google.firebase.auth;

// Stand-in for AuthCredential: what FirebaseAuth signs in with.
public abstract class AuthCredential {
}
