// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class lb extends AuthRequest {
    public static final Creator<lb> CREATOR = creator(lb.class);
    public String a, b;

    public String zza() {
        return a;
    }

    public String a() {
        return b;
    }
}
