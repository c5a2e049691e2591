package c.v;

import c.x.a.b_2;

import java.util.Map;
import java.util.Set;

// InvalidationTracker under its short name. Nothing in the app observes tables, so it only keeps
// the tables it tracks and the database it was initialised with.
public class w {
    public final String[] tables;
    public b_2 database;

    public w(y db, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
        this.tables = tables;
    }
}
