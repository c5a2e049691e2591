package c.p;

// ViewModelProvider.KeyedFactory under its short name.
public abstract class e0 implements d0 {
    // create under a key
    public abstract b0 a(String key, Class<?> modelClass);
}
