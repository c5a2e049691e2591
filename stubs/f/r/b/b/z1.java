package f.r.b.b;

// Timeline: only a parameter type of m1.c_2 methods that no 2.19 callback is routed to.
public class z1 {
}
