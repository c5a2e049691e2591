// Stand-in for GPUVideo's GlFilterGroup: holds the filters it chains.
package f.j.a.b.i;

public class j_2 extends a {
    public final a[] filters;

    public j_2(a... filters) {
        this.filters = filters;
    }
}
