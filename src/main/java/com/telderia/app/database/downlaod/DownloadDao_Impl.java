/*
 * Stores DownloadInfo records in download_table through Room adapters, one for each write, plus a
 * shared bulk-delete statement. Each write runs in its own transaction on the shared database. The
 * lookup by id reads one row into a DownloadInfo built with its three-argument constructor and
 * releases its query at once. The list query is wrapped in LiveData that runs again on table
 * changes, and its pooled statement is released only when the Callable is finalized. A null file
 * name is stored as SQL NULL and read back as null.
 */
package com.telderia.app.database.downlaod;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telderia.app.models.DownloadInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DownloadDao_Impl implements DownloadDao {
  /**
   * Shared database for every adapter and query here; being public, it can also be reached by
   * other code holding this DAO.
   */
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<DownloadInfo> __insertionAdapterOfDownloadInfo;

  private final EntityDeletionOrUpdateAdapter<DownloadInfo> __deletionAdapterOfDownloadInfo;

  private final EntityDeletionOrUpdateAdapter<DownloadInfo> __updateAdapterOfDownloadInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DownloadDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadInfo = new EntityInsertionAdapter<DownloadInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a row that would break a unique or primary key constraint replace the
        // conflicting row instead of failing.
        return "INSERT OR REPLACE INTO `download_table` (`download_id`,`file_name`,`percentage`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DownloadInfo value) {
        stmt.bindLong(1, value.getDownloadId());
        if (value.getFileName() == null) {
          // A missing file name goes in as SQL NULL, and both readers below map NULL back to null.
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        // Percentage is bound as a long and read back with getInt.
        stmt.bindLong(3, value.getPercentage());
      }
    };
    this.__deletionAdapterOfDownloadInfo = new EntityDeletionOrUpdateAdapter<DownloadInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched by download_id alone, so only the id of the passed record matters.
        return "DELETE FROM `download_table` WHERE `download_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DownloadInfo value) {
        stmt.bindLong(1, value.getDownloadId());
      }
    };
    this.__updateAdapterOfDownloadInfo = new EntityDeletionOrUpdateAdapter<DownloadInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `download_table` SET `download_id` = ?,`file_name` = ?,`percentage` = ? WHERE `download_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DownloadInfo value) {
        stmt.bindLong(1, value.getDownloadId());
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        stmt.bindLong(3, value.getPercentage());
        // Slot 4 is the WHERE id and carries the same value as slot 1, so an update rewrites file
        // name and percentage but never the id; a record with no stored row changes nothing.
        stmt.bindLong(4, value.getDownloadId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM download_table";
        return _query;
      }
    };
  }

  @Override
  public void insertDownloadInfo(final DownloadInfo downloadInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadInfo.insert(downloadInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDownload(final DownloadInfo downloadInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDownloadInfo.handle(downloadInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDownload(final DownloadInfo downloadInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDownloadInfo.handle(downloadInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and given back after it ends, in the
    // finally block, so it returns to the pool even when the delete fails.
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
  public DownloadInfo getDownloadById(final long downloadId) {
    final String _sql = "SELECT * FROM download_table WHERE `download_id`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, downloadId);
    // The query then runs on the calling thread and blocks it until the row is read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved before checking for a row, so a missing column throws even when no
      // row matches.
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
      final DownloadInfo _result;
      if(_cursor.moveToFirst()) {
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final int _tmpPercentage;
        _tmpPercentage = _cursor.getInt(_cursorIndexOfPercentage);
        _result = new DownloadInfo(_tmpDownloadId,_tmpFileName,_tmpPercentage);
      } else {
        // An id with no stored row, for example one already deleted, yields null.
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are freed here, even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DownloadInfo>> getAllDownloads() {
    final String _sql = "SELECT * FROM download_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"download_table"}, false, new Callable<List<DownloadInfo>>() {
      @Override
      public List<DownloadInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
          // The list is presized to the row count; an empty table gives an empty list.
          final List<DownloadInfo> _result = new ArrayList<DownloadInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadInfo _item;
            final long _tmpDownloadId;
            _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final int _tmpPercentage;
            _tmpPercentage = _cursor.getInt(_cursorIndexOfPercentage);
            _item = new DownloadInfo(_tmpDownloadId,_tmpFileName,_tmpPercentage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused by every run of call(), so it goes back to the pool only when this
      // Callable is garbage collected, not after each query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
