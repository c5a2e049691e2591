package f.r.d.o.k0;

// Stand-in for a user's profile: id, display name, email, phone number.
public class p0 {
    public final String a;
    public final String c;
    public final String n;
    public final String o;

    public p0(String uid, String displayName, String email, String phoneNumber) {
        a = uid;
        c = displayName;
        n = email;
        o = phoneNumber;
    }
}
