// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class cd extends AuthRequest {
    public static final Creator<cd> CREATOR = creator(cd.class);
}
