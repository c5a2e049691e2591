package f.r.d.r;

// Stand-in for ValueEventListener.
public interface p {
    // onDataChange
    void a(b_2 snapshot);

    // onCancelled
    void a(c_2 error);
}
