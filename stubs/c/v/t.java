package c.v;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import c.x.a.f_2;

// EntityInsertionAdapter under its short name. Room's bind is protected, and the feed's insert (which
// R8 inlined into HomeFragment) binds, acquires and releases from outside the adapter, so those three
// are handed on here with the statement under its short name.
public abstract class t<T> extends EntityInsertionAdapter<T> {
    public t(RoomDatabase database) {
        super(database);
    }

    // bind
    public abstract void a(f_2 statement, T entity);

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        a(new f_2(statement), entity);
    }

    // acquire
    public f_2 a() {
        return new f_2(acquire());
    }

    // release
    public void a(f_2 statement) {
        release(statement.s);
    }
}
