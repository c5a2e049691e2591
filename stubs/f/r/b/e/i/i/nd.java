// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class nd extends AuthRequest {
    public static final Creator<nd> CREATOR = creator(nd.class);
    public String a, b;
}
