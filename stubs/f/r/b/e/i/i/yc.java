// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class yc extends AuthRequest {
    public static final Creator<yc> CREATOR = creator(yc.class);
}
