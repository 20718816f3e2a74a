/*
 * Room's concrete database for the continue_watching table. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates, validates and drops that table. createInvalidationTracker
 * registers the table so that observed queries rerun after writes. continueWatchingDao lazily
 * builds a single ContinueWatchingDao_Impl bound to this instance. On first open the delegate
 * creates the table and records the identity hash in room_master_table, and on later opens that
 * hash and onValidateSchema are checked before data is used.
 */
package com.telderia.app.database.continueWatching;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's generated form of ContinueWatchingDatabase (schema version 1): one table,
 * `continue_watching`, with the eight columns ContinueWatchingDao_Impl reads and writes.
 */
public final class ContinueWatchingDatabase_Impl extends ContinueWatchingDatabase {
  /**
   * volatile so that the unlocked first check in continueWatchingDao sees a fully built DAO
   * published by another thread.
   */
  private volatile ContinueWatchingDao _continueWatchingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The argument 1 is the schema version. Raising it without a migration makes Room fail to
    // open, or, when destructive migration is allowed, call dropAllTables and then
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and content_id is the sole primary key, so each title has at
        // most one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `continue_watching` (`content_id` TEXT NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT NOT NULL, `progress` REAL NOT NULL, `position` INTEGER NOT NULL, `stream_url` TEXT NOT NULL, `type` TEXT NOT NULL, `v_type` TEXT NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here must match the one passed to RoomOpenHelper below, or Room treats
        // the file as holding a different schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b0a3a3c1f0e4a7f9d2c6e8b1a4d7c20')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on destructive migration, and every saved position is lost before the registered
        // callbacks are told.
        _db.execSQL("DROP TABLE IF EXISTS `continue_watching`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before user callbacks run, so a
        // callback that queries or writes finds the database open and changes tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's standard step before a migration, which removes FTS sync triggers even though
        // this schema defines no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // This is the expected shape of the table. Each Column gives the name, SQL type, not-null
        // flag and position in the primary key, which is 1 for content_id and 0 for the rest. It
        // is compared with the table as read from the file, and any difference in type,
        // nullability or key fails the open with both shapes in the message. For example, a file
        // where progress is INTEGER would not match the REAL column here.
        final HashMap<String, TableInfo.Column> _columnsContinueWatching = new HashMap<String, TableInfo.Column>(8);
        _columnsContinueWatching.put("content_id", new TableInfo.Column("content_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinueWatching.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinueWatching.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinueWatching.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinueWatching.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinueWatching.put("stream_url", new TableInfo.Column("stream_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinueWatching.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContinueWatching.put("v_type", new TableInfo.Column("v_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContinueWatching = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContinueWatching = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContinueWatching = new TableInfo("continue_watching", _columnsContinueWatching, _foreignKeysContinueWatching, _indicesContinueWatching);
        final TableInfo _existingContinueWatching = TableInfo.read(_db, "continue_watching");
        if (! _infoContinueWatching.equals(_existingContinueWatching)) {
          return new RoomOpenHelper.ValidationResult(false, "continue_watching(com.telderia.app.database.continueWatching.ContinueWatchingModel).\n"
                  + " Expected:\n" + _infoContinueWatching + "\n"
                  + " Found:\n" + _existingContinueWatching);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b0a3a3c1f0e4a7f9d2c6e8b1a4d7c20", "a3e1c2d4b5f60718293a4b5c6d7e8f90");
    // The configuration supplies the file name, and the factory chosen in the builder supplies the
    // SQLite implementation behind the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A write to continue_watching marks the observers of that table stale so their queries run
    // again.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "continue_watching");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The delete commits in its own transaction. A full WAL checkpoint then moves the change into
    // the main file. VACUUM, which SQLite refuses inside a transaction, shrinks the file only when
    // no outer transaction is still open.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `continue_watching`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ContinueWatchingDao continueWatchingDao() {
    // Double-checked locking, where the common path reads the volatile field without the lock and
    // the second check inside the lock stops two threads from each creating a DAO.
    if (_continueWatchingDao != null) {
      return _continueWatchingDao;
    } else {
      synchronized(this) {
        if(_continueWatchingDao == null) {
          _continueWatchingDao = new ContinueWatchingDao_Impl(this);
        }
        return _continueWatchingDao;
      }
    }
  }
}
