// Stand-in for Firebase Auth's request model passed to the client.
package f.r.b.e.i.i;

public class nl_2 {
    public final String a, b;

    public nl_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
