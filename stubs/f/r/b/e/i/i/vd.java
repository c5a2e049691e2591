// Stand-in for Firebase Auth's request parcelable (obfuscated name).
package f.r.b.e.i.i;

public class vd extends AuthRequest {
    public static final Creator<vd> CREATOR = creator(vd.class);
    public String a, b;
    public f.r.d.o.a c;
}
