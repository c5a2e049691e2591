// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class sc extends AuthRequest {
    public static final Creator<sc> CREATOR = creator(sc.class);
}
