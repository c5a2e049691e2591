package c.v;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;

// Room's static helpers that R8 merged into MediaSessionCompat (Room.databaseBuilder, DBUtil.query,
// DBUtil.dropFtsSyncTriggers, CursorUtil.getColumnIndexOrThrow); the generated code imports them here.
public class MediaSessionCompat {
    // Room.databaseBuilder
    public static y.a a(Context context, Class<?> klass, String name) {
        return new y.a(context, klass, name);
    }

    // DBUtil.query
    public static Cursor a(y db, a0 query, boolean maybeCopy, CancellationSignal signal) {
        return db.writable().query(query.sql);
    }

    // CursorUtil.getColumnIndexOrThrow
    public static int b(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }

    // DBUtil.dropFtsSyncTriggers
    public static void a(c.x.a.b_2 db) {
        List<String> triggers = new ArrayList<>();
        try (Cursor cursor = db.d.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")) {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        }
        for (String trigger : triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                db.b("DROP TRIGGER IF EXISTS " + trigger);
            }
        }
    }
}
