// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class kc extends AuthRequest {
    public static final Creator<kc> CREATOR = creator(kc.class);
}
