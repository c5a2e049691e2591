// Stand-in for Firebase Auth's request model passed to the client.
package f.r.b.e.i.i;

public class uj {
    public final String a, b, c, d;

    public uj(String a, String b, String c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
