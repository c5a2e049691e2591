// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class jd extends AuthRequest {
    public static final Creator<jd> CREATOR = creator(jd.class);
}
