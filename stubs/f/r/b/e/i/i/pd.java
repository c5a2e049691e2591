// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class pd extends AuthRequest {
    public static final Creator<pd> CREATOR = creator(pd.class);
    public String a;

    public String zza() {
        return a;
    }
}
