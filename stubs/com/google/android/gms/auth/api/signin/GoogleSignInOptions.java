package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

// Stand-in for Google sign-in options: the scopes asked for.
public class GoogleSignInOptions {
    // the email scope
    public static final Scope t = new Scope("email");
    // DEFAULT_SIGN_IN
    public static final GoogleSignInOptions x = new GoogleSignInOptions(new HashSet<>(Arrays.asList(new Scope("openid"), new Scope("profile"))));
    public final Set<Scope> scopes;

    GoogleSignInOptions(Set<Scope> scopes) {
        this.scopes = scopes;
    }

    // Builder
    public static class a {
        public final Set<Scope> a;

        public a(GoogleSignInOptions options) {
            a = new HashSet<>(options.scopes);
        }

        // build
        public GoogleSignInOptions a() {
            return new GoogleSignInOptions(a);
        }
    }
}
