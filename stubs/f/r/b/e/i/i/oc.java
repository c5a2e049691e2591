// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class oc extends AuthRequest {
    public static final Creator<oc> CREATOR = creator(oc.class);
    public String a;
    public Boolean b;

    public String zza() {
        return a;
    }
}
