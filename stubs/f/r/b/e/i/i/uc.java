// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class uc extends AuthRequest {
    public static final Creator<uc> CREATOR = creator(uc.class);
    public String a;
}
