// Stand-in for Firebase Auth's request model passed to the client.
package f.r.b.e.i.i;

public class hk {
    public final f.r.d.o.a a;
    public final String b, c;

    public hk(f.r.d.o.a a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
