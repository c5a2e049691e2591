// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class mc extends AuthRequest {
    public static final Creator<mc> CREATOR = creator(mc.class);
    public String a;

    public String zza() {
        return a;
    }
}
