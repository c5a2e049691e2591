// Stand-in for GPUVideo's GlFilter: a filter the GL renderer would apply (plain: it renders nothing).
package f.j.a.b.i;

public class a {
}
