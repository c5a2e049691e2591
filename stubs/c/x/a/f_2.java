package c.x.a;

import androidx.sqlite.db.SupportSQLiteStatement;

// SupportSQLiteStatement under its short name, wrapping the real one.
public class f_2 {
    public final SupportSQLiteStatement s;

    public f_2(SupportSQLiteStatement s) {
        this.s = s;
    }

    public void a(int index) {
        s.bindNull(index);
    }

    public void a(int index, long value) {
        s.bindLong(index, value);
    }

    public void a(int index, String value) {
        s.bindString(index, value);
    }

    public void a(int index, double value) {
        s.bindDouble(index, value);
    }

    // executeUpdateDelete
    public int y() {
        return s.executeUpdateDelete();
    }

    // executeInsert
    public long z() {
        return s.executeInsert();
    }
}
