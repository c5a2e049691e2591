package f.n;

// Stand-in for Facebook's AccessToken: a token issued to the local Facebook account.
public class a {
    static a current;
    public final String m;
    final String userId;

    public a(String token, String userId) {
        m = token;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public static a getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(a token) {
        current = token;
    }
}
