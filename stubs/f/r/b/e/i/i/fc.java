// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class fc extends AuthRequest {
    public static final Creator<fc> CREATOR = creator(fc.class);
}
