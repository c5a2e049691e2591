// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class qc extends AuthRequest {
    public static final Creator<qc> CREATOR = creator(qc.class);
    public String a, c;
    public Boolean b;

    public String zza() {
        return a;
    }
}
