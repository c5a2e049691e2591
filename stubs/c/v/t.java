package c.v;

import c.x.a.f_2;

// EntityInsertionAdapter under its short name.
public abstract class t<T> extends e0 {
    public t(y database) {
        super(database);
    }

    // bind
    public abstract void a(f_2 statement, T entity);
}
