// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class ad extends AuthRequest {
    public static final Creator<ad> CREATOR = creator(ad.class);
    public String a, b;

    public String zza() {
        return a;
    }
}
