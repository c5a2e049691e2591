// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class vb extends AuthRequest {
    public static final Creator<vb> CREATOR = creator(vb.class);
    public String a;

    public String zza() {
        return a;
    }
}
