// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class nb extends AuthRequest {
    public static final Creator<nb> CREATOR = creator(nb.class);
    public String a, b;

    public String zza() {
        return a;
    }

    public String a() {
        return b;
    }
}
