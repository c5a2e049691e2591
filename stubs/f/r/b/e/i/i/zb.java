// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class zb extends AuthRequest {
    public static final Creator<zb> CREATOR = creator(zb.class);
    public Pair a;
    public String b;

    public Pair zza() {
        return a;
    }
}
