package c.v;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

import c.x.a.b_2;
import c.x.a.c_2;

import java.util.Collections;
import java.util.List;
import java.util.Map;

// RoomDatabase under its short name: a small Room runtime on androidx.sqlite's framework helper,
// since the generated AppDatabase_Impl reaches into its fields (g, a_4) and short members.
public abstract class y {
    // callbacks; none are registered by the app
    public List<b> g;
    // the open database, set by the generated onOpen
    public volatile b_2 a_4;
    public c_2 helper;
    public w tracker;

    // createOpenHelper
    public abstract c_2 a(q configuration);

    // createInvalidationTracker
    public abstract w d();

    // getRequiredTypeConverters
    public Map<Class<?>, List<Class<?>>> i() {
        return Collections.emptyMap();
    }

    public void init(q configuration) {
        helper = a(configuration);
        tracker = d();
    }

    public SupportSQLiteDatabase writable() {
        return helper.h.getWritableDatabase();
    }

    // internalInitInvalidationTracker
    public void a(b_2 db) {
        tracker.database = db;
    }

    // assertNotSuspendingTransaction: there are no coroutine transactions here, so nothing to check
    public void b() {
    }

    // beginTransaction
    public void c() {
        writable().beginTransaction();
    }

    // setTransactionSuccessful
    public void n() {
        writable().setTransactionSuccessful();
    }

    // endTransaction
    public void e() {
        writable().endTransaction();
    }

    // Callback
    public static class b {
        public void a() {
        }

        public void b() {
        }

        public void a(b_2 db) {
        }
    }

    // Builder
    public static class a {
        public final Context context;
        public final Class<?> klass;
        public final String name;
        public boolean destructive;

        public a(Context context, Class<?> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        // fallbackToDestructiveMigration
        public a b() {
            destructive = true;
            return this;
        }

        // build: the generated class is the database class's name with _Impl
        public y a() {
            try {
                y db = (y) Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance();
                db.init(new q(new c_2.c(), context, name, !destructive));
                return db;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot find implementation for " + klass.getCanonicalName(), e);
            }
        }
    }
}
