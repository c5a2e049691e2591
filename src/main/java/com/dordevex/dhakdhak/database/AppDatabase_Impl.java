package com.dordevex.dhakdhak.database;

import android.content.Context;
import c.v.MediaSessionCompat;

import app.data.BaseDao;
import app.data.HomeDao;

import c.v.q;
import c.v.w;
import c.v.z;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile BaseDao _homeDao;

  @Override
  public c.x.a.c_2 a(q configuration) {
    // The 5 is the schema version. Raising it without a matching migration leads to the
    // drop-and-recreate path below, which deletes all stored rows.
    final z _openCallback = new z(configuration, new z.a(5) {
      @Override
      public void a(final c.x.a.b_2 _db) {
        _db.b("CREATE TABLE IF NOT EXISTS `Home_Get_Set` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fb_id` TEXT, `username` TEXT, `first_name` TEXT, `last_name` TEXT, `profile_pic` TEXT, `verified` TEXT, `share` TEXT, `is_follow` TEXT, `title` TEXT, `video_id` TEXT, `video_description` TEXT, `video_url` TEXT, `gif` TEXT, `thum` TEXT, `created_date` TEXT, `sound_id` TEXT, `sound_name` TEXT, `sound_pic` TEXT, `sound_url_acc` TEXT, `sound_url_mp3` TEXT, `liked` TEXT, `like_count` TEXT, `video_comment_count` TEXT, `views` TEXT, `allow_duet` TEXT, `allow_comments` TEXT, `video_verified` TEXT, `final_approve_status` TEXT, `type` INTEGER NOT NULL, `isAd` INTEGER NOT NULL, `headline` TEXT, `store` TEXT, `starRating` REAL, `advertiser` TEXT, `callToAction` TEXT, `body` TEXT)");
        _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash must equal the first hash passed after the callback. If they differ,
        // the stored schema is treated as belonging to a different schema.
        _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dae3a008314650fca78623f36fb9d0fe')");
      }

      @Override
      public void b(final c.x.a.b_2 _db) {
        // Dropping the table discards every cached row. This runs when the schema is recreated
        // rather than migrated.
        _db.b("DROP TABLE IF EXISTS `Home_Get_Set`");
        // The callback list may be null when no callbacks were registered, so each loop over it is
        // guarded.
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).b();
          }
        }
      }

      @Override
      public void c(final c.x.a.b_2 _db) {
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).a();
          }
        }
      }

      @Override
      public void d(final c.x.a.b_2 _db) {
        // The open database is stored before the internal setup call and the user callbacks run,
        // so those can already reach it through this instance.
        AppDatabase_Impl.this.a_4 = _db;
        AppDatabase_Impl.this.a(_db);
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(final c.x.a.b_2 _db) {
      }

      @Override
      public void f(final c.x.a.b_2 _db) {
        MediaSessionCompat.a(_db);
      }

      @Override
      public z.b_2 g(final c.x.a.b_2 _db) {
        // The initial capacity of 37 matches the 37 columns declared in the CREATE TABLE statement
        // above.
        final HashMap<String, c.v.h0.c_2.a> _columnsHome_Get_Set = new HashMap<String, c.v.h0.c_2.a>(37);
        // Only id has primary-key position 1. Every other column uses 0, meaning it is not part of
        // the key.
        _columnsHome_Get_Set.put("id", new c.v.h0.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsHome_Get_Set.put("fb_id", new c.v.h0.c_2.a("fb_id", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("username", new c.v.h0.c_2.a("username", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("first_name", new c.v.h0.c_2.a("first_name", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("last_name", new c.v.h0.c_2.a("last_name", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("profile_pic", new c.v.h0.c_2.a("profile_pic", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("verified", new c.v.h0.c_2.a("verified", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("share", new c.v.h0.c_2.a("share", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("is_follow", new c.v.h0.c_2.a("is_follow", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("title", new c.v.h0.c_2.a("title", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("video_id", new c.v.h0.c_2.a("video_id", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("video_description", new c.v.h0.c_2.a("video_description", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("video_url", new c.v.h0.c_2.a("video_url", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("gif", new c.v.h0.c_2.a("gif", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("thum", new c.v.h0.c_2.a("thum", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("created_date", new c.v.h0.c_2.a("created_date", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("sound_id", new c.v.h0.c_2.a("sound_id", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("sound_name", new c.v.h0.c_2.a("sound_name", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("sound_pic", new c.v.h0.c_2.a("sound_pic", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("sound_url_acc", new c.v.h0.c_2.a("sound_url_acc", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("sound_url_mp3", new c.v.h0.c_2.a("sound_url_mp3", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("liked", new c.v.h0.c_2.a("liked", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("like_count", new c.v.h0.c_2.a("like_count", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("video_comment_count", new c.v.h0.c_2.a("video_comment_count", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("views", new c.v.h0.c_2.a("views", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("allow_duet", new c.v.h0.c_2.a("allow_duet", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("allow_comments", new c.v.h0.c_2.a("allow_comments", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("video_verified", new c.v.h0.c_2.a("video_verified", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("final_approve_status", new c.v.h0.c_2.a("final_approve_status", "TEXT", false, 0, null, 1));
        // type and isAd are marked not-null here because the CREATE TABLE statement declares them
        // INTEGER NOT NULL. The two must stay in step.
        _columnsHome_Get_Set.put("type", new c.v.h0.c_2.a("type", "INTEGER", true, 0, null, 1));
        _columnsHome_Get_Set.put("isAd", new c.v.h0.c_2.a("isAd", "INTEGER", true, 0, null, 1));
        _columnsHome_Get_Set.put("headline", new c.v.h0.c_2.a("headline", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("store", new c.v.h0.c_2.a("store", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("starRating", new c.v.h0.c_2.a("starRating", "REAL", false, 0, null, 1));
        _columnsHome_Get_Set.put("advertiser", new c.v.h0.c_2.a("advertiser", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("callToAction", new c.v.h0.c_2.a("callToAction", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("body", new c.v.h0.c_2.a("body", "TEXT", false, 0, null, 1));
        // The table has no foreign keys and no indices. Adding either to the table requires adding
        // it here too, or validation fails.
        final HashSet<c.v.h0.c_2.b_2> _foreignKeysHome_Get_Set = new HashSet<c.v.h0.c_2.b_2>(0);
        final HashSet<c.v.h0.c_2.d_2> _indicesHome_Get_Set = new HashSet<c.v.h0.c_2.d_2>(0);
        final c.v.h0.c_2 _infoHome_Get_Set = new c.v.h0.c_2("Home_Get_Set", _columnsHome_Get_Set, _foreignKeysHome_Get_Set, _indicesHome_Get_Set);
        final c.v.h0.c_2 _existingHome_Get_Set = c.v.h0.c_2.a(_db, "Home_Get_Set");
        // Compares the expected schema with what is actually on disk. Any difference in a column's
        // name, type, nullability or key position returns a failure whose message lists both
        // forms.
        if (! _infoHome_Get_Set.equals(_existingHome_Get_Set)) {
          return new z.b_2(false, "Home_Get_Set(com.dordevex.dhakdhak.Home.Home_Get_Set).\n"
                  + " Expected:\n" + _infoHome_Get_Set + "\n"
                  + " Found:\n" + _existingHome_Get_Set);
        }
        return new z.b_2(true, null);
      }
    }, "dae3a008314650fca78623f36fb9d0fe", "0b45775415a258769261ddc67b093a00");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Fails early with a clear message, rather than passing a null context into the SQLite
    // configuration built below.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final c.x.a.c_2.b_2 _sqliteConfig = new c.x.a.c_2.b_2(_context,_name,_openCallback,false);
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public w d() {
    // Both maps are empty because the database has no shadow tables and no views. Only
    // Home_Get_Set is tracked for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new w(this, _shadowTablesMap, _viewTables, "Home_Get_Set");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> i() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list, meaning it uses no type converters.
    _typeConvertersMap.put(BaseDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public BaseDao homeGetSetDao() {
    // Double-checked locking. The field is volatile, so the unsynchronized fast path sees a fully
    // built DAO, and the second check inside the lock stops two threads from each creating one.
    if (_homeDao != null) {
      return _homeDao;
    } else {
      synchronized(this) {
        if(_homeDao == null) {
          _homeDao = new HomeDao(this);
        }
        return _homeDao;
      }
    }
  }
}
