package f.r.d;

// Stand-in for FirebaseException (short name); the real-named one extends it.
public class i_2 extends Exception {
    public i_2(String message) {
        super(message);
    }
}
