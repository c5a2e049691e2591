// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class ed extends AuthRequest {
    public static final Creator<ed> CREATOR = creator(ed.class);
}
