package f.r.d.o.k0;

// Stand-in for the AuthResult the sign-in task gives: the signed-in user.
public class n0 implements f.r.d.o.e_2 {
    public final t0 a;

    public n0(t0 user) {
        a = user;
    }
}
