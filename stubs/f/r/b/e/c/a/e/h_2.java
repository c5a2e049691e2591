package f.r.b.e.c.a.e;

// GoogleSignInClient's switch map: sign-in screen kind (1 fallback, 2 Play services, 3 none) by c() - 1.
public class h_2 {
    public static final int[] a_4 = {1, 2, 3};
}
