// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class ic extends AuthRequest {
    public static final Creator<ic> CREATOR = creator(ic.class);
}
