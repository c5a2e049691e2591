package c.p;

// ViewModelProvider.Factory under its short name.
public interface d0 {
    // create
    b0 a(Class<?> modelClass);
}
