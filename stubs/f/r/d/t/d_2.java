package f.r.d.t;

// Stand-in for ShortDynamicLink.
public interface d_2 {
}
