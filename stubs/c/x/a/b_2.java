package c.x.a;

import androidx.sqlite.db.SupportSQLiteDatabase;

// SupportSQLiteDatabase under its short name, wrapping the real one.
public class b_2 {
    public final SupportSQLiteDatabase d;

    public b_2(SupportSQLiteDatabase d) {
        this.d = d;
    }

    // execSQL
    public void b(String sql) {
        d.execSQL(sql);
    }
}
