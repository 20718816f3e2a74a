/*
 * Maps ContinueWatchingModel objects to rows of the continue_watching table through Room's adapter
 * and statement classes. The constructor compiles one adapter for each write operation plus a
 * shared bulk-delete statement. Each write method wraps its adapter call in its own transaction on
 * the shared RoomDatabase. The lookup binds the content id, reads the first matching row into a
 * new model and releases the pooled query. The full-list query is instead wrapped in LiveData that
 * runs again whenever the table changes.
 */
package com.telderia.app.database.continueWatching;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ContinueWatchingDao_Impl implements ContinueWatchingDao {
  /**
   * Database that every adapter and query in this class runs against; all transactions begin and
   * end on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole model as one row, binding values in the order of the eight column names in its
   * SQL.
   */
  private final EntityInsertionAdapter<ContinueWatchingModel> __insertionAdapterOfContinueWatchingModel;

  private final EntityDeletionOrUpdateAdapter<ContinueWatchingModel> __deletionAdapterOfContinueWatchingModel;

  /**
   * Rewrites all eight columns of the row selected by the model's content id.
   */
  private final EntityDeletionOrUpdateAdapter<ContinueWatchingModel> __updateAdapterOfContinueWatchingModel;

  /**
   * Compiled once and handed out through acquire/release, so repeated deleteAll calls reuse the
   * same statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ContinueWatchingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContinueWatchingModel = new EntityInsertionAdapter<ContinueWatchingModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a row that would break a unique or primary key constraint replace the
        // conflicting row instead of failing.
        return "INSERT OR REPLACE INTO `continue_watching` (`content_id`,`name`,`image_url`,`progress`,`position`,`stream_url`,`type`,`v_type`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ContinueWatchingModel value) {
        // Null strings are stored as empty text rather than SQL NULL, here and for every text
        // column below, so later reads return "" for fields that were null when written.
        if (value.getContentId() == null) {
          stmt.bindString(1, "");
        } else {
          stmt.bindString(1, value.getContentId());
        }
        if (value.name == null) {
          stmt.bindString(2, "");
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.getImgUrl() == null) {
          stmt.bindString(3, "");
        } else {
          stmt.bindString(3, value.getImgUrl());
        }
        // Progress is bound as a double and position as a long; getContentModel reads progress
        // back with getFloat.
        stmt.bindDouble(4, value.getProgress());
        stmt.bindLong(5, value.getPosition());
        if (value.getStreamUrl() == null) {
          stmt.bindString(6, "");
        } else {
          stmt.bindString(6, value.getStreamUrl());
        }
        if (value.getType() == null) {
          stmt.bindString(7, "");
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.vType == null) {
          stmt.bindString(8, "");
        } else {
          stmt.bindString(8, value.vType);
        }
      }
    };
    this.__deletionAdapterOfContinueWatchingModel = new EntityDeletionOrUpdateAdapter<ContinueWatchingModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the content id is bound, so a delete removes the rows whose content_id equals the
        // model's id, or "" when that id is null.
        return "DELETE FROM `continue_watching` WHERE `content_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ContinueWatchingModel value) {
        if (value.getContentId() == null) {
          stmt.bindString(1, "");
        } else {
          stmt.bindString(1, value.getContentId());
        }
      }
    };
    this.__updateAdapterOfContinueWatchingModel = new EntityDeletionOrUpdateAdapter<ContinueWatchingModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT stops just this statement if the new values break a constraint; when no row
        // matches the WHERE clause nothing changes and no error is raised.
        return "UPDATE OR ABORT `continue_watching` SET `content_id` = ?,`name` = ?,`image_url` = ?,`progress` = ?,`position` = ?,`stream_url` = ?,`type` = ?,`v_type` = ? WHERE `content_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ContinueWatchingModel value) {
        if (value.getContentId() == null) {
          stmt.bindString(1, "");
        } else {
          stmt.bindString(1, value.getContentId());
        }
        if (value.name == null) {
          stmt.bindString(2, "");
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.getImgUrl() == null) {
          stmt.bindString(3, "");
        } else {
          stmt.bindString(3, value.getImgUrl());
        }
        stmt.bindDouble(4, value.getProgress());
        stmt.bindLong(5, value.getPosition());
        if (value.getStreamUrl() == null) {
          stmt.bindString(6, "");
        } else {
          stmt.bindString(6, value.getStreamUrl());
        }
        if (value.getType() == null) {
          stmt.bindString(7, "");
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.vType == null) {
          stmt.bindString(8, "");
        } else {
          stmt.bindString(8, value.vType);
        }
        // Slot 9 feeds the WHERE clause with the same id written to slot 1, so an update rewrites
        // the other columns but leaves the stored id as it was.
        if (value.getContentId() == null) {
          stmt.bindString(9, "");
        } else {
          stmt.bindString(9, value.getContentId());
        }
      }
    };
    // Clears the whole table; the statement has no parameters, so nothing is bound before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM continue_watching";
        return _query;
      }
    };
  }

  @Override
  public void insertInfo(final ContinueWatchingModel ContinueWatchingModel) {
    // Room guard that rejects this blocking call when it is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfContinueWatchingModel.insert(ContinueWatchingModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ContinueWatchingModel ContinueWatchingModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but the count is dropped, so deleting a model
      // that has no stored row raises nothing.
      __deletionAdapterOfContinueWatchingModel.handle(ContinueWatchingModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInfo(final ContinueWatchingModel continueWatchingModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, an update that matches no row leaves the table unchanged and tells the
      // caller nothing.
      __updateAdapterOfContinueWatchingModel.handle(continueWatchingModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and given back in the finally block
    // after it ends, so it returns to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ContinueWatchingModel getContent(final String contentId) {
    // Only the first matching row is read; any further rows with the same id are ignored.
    final String _sql = "SELECT * from continue_watching where `content_id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is looked up as "", which matches rows written from a model whose id was null,
    // since the insert adapter stores null as "".
    if (contentId == null) {
      _statement.bindString(_argIndex, "");
    } else {
      _statement.bindString(_argIndex, contentId);
    }
    // getContentModel releases the statement, so it must not be used again after this call.
    return getContentModel(_statement);
  }

  /**
   * Runs the query on the calling thread and builds at most one model, returning null when no row
   * matches, for example an id that was never inserted.
   */
  private ContinueWatchingModel getContentModel(RoomSQLiteQuery _statement) {
    try {
      ContinueWatchingModel _result = null;
      // The false argument asks Room not to copy the cursor first, so rows are read straight from
      // the database cursor.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column indices are resolved only after a row is found, so an empty result never looks up
        // columns.
        if(_cursor.moveToFirst()) {
          final int _cursorIndexOfContentId = _cursor.getColumnIndexOrThrow("content_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("image_url");
          final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfStreamUrl = _cursor.getColumnIndexOrThrow("stream_url");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfvType = _cursor.getColumnIndexOrThrow("v_type");
          // Fields are filled through setters or, for name and vType, by direct field access,
          // matching how the insert adapter reads them.
          _result = new ContinueWatchingModel();
          final String _tmpContent_id;
          _tmpContent_id = _cursor.getString(_cursorIndexOfContentId);
          _result.setContentId(_tmpContent_id);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _result.name = _tmpName;
          final String _tmpImgUrl;
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
          _result.setImgUrl(_tmpImgUrl);
          final float _tmpProgress;
          _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
          _result.setProgress(_tmpProgress);
          final long _tmpPosition;
          _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
          _result.setPosition(_tmpPosition);
          final String _tmpStreamUrl;
          _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
          _result.setStreamUrl(_tmpStreamUrl);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          _result.setType(_tmpType);
          final String _tmpVType;
          _tmpVType = _cursor.getString(_cursorIndexOfvType);
          _result.vType = _tmpVType;
        }
        // Stays null when moveToFirst found no row.
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      // The cursor is closed first, then this outer finally returns the pooled statement even if
      // the query itself threw.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ContinueWatchingModel>> getAllContent() {
    final String _sql = "SELECT * from continue_watching";
    // A single pooled statement with no arguments serves every run of the LiveData query below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData has observers, Room runs the Callable on its background query executor
    // and runs it again each time a write invalidates continue_watching; false means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"continue_watching"}, false, new Callable<List<ContinueWatchingModel>>() {
      @Override
      public List<ContinueWatchingModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ContinueWatchingModel> _result = new ArrayList<ContinueWatchingModel>();
          // An empty table gives an empty list, not null.
          while (_cursor.moveToNext()) {
            // Column indices are looked up again for every row; each row then becomes a new model
            // filled the same way as in getContentModel.
            final int _cursorIndexOfContentId = _cursor.getColumnIndexOrThrow("content_id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("image_url");
            final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
            final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
            final int _cursorIndexOfStreamUrl = _cursor.getColumnIndexOrThrow("stream_url");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfvType = _cursor.getColumnIndexOrThrow("v_type");
            final ContinueWatchingModel _item;
            _item = new ContinueWatchingModel();
            final String _tmpContent_id;
            _tmpContent_id = _cursor.getString(_cursorIndexOfContentId);
            _item.setContentId(_tmpContent_id);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.name = _tmpName;
            final String _tmpImgUrl;
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.setImgUrl(_tmpImgUrl);
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final long _tmpPosition;
            _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final String _tmpStreamUrl;
            _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            _item.setStreamUrl(_tmpStreamUrl);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpVType;
            _tmpVType = _cursor.getString(_cursorIndexOfvType);
            _item.vType = _tmpVType;
            _result.add(_item);
          }
          // Each run returns a fresh list, so observers receive a new instance after every table
          // change.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
