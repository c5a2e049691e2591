/*
 * Concrete Room database for AppDatabase with a single table, Home_Get_Set. createOpenHelper
 * supplies a RoomOpenHelper delegate that creates, drops, opens and validates that table, and
 * forwards lifecycle events to any registered callbacks. The helper itself comes from the factory
 * in the configuration. The invalidation tracker watches the same table, and clearAllTables
 * deletes its rows. homeGetSetDao lazily builds one HomeDao bound to this instance.
 */
package com.dordevex.dhakdhak.database;

import android.content.Context;
import androidx.room.util.DBUtil;

import app.data.BaseDao;
import app.data.HomeDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so that the double-checked lazy set-up in homeGetSetDao publishes a fully built DAO
   * to other threads; it stays null until first requested.
   */
  public volatile BaseDao _homeDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number given to Delegate is the schema version that RoomOpenHelper compares with the
    // version stored in the file to decide whether to create, migrate or rebuild.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // This column list must stay in step with the expected columns in onValidateSchema,
        // because any mismatch in name, type, nullability or primary key fails validation on open.
        // Besides the autoincrement id, only type and isAd are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Home_Get_Set` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fb_id` TEXT, `username` TEXT, `first_name` TEXT, `last_name` TEXT, `profile_pic` TEXT, `verified` TEXT, `share` TEXT, `is_follow` TEXT, `title` TEXT, `video_id` TEXT, `video_description` TEXT, `video_url` TEXT, `gif` TEXT, `thum` TEXT, `created_date` TEXT, `sound_id` TEXT, `sound_name` TEXT, `sound_pic` TEXT, `sound_url_acc` TEXT, `sound_url_mp3` TEXT, `liked` TEXT, `like_count` TEXT, `video_comment_count` TEXT, `views` TEXT, `allow_duet` TEXT, `allow_comments` TEXT, `video_verified` TEXT, `final_approve_status` TEXT, `type` INTEGER NOT NULL, `isAd` INTEGER NOT NULL, `headline` TEXT, `store` TEXT, `starRating` REAL, `advertiser` TEXT, `callToAction` TEXT, `body` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that RoomOpenHelper checks on later opens to notice a schema
        // that changed without a version change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dae3a008314650fca78623f36fb9d0fe')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Only Home_Get_Set is dropped and room_master_table is left in place; registered
        // callbacks are then told that a destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `Home_Get_Set`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is started and before user callbacks
        // run, so both work against the open connection.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
        // Clears FTS synchronization triggers after migration; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Expected schema with 37 entries, one for each column of the CREATE TABLE above. Each
        // Column gives the name, type affinity, notNull, primary-key position (1 only for id, 0
        // everywhere else) and no default value.
        final HashMap<String, TableInfo.Column> _columnsHome_Get_Set = new HashMap<String, TableInfo.Column>(37);
        _columnsHome_Get_Set.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHome_Get_Set.put("fb_id", new TableInfo.Column("fb_id", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("profile_pic", new TableInfo.Column("profile_pic", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("verified", new TableInfo.Column("verified", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("share", new TableInfo.Column("share", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("is_follow", new TableInfo.Column("is_follow", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("video_id", new TableInfo.Column("video_id", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("video_description", new TableInfo.Column("video_description", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("gif", new TableInfo.Column("gif", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("thum", new TableInfo.Column("thum", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("sound_id", new TableInfo.Column("sound_id", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("sound_name", new TableInfo.Column("sound_name", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("sound_pic", new TableInfo.Column("sound_pic", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("sound_url_acc", new TableInfo.Column("sound_url_acc", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("sound_url_mp3", new TableInfo.Column("sound_url_mp3", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("liked", new TableInfo.Column("liked", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("like_count", new TableInfo.Column("like_count", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("video_comment_count", new TableInfo.Column("video_comment_count", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("views", new TableInfo.Column("views", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("allow_duet", new TableInfo.Column("allow_duet", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("allow_comments", new TableInfo.Column("allow_comments", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("video_verified", new TableInfo.Column("video_verified", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("final_approve_status", new TableInfo.Column("final_approve_status", "TEXT", false, 0, null, 1));
        // type and isAd are notNull=true to match NOT NULL in the DDL, so a file where they are
        // nullable fails validation.
        _columnsHome_Get_Set.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsHome_Get_Set.put("isAd", new TableInfo.Column("isAd", "INTEGER", true, 0, null, 1));
        _columnsHome_Get_Set.put("headline", new TableInfo.Column("headline", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("store", new TableInfo.Column("store", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("starRating", new TableInfo.Column("starRating", "REAL", false, 0, null, 1));
        _columnsHome_Get_Set.put("advertiser", new TableInfo.Column("advertiser", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("callToAction", new TableInfo.Column("callToAction", "TEXT", false, 0, null, 1));
        _columnsHome_Get_Set.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHome_Get_Set = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHome_Get_Set = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHome_Get_Set = new TableInfo("Home_Get_Set", _columnsHome_Get_Set, _foreignKeysHome_Get_Set, _indicesHome_Get_Set);
        // Reads the table's real shape from the opened file and compares it with the expected
        // TableInfo, with no foreign keys or indices expected. On a mismatch the message holds
        // both, and RoomOpenHelper reports it as an error instead of opening a wrong schema.
        final TableInfo _existingHome_Get_Set = TableInfo.read(_db, "Home_Get_Set");
        if (! _infoHome_Get_Set.equals(_existingHome_Get_Set)) {
          return new RoomOpenHelper.ValidationResult(false, "Home_Get_Set(com.dordevex.dhakdhak.Home.Home_Get_Set).\n"
                  + " Expected:\n" + _infoHome_Get_Set + "\n"
                  + " Found:\n" + _existingHome_Get_Set);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dae3a008314650fca78623f36fb9d0fe", "0b45775415a258769261ddc67b093a00");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A context is required, so a configuration without one stops here before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context,_name,_openCallback,false,false);
    // The file is not opened here but on first database access, and that is when the delegate
    // methods above run.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only Home_Get_Set is observed. There are no views or shadow tables, so both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Home_Get_Set");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so a call on the main thread is rejected unless the builder
    // allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Removes every row but keeps the table and its schema, so no revalidation is needed
      // afterwards.
      _db.execSQL("DELETE FROM `Home_Get_Set`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally after the transaction ends, so the WAL is checkpointed even when the
      // delete failed. VACUUM cannot run inside a transaction, so it is skipped when the caller
      // still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Records that BaseDao needs no type converters, as an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BaseDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public BaseDao homeGetSetDao() {
    // Double-checked locking: the unsynchronized read serves the common case, and the second check
    // inside the lock stops two threads from each building a HomeDao.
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
