// Stand-in for Firebase Auth's request model passed to the client.
package f.r.b.e.i.i;

public class wj {
    public final String a, b, c;

    public wj(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
