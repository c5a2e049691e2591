package f.r.b.b.k2;

// Metadata: only a parameter type of an m1.c_2 method that no 2.19 callback is routed to.
public class a {
}
