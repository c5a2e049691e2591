// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class pb extends AuthRequest {
    public static final Creator<pb> CREATOR = creator(pb.class);
    public String a, b;

    public String zza() {
        return a;
    }
}
