// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class jb extends AuthRequest {
    public static final Creator<jb> CREATOR = creator(jb.class);
    public String a, b;

    public String zza() {
        return a;
    }
}
