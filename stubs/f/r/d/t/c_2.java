package f.r.d.t;

// Stand-in for PendingDynamicLinkData: the link the app was opened with.
public class c_2 {
    public final f.r.d.t.e.a a;

    public c_2(f.r.d.t.e.a data) {
        a = data;
    }
}
