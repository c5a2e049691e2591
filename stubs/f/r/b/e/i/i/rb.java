// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class rb extends AuthRequest {
    public static final Creator<rb> CREATOR = creator(rb.class);
    public String a, b, c;

    public String zza() {
        return a;
    }

    public String a() {
        return b;
    }
}
