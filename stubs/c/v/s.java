package c.v;

// EntityDeletionOrUpdateAdapter under its short name.
public abstract class s<T> extends e0 {
    public s(y database) {
        super(database);
    }
}
