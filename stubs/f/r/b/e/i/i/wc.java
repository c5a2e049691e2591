// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class wc extends AuthRequest {
    public static final Creator<wc> CREATOR = creator(wc.class);
    public String a;
}
