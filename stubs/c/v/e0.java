package c.v;

import c.x.a.f_2;

// SharedSQLiteStatement under its short name: compiles its SQL on the database for each use.
public abstract class e0 {
    public final y database;

    public e0(y database) {
        this.database = database;
    }

    // createQuery
    public abstract String c();

    // acquire
    public f_2 a() {
        return new f_2(database.writable().compileStatement(c()));
    }

    // release
    public void a(f_2 statement) {
        try {
            statement.s.close();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
