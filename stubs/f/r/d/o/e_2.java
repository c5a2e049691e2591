package f.r.d.o;

// Stand-in for AuthResult (short name).
public interface e_2 {
}
