package f.r.d.r;

// Stand-in for DatabaseError; the in-process store raises none.
public class c_2 {
}
