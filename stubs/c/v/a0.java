package c.v;

// RoomSQLiteQuery under its short name: a query without arguments (the only kind the app runs).
public class a0 {
    public final String sql;

    public a0(String sql) {
        this.sql = sql;
    }

    // acquire
    public static a0 a(String sql, int argCount) {
        return new a0(sql);
    }

    // release: queries are not pooled here, so there is nothing to hand back
    public void b() {
    }
}
