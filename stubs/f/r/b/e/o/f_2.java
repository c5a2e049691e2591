package f.r.b.e.o;

// OnFailureListener
public interface f_2 {
    // onFailure
    void a(Exception e);
}
