package c.x.a;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

// SupportSQLiteOpenHelper under its short name, wrapping the framework one.
public class c_2 {
    public final SupportSQLiteOpenHelper h;

    public c_2(SupportSQLiteOpenHelper h) {
        this.h = h;
    }

    // Configuration
    public static class b_2 {
        public final SupportSQLiteOpenHelper.Configuration configuration;

        public b_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory) {
            configuration = new SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory, false);
        }
    }

    // Factory: opens databases through the framework's SQLite
    public static class c {
        public c_2 a(b_2 configuration) {
            return new c_2(new FrameworkSQLiteOpenHelperFactory().create(configuration.configuration));
        }
    }
}
