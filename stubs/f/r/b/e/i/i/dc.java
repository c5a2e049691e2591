// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class dc extends AuthRequest {
    public static final Creator<dc> CREATOR = creator(dc.class);
    public String a, b;

    public String zza() {
        return a;
    }
}
