package c.v;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

// EntityInsertionAdapter under its short name. Room's bind is protected, and the feed's insert (which
// R8 inlined into HomeFragment) binds from outside the adapter, so bind is public here.
public abstract class t<T> extends EntityInsertionAdapter<T> {
    public t(RoomDatabase database) {
        super(database);
    }

    @Override
    public abstract void bind(SupportSQLiteStatement statement, T entity);
}
