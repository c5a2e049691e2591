package f.r.d.o;

import com.google.firebase.auth.AuthCredential;

// Stand-in for FacebookAuthCredential: a Facebook access token to sign in with.
public class g_2 extends AuthCredential {
    public final String token;

    public g_2(String accessToken) {
        token = accessToken;
    }
}
