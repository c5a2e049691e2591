package f.r.b.e.o;

// OnCompleteListener
public interface e_2<T> {
    void onComplete(j_2<T> task);
}
