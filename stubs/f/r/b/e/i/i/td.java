// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class td extends AuthRequest {
    public static final Creator<td> CREATOR = creator(td.class);
    public Long a;
    public String b;

    public Long zza() {
        return a;
    }

    public String a() {
        return b;
    }
}
