package f.r.b.b;

// PlaybackParameters: only a parameter type of m1.c_2 methods that no 2.19 callback is routed to.
public class k1 {
}
