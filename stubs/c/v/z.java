package c.v;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

// RoomOpenHelper under its short name: creates, recreates and checks the schema through the
// generated delegate.
public class z extends SupportSQLiteOpenHelper.Callback {
    public final q configuration;
    public final a delegate;
    public final String identityHash;
    public final String legacyHash;

    public z(q configuration, a delegate, String identityHash, String legacyHash) {
        super(delegate.a);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        c.x.a.b_2 d = new c.x.a.b_2(db);
        delegate.a(d);
        delegate.c(d);
    }

    // No migrations exist: a version change recreates the tables if the builder allows it.
    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        if (configuration.requireMigration) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
        }
        c.x.a.b_2 d = new c.x.a.b_2(db);
        delegate.b(d);
        delegate.a(d);
    }

    @Override
    public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    // checkIdentity: a file made by another schema is refused; one without Room's master table is
    // validated against the expected tables and then stamped with the identity hash.
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        c.x.a.b_2 d = new c.x.a.b_2(db);
        boolean hasMaster;
        try (Cursor cursor = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'")) {
            hasMaster = cursor.moveToFirst();
        }
        if (hasMaster) {
            String stored = null;
            try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")) {
                if (cursor.moveToFirst()) {
                    stored = cursor.getString(0);
                }
            }
            if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number.");
            }
        } else {
            b_2 result = delegate.g(d);
            if (!result.a) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.b);
            }
            delegate.f(d);
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{identityHash});
        }
        delegate.d(d);
    }

    // Delegate
    public abstract static class a {
        public final int a;

        public a(int version) {
            a = version;
        }

        // createAllTables
        public abstract void a(c.x.a.b_2 db);

        // dropAllTables
        public abstract void b(c.x.a.b_2 db);

        // onCreate
        public abstract void c(c.x.a.b_2 db);

        // onOpen
        public abstract void d(c.x.a.b_2 db);

        // onPreMigrate
        public abstract void e(c.x.a.b_2 db);

        // onPostMigrate
        public abstract void f(c.x.a.b_2 db);

        // onValidateSchema
        public abstract b_2 g(c.x.a.b_2 db);
    }

    // ValidationResult
    public static class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
