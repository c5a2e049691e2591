// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class ld extends AuthRequest {
    public static final Creator<ld> CREATOR = creator(ld.class);
}
