// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class bc extends AuthRequest {
    public static final Creator<bc> CREATOR = creator(bc.class);
}
