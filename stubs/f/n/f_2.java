package f.n;

// Stand-in for Facebook's CallbackManager.
public interface f_2 {
}
