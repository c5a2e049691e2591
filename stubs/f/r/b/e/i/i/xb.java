// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class xb extends AuthRequest {
    public static final Creator<xb> CREATOR = creator(xb.class);
    public Pair a;
    public String b, c;

    public Pair zza() {
        return a;
    }

    public String a() {
        return b;
    }
}
