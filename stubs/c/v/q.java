package c.v;

import android.content.Context;

import c.x.a.c_2;

// DatabaseConfiguration under its short name.
public class q {
    public final c_2.c a;
    public final Context b;
    public final String c;
    // false once the builder allows destroying the data on a version change without migration
    public final boolean requireMigration;

    public q(c_2.c a, Context b, String c, boolean requireMigration) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.requireMigration = requireMigration;
    }
}
