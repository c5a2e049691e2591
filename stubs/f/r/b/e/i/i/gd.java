// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class gd extends AuthRequest {
    public static final Creator<gd> CREATOR = creator(gd.class);
}
