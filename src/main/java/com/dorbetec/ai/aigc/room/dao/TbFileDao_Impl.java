/*
 * Stores and reads TbFile rows in the tb_file table through Room. The constructor prepares three
 * entity adapters, for insert, delete and update, plus one shared statement for deleting by mid
 * and fileId. Each write method wraps its adapter or statement in a transaction that commits only
 * if setTransactionSuccessful is reached, so a thrown exception rolls the change back. The two
 * queries bind their arguments into a pooled RoomSQLiteQuery, copy the cursor column by column
 * into new TbFile objects, and release the cursor and the query in finally. Every method runs
 * synchronously on the calling thread.
 */
package com.dorbetec.ai.aigc.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorbetec.ai.aigc.room.table.TbFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TbFileDao_Impl implements TbFileDao {
  // The database that every adapter, statement and query uses; all transactions begin and end on
  // it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TbFile> __insertionAdapterOfTbFile;

  private final EntityDeletionOrUpdateAdapter<TbFile> __deletionAdapterOfTbFile;

  private final EntityDeletionOrUpdateAdapter<TbFile> __updateAdapterOfTbFile;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public TbFileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds the five entity columns as parameters 1 to 5, in the order the INSERT lists them; a
    // null property is written as SQL NULL.
    this.__insertionAdapterOfTbFile = new EntityInsertionAdapter<TbFile>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @Nullable final TbFile value) {
        if (value.getFileId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getFileId());
        }
        if (value.getMid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMid());
        }
        if (value.getApiJson() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getApiJson());
        }
        if (value.getFileJson() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getFileJson());
        }
        if (value.getInputDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getInputDate());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique key is deleted and the new row is
        // inserted in its place, so inserting an existing key overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `tb_file` (`fileId`,`mid`,`apiJson`,`fileJson`,`inputDate`) VALUES (?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfTbFile = new EntityDeletionOrUpdateAdapter<TbFile>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final TbFile value) {
        // Only fileId is bound, so the delete adapter removes a row by fileId whatever its mid is.
        if (value.getFileId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getFileId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `tb_file` WHERE `fileId` = ?";
      }
    };
    this.__updateAdapterOfTbFile = new EntityDeletionOrUpdateAdapter<TbFile>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final TbFile value) {
        if (value.getFileId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getFileId());
        }
        if (value.getMid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMid());
        }
        if (value.getApiJson() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getApiJson());
        }
        if (value.getFileJson() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getFileJson());
        }
        if (value.getInputDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getInputDate());
        }
        // Parameter 6 is the WHERE clause's fileId, bound from the same getter as parameter 1, so
        // an update rewrites mid, apiJson, fileJson and inputDate but keeps the row's fileId; with
        // fileId null, the WHERE compares against NULL and matches no row.
        if (value.getFileId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getFileId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement, and the caller's
        // transaction then ends without being marked successful.
        return "UPDATE OR ABORT `tb_file` SET `fileId` = ?,`mid` = ?,`apiJson` = ?,`fileJson` = ?,`inputDate` = ? WHERE `fileId` = ?";
      }
    };
    // One compiled statement is reused across calls to delete(mid, fileId); acquire hands it out
    // and release returns it, so each acquire needs a matching release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete FROM tb_file WHERE `mid`=? and `fileId`=? ";
        return _query;
      }
    };
  }

  @Override
  public long insert(@NonNull final TbFile item) {
    // Room rejects this blocking call while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite gives the inserted row, or -1 if the insert failed.
      long _result = __insertionAdapterOfTbFile.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(@NonNull final List<? extends TbFile> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go into the single transaction opened above, so an exception on any item rolls
      // back the ones inserted before it.
      __insertionAdapterOfTbFile.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(@NonNull final TbFile item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which this method does not pass on; a TbFile
      // with no matching fileId deletes nothing and raises no error.
      __deletionAdapterOfTbFile.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(@NonNull final List<? extends TbFile> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per list element inside the one transaction; an empty list commits an
      // empty transaction.
      __deletionAdapterOfTbFile.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(@NonNull final TbFile item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTbFile.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(@NonNull final List<? extends TbFile> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTbFile.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(@NonNull final String mid, @NonNull final String fileId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in finally after endTransaction, so it
    // is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Both arguments are bound on every call, replacing whatever values the shared statement held
    // from its last use.
    if (mid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mid);
    }
    _argIndex = 2;
    if (fileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileId);
    }
    __db.beginTransaction();
    try {
      // Removes every row whose mid and fileId both match; a pair with no row changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<TbFile> getList(@NonNull final String mid) {
    // Rows come back in ascending inputDate order, and SQLite sorts NULL first in ascending order,
    // so rows dated 30, NULL and 10 return as NULL, 10, 30.
    final String _sql = "SELECT * FROM tb_file WHERE `mid`=? order by inputDate asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mid);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop; a column missing from the result
      // throws IllegalArgumentException.
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfApiJson = CursorUtil.getColumnIndexOrThrow(_cursor, "apiJson");
      final int _cursorIndexOfFileJson = CursorUtil.getColumnIndexOrThrow(_cursor, "fileJson");
      final int _cursorIndexOfInputDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inputDate");
      // Sized by the row count; with no matching rows the method returns an empty list, never
      // null.
      final List<TbFile> _result = new ArrayList<TbFile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TbFile _item;
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getString(_cursorIndexOfMid);
        }
        final String _tmpApiJson;
        if (_cursor.isNull(_cursorIndexOfApiJson)) {
          _tmpApiJson = null;
        } else {
          _tmpApiJson = _cursor.getString(_cursorIndexOfApiJson);
        }
        final Integer _tmpFileJson;
        if (_cursor.isNull(_cursorIndexOfFileJson)) {
          _tmpFileJson = null;
        } else {
          // isNull is checked first so that a NULL fileJson maps to a null Integer rather than a
          // number.
          _tmpFileJson = _cursor.getInt(_cursorIndexOfFileJson);
        }
        final Long _tmpInputDate;
        if (_cursor.isNull(_cursorIndexOfInputDate)) {
          _tmpInputDate = null;
        } else {
          _tmpInputDate = _cursor.getLong(_cursorIndexOfInputDate);
        }
        _item = new TbFile(_tmpFileId,_tmpMid,_tmpApiJson,_tmpFileJson,_tmpInputDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TbFile getFile(@NonNull final String mid, @NonNull final String fileId) {
    final String _sql = "SELECT * FROM tb_file WHERE `mid`=? and `fileId`=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mid);
    }
    _argIndex = 2;
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfApiJson = CursorUtil.getColumnIndexOrThrow(_cursor, "apiJson");
      final int _cursorIndexOfFileJson = CursorUtil.getColumnIndexOrThrow(_cursor, "fileJson");
      final int _cursorIndexOfInputDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inputDate");
      final TbFile _result;
      // Only the first row is read; with no row the method returns null, so callers must handle a
      // null TbFile.
      if(_cursor.moveToFirst()) {
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getString(_cursorIndexOfMid);
        }
        final String _tmpApiJson;
        if (_cursor.isNull(_cursorIndexOfApiJson)) {
          _tmpApiJson = null;
        } else {
          _tmpApiJson = _cursor.getString(_cursorIndexOfApiJson);
        }
        final Integer _tmpFileJson;
        if (_cursor.isNull(_cursorIndexOfFileJson)) {
          _tmpFileJson = null;
        } else {
          _tmpFileJson = _cursor.getInt(_cursorIndexOfFileJson);
        }
        final Long _tmpInputDate;
        if (_cursor.isNull(_cursorIndexOfInputDate)) {
          _tmpInputDate = null;
        } else {
          _tmpInputDate = _cursor.getLong(_cursorIndexOfInputDate);
        }
        _result = new TbFile(_tmpFileId,_tmpMid,_tmpApiJson,_tmpFileJson,_tmpInputDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to RoomSQLiteQuery's pool, and both happen
      // even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps straight to a String, Integer or
    // Long.
    return Collections.emptyList();
  }
}
