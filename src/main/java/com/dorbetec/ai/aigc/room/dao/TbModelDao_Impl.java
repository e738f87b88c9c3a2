/*
 * Maps TbModel objects to rows of the tb_model table and back, on top of a Room database. Writes
 * go through three adapters built once in the constructor: one for insert-or-replace, one for
 * delete by id and one for update by id. Each write method wraps its adapter call in a
 * transaction, so a list is stored or removed as a whole or not at all. Reads bind their arguments
 * into a pooled query, step through the cursor and rebuild each TbModel from its 21 columns,
 * turning SQL NULL into Java null. The database handle and the three adapters are the only state
 * shared across calls, and every method runs its SQL synchronously on the calling thread.
 */
package com.dorbetec.ai.aigc.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorbetec.ai.aigc.room.table.TbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TbModelDao_Impl implements TbModelDao {
  /**
   * Single database handle used by every method, both to open and close transactions and to run
   * the read queries.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole TbModel rows with INSERT OR REPLACE and is used by both insert overloads.
   */
  private final EntityInsertionAdapter<TbModel> __insertionAdapterOfTbModel;

  /**
   * Deletes rows matched by id and is used by both delete overloads.
   */
  private final EntityDeletionOrUpdateAdapter<TbModel> __deletionAdapterOfTbModel;

  /**
   * Rewrites every column of the row matched by id and is used by both update overloads.
   */
  private final EntityDeletionOrUpdateAdapter<TbModel> __updateAdapterOfTbModel;

  /**
   * Builds the three adapters against the given database. Each adapter pairs an SQL string with a
   * bind method, and the library prepares the statement and calls bind once for every entity it
   * writes.
   */
  public TbModelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTbModel = new EntityInsertionAdapter<TbModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means that an insert clashing with an existing row on a primary key or unique
        // column first deletes that row and then inserts, instead of failing. The 21 placeholders
        // are numbered 1 to 21 in the order of the column list, and bind below must use exactly
        // those numbers.
        return "INSERT OR REPLACE INTO `tb_model` (`id`,`coId`,`pjId`,`mid`,`fileId`,`fileUrl`,`fileSize`,`nodeId`,`nodeName`,`bizId`,`nodeType`,`appId`,`busType`,`cacheBatchId`,`extData`,`apiJson`,`status`,`reason`,`source`,`progress`,`inputDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final TbModel value) {
        // Every field is a boxed type, so each one is tested for null first: null becomes SQL NULL
        // and any other value is bound as is. Integer fields such as nodeType are unboxed and
        // widened by bindLong, so the column holds the same number.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // coId and pjId are Long, so a value such as 42L is stored as the integer 42. A null pjId
        // leaves the column NULL, and getList's pjId filter can never match such a row.
        if (value.getCoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCoId());
        }
        if (value.getPjId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPjId());
        }
        // mid is bound as text and is filtered on by getList, by getModel(mid, fileId) and by
        // getModelByNodeId, so a row saved with a null mid can be found only through getModel(id).
        if (value.getMid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMid());
        }
        // Together with mid, fileId forms the lookup pair used by getModel(mid, fileId).
        if (value.getFileId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileId());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileUrl());
        }
        // Index 7 belongs to fileSize, the seventh name in the column list. Shifting one index
        // would write each later value into its neighbour's column, with no error wherever the
        // types happen to agree.
        if (value.getFileSize() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getFileSize());
        }
        // Together with mid, nodeId forms the lookup pair used by getModelByNodeId.
        if (value.getNodeId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getNodeId());
        }
        if (value.getNodeName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNodeName());
        }
        if (value.getBizId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBizId());
        }
        if (value.getNodeType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getNodeType());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getAppId());
        }
        if (value.getBusType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getBusType());
        }
        // cacheBatchId, extData and apiJson are plain strings here, written verbatim with no
        // conversion.
        if (value.getCacheBatchId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCacheBatchId());
        }
        if (value.getExtData() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExtData());
        }
        if (value.getApiJson() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getApiJson());
        }
        // status is an Integer widened to long here and read back with getInt, so a value such as
        // 3 comes back unchanged as 3.
        if (value.getStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getStatus());
        }
        if (value.getReason() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getReason());
        }
        if (value.getSource() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSource());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getProgress());
        }
        // inputDate at index 21 is the last placeholder, and it is the column getList sorts by.
        if (value.getInputDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getInputDate());
        }
      }
    };
    this.__deletionAdapterOfTbModel = new EntityDeletionOrUpdateAdapter<TbModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The match is on id alone, so bind fills only index 1 and every other field of the passed
        // TbModel is ignored.
        return "DELETE FROM `tb_model` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final TbModel value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so the statement removes no
        // row rather than failing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTbModel = new EntityDeletionOrUpdateAdapter<TbModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR ABORT, a constraint violation caused by the new values stops this statement and
        // throws, undoing that statement's own change. The calling method then skips
        // setTransactionSuccessful, so the whole transaction rolls back. The SET list also writes
        // id, but with the same value the WHERE clause matched, so a row's id never changes
        // through this path.
        return "UPDATE OR ABORT `tb_model` SET `id` = ?,`coId` = ?,`pjId` = ?,`mid` = ?,`fileId` = ?,`fileUrl` = ?,`fileSize` = ?,`nodeId` = ?,`nodeName` = ?,`bizId` = ?,`nodeType` = ?,`appId` = ?,`busType` = ?,`cacheBatchId` = ?,`extData` = ?,`apiJson` = ?,`status` = ?,`reason` = ?,`source` = ?,`progress` = ?,`inputDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final TbModel value) {
        // Indices 1 to 21 follow the insert binding exactly; only index 22, the WHERE argument, is
        // extra.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCoId());
        }
        if (value.getPjId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPjId());
        }
        if (value.getMid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMid());
        }
        if (value.getFileId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileId());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileUrl());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getFileSize());
        }
        if (value.getNodeId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getNodeId());
        }
        if (value.getNodeName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNodeName());
        }
        if (value.getBizId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBizId());
        }
        if (value.getNodeType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getNodeType());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getAppId());
        }
        if (value.getBusType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getBusType());
        }
        if (value.getCacheBatchId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCacheBatchId());
        }
        if (value.getExtData() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExtData());
        }
        if (value.getApiJson() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getApiJson());
        }
        // status, reason and progress are rewritten like every other column. To change just one of
        // them, a caller reads the row with getModel, changes that field and passes the whole
        // object back.
        if (value.getStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getStatus());
        }
        if (value.getReason() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getReason());
        }
        if (value.getSource() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSource());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getProgress());
        }
        if (value.getInputDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getInputDate());
        }
        // Index 22 binds the same id a second time, for WHERE `id` = ?. For example, an item with
        // id "a" sets every column of the row whose id is "a", including id = "a" again. An item
        // whose id matches no row updates nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final TbModel item) {
    // Fails fast when called inside a suspending transaction, because this blocking transaction
    // cannot take part in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // The sequence of begin, mark successful, then end in finally commits only if
    // setTransactionSuccessful ran. An exception from the adapter skips that call, so
    // endTransaction rolls back and the exception reaches the caller.
    try {
      final long _result = __insertionAdapterOfTbModel.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both the success path and the failure path, so the transaction is never left open
      // on this thread.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends TbModel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTbModel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TbModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTbModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends TbModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTbModel.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TbModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTbModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends TbModel> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTbModel.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row for this mid and project, oldest inputDate first. A null mid or pjId binds
   * NULL, and `= NULL` never matches, so the result is an empty list, never null.
   */
  @Override
  public List<TbModel> getList(final String mid, final Long pjId) {
    // SQLite sorts NULL below every value, so rows with a null inputDate come first under ASC.
    // Rows with equal inputDate have no fixed order among themselves.
    final String _sql = "SELECT * FROM tb_model WHERE `mid`=? and pjId=? order by inputDate asc";
    // Takes a statement holder with room for two arguments from a shared pool. It must be released
    // once the cursor is closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mid);
    }
    // Placeholder indices are 1-based and follow their order in the SQL: 1 is mid and 2 is pjId.
    _argIndex = 2;
    if (pjId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pjId);
    }
    // Same guard as the write methods: a blocking read is refused inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned, without copying it into memory, and null means no
    // cancellation signal. The cursor therefore stays open and is read until the finally block
    // closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so SELECT * may return the
      // columns in any order. A missing column throws IllegalArgumentException instead of silently
      // reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoId = CursorUtil.getColumnIndexOrThrow(_cursor, "coId");
      final int _cursorIndexOfPjId = CursorUtil.getColumnIndexOrThrow(_cursor, "pjId");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeId");
      final int _cursorIndexOfNodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeName");
      final int _cursorIndexOfBizId = CursorUtil.getColumnIndexOrThrow(_cursor, "bizId");
      final int _cursorIndexOfNodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeType");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfBusType = CursorUtil.getColumnIndexOrThrow(_cursor, "busType");
      final int _cursorIndexOfCacheBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheBatchId");
      final int _cursorIndexOfExtData = CursorUtil.getColumnIndexOrThrow(_cursor, "extData");
      final int _cursorIndexOfApiJson = CursorUtil.getColumnIndexOrThrow(_cursor, "apiJson");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfInputDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inputDate");
      // Sized from getCount so the list does not have to grow while rows are added.
      final List<TbModel> _result = new ArrayList<TbModel>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row exactly once and does
      // not run at all for an empty result.
      while (_cursor.moveToNext()) {
        final TbModel _item;
        final String _tmpId;
        // Each column is tested with isNull first because getString, getLong and getInt do not
        // report NULL themselves; the numeric getters may return 0. Without the test, a missing
        // number would come back as 0 instead of null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // Long columns read with getLong keep the full 64-bit value that bindLong stored.
        final Long _tmpCoId;
        if (_cursor.isNull(_cursorIndexOfCoId)) {
          _tmpCoId = null;
        } else {
          _tmpCoId = _cursor.getLong(_cursorIndexOfCoId);
        }
        final Long _tmpPjId;
        if (_cursor.isNull(_cursorIndexOfPjId)) {
          _tmpPjId = null;
        } else {
          _tmpPjId = _cursor.getLong(_cursorIndexOfPjId);
        }
        final String _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getString(_cursorIndexOfMid);
        }
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final Long _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        }
        final Long _tmpNodeId;
        if (_cursor.isNull(_cursorIndexOfNodeId)) {
          _tmpNodeId = null;
        } else {
          _tmpNodeId = _cursor.getLong(_cursorIndexOfNodeId);
        }
        final String _tmpNodeName;
        if (_cursor.isNull(_cursorIndexOfNodeName)) {
          _tmpNodeName = null;
        } else {
          _tmpNodeName = _cursor.getString(_cursorIndexOfNodeName);
        }
        final String _tmpBizId;
        if (_cursor.isNull(_cursorIndexOfBizId)) {
          _tmpBizId = null;
        } else {
          _tmpBizId = _cursor.getString(_cursorIndexOfBizId);
        }
        // nodeType, appId, busType, status and progress are read with getInt into Integer,
        // matching the Integer getters used when binding. The other numeric columns use getLong.
        final Integer _tmpNodeType;
        if (_cursor.isNull(_cursorIndexOfNodeType)) {
          _tmpNodeType = null;
        } else {
          _tmpNodeType = _cursor.getInt(_cursorIndexOfNodeType);
        }
        final Integer _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        }
        final Integer _tmpBusType;
        if (_cursor.isNull(_cursorIndexOfBusType)) {
          _tmpBusType = null;
        } else {
          _tmpBusType = _cursor.getInt(_cursorIndexOfBusType);
        }
        final String _tmpCacheBatchId;
        if (_cursor.isNull(_cursorIndexOfCacheBatchId)) {
          _tmpCacheBatchId = null;
        } else {
          _tmpCacheBatchId = _cursor.getString(_cursorIndexOfCacheBatchId);
        }
        final String _tmpExtData;
        if (_cursor.isNull(_cursorIndexOfExtData)) {
          _tmpExtData = null;
        } else {
          _tmpExtData = _cursor.getString(_cursorIndexOfExtData);
        }
        final String _tmpApiJson;
        if (_cursor.isNull(_cursorIndexOfApiJson)) {
          _tmpApiJson = null;
        } else {
          _tmpApiJson = _cursor.getString(_cursorIndexOfApiJson);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        // inputDate is the sort key of this query and is read as Long.
        final Long _tmpInputDate;
        if (_cursor.isNull(_cursorIndexOfInputDate)) {
          _tmpInputDate = null;
        } else {
          _tmpInputDate = _cursor.getLong(_cursorIndexOfInputDate);
        }
        // Arguments must follow column order. fileId and fileUrl, or nodeName and bizId, share a
        // type, so swapping such a pair would still compile and silently mix the fields.
        _item = new TbModel(_tmpId,_tmpCoId,_tmpPjId,_tmpMid,_tmpFileId,_tmpFileUrl,_tmpFileSize,_tmpNodeId,_tmpNodeName,_tmpBizId,_tmpNodeType,_tmpAppId,_tmpBusType,_tmpCacheBatchId,_tmpExtData,_tmpApiJson,_tmpStatus,_tmpReason,_tmpSource,_tmpProgress,_tmpInputDate);
        _result.add(_item);
      }
      // The list is returned before the finally block runs; its TbModel objects hold only copied
      // values, so closing the cursor afterwards does not affect them.
      return _result;
    } finally {
      // Cursor and statement are both freed in finally, so an exception while reading still closes
      // the cursor and returns the holder to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TbModel getModel(final String id) {
    final String _sql = "SELECT * FROM tb_model WHERE `id`=?";
    // A one-argument holder from the same pool, released in the finally block like the one in
    // getList.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Checked before the query runs, so a call from inside a suspending transaction throws before
    // any database work.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This block of name lookups is repeated in each of the four query methods, so renaming a
      // column means editing all four.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoId = CursorUtil.getColumnIndexOrThrow(_cursor, "coId");
      final int _cursorIndexOfPjId = CursorUtil.getColumnIndexOrThrow(_cursor, "pjId");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeId");
      final int _cursorIndexOfNodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeName");
      final int _cursorIndexOfBizId = CursorUtil.getColumnIndexOrThrow(_cursor, "bizId");
      final int _cursorIndexOfNodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeType");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfBusType = CursorUtil.getColumnIndexOrThrow(_cursor, "busType");
      final int _cursorIndexOfCacheBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheBatchId");
      final int _cursorIndexOfExtData = CursorUtil.getColumnIndexOrThrow(_cursor, "extData");
      final int _cursorIndexOfApiJson = CursorUtil.getColumnIndexOrThrow(_cursor, "apiJson");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfInputDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inputDate");
      final TbModel _result;
      // moveToFirst returns false on an empty result, which leads to the null branch. If several
      // rows matched, only the first one is read.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Long _tmpCoId;
        if (_cursor.isNull(_cursorIndexOfCoId)) {
          _tmpCoId = null;
        } else {
          _tmpCoId = _cursor.getLong(_cursorIndexOfCoId);
        }
        final Long _tmpPjId;
        if (_cursor.isNull(_cursorIndexOfPjId)) {
          _tmpPjId = null;
        } else {
          _tmpPjId = _cursor.getLong(_cursorIndexOfPjId);
        }
        final String _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getString(_cursorIndexOfMid);
        }
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final Long _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        }
        final Long _tmpNodeId;
        if (_cursor.isNull(_cursorIndexOfNodeId)) {
          _tmpNodeId = null;
        } else {
          _tmpNodeId = _cursor.getLong(_cursorIndexOfNodeId);
        }
        final String _tmpNodeName;
        if (_cursor.isNull(_cursorIndexOfNodeName)) {
          _tmpNodeName = null;
        } else {
          _tmpNodeName = _cursor.getString(_cursorIndexOfNodeName);
        }
        final String _tmpBizId;
        if (_cursor.isNull(_cursorIndexOfBizId)) {
          _tmpBizId = null;
        } else {
          _tmpBizId = _cursor.getString(_cursorIndexOfBizId);
        }
        final Integer _tmpNodeType;
        if (_cursor.isNull(_cursorIndexOfNodeType)) {
          _tmpNodeType = null;
        } else {
          _tmpNodeType = _cursor.getInt(_cursorIndexOfNodeType);
        }
        final Integer _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        }
        final Integer _tmpBusType;
        if (_cursor.isNull(_cursorIndexOfBusType)) {
          _tmpBusType = null;
        } else {
          _tmpBusType = _cursor.getInt(_cursorIndexOfBusType);
        }
        final String _tmpCacheBatchId;
        if (_cursor.isNull(_cursorIndexOfCacheBatchId)) {
          _tmpCacheBatchId = null;
        } else {
          _tmpCacheBatchId = _cursor.getString(_cursorIndexOfCacheBatchId);
        }
        final String _tmpExtData;
        if (_cursor.isNull(_cursorIndexOfExtData)) {
          _tmpExtData = null;
        } else {
          _tmpExtData = _cursor.getString(_cursorIndexOfExtData);
        }
        final String _tmpApiJson;
        if (_cursor.isNull(_cursorIndexOfApiJson)) {
          _tmpApiJson = null;
        } else {
          _tmpApiJson = _cursor.getString(_cursorIndexOfApiJson);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        final Long _tmpInputDate;
        if (_cursor.isNull(_cursorIndexOfInputDate)) {
          _tmpInputDate = null;
        } else {
          _tmpInputDate = _cursor.getLong(_cursorIndexOfInputDate);
        }
        _result = new TbModel(_tmpId,_tmpCoId,_tmpPjId,_tmpMid,_tmpFileId,_tmpFileUrl,_tmpFileSize,_tmpNodeId,_tmpNodeName,_tmpBizId,_tmpNodeType,_tmpAppId,_tmpBusType,_tmpCacheBatchId,_tmpExtData,_tmpApiJson,_tmpStatus,_tmpReason,_tmpSource,_tmpProgress,_tmpInputDate);
      } else {
        // No matching row yields null rather than an exception, so callers must check the result
        // before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TbModel getModel(final String mid, final String fileId) {
    final String _sql = "SELECT * FROM tb_model WHERE `mid`=? and `fileId` =?";
    // Two placeholders, so the holder is sized for two arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mid);
    }
    // Index 2 is fileId, bound as text.
    _argIndex = 2;
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    // The guard comes after binding and before the cursor is opened, so a refused call never opens
    // a cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoId = CursorUtil.getColumnIndexOrThrow(_cursor, "coId");
      final int _cursorIndexOfPjId = CursorUtil.getColumnIndexOrThrow(_cursor, "pjId");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeId");
      final int _cursorIndexOfNodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeName");
      final int _cursorIndexOfBizId = CursorUtil.getColumnIndexOrThrow(_cursor, "bizId");
      final int _cursorIndexOfNodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeType");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfBusType = CursorUtil.getColumnIndexOrThrow(_cursor, "busType");
      final int _cursorIndexOfCacheBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheBatchId");
      final int _cursorIndexOfExtData = CursorUtil.getColumnIndexOrThrow(_cursor, "extData");
      final int _cursorIndexOfApiJson = CursorUtil.getColumnIndexOrThrow(_cursor, "apiJson");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfInputDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inputDate");
      final TbModel _result;
      // Only the first row is read: a second row sharing the same mid and fileId is ignored, not
      // reported.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Long _tmpCoId;
        if (_cursor.isNull(_cursorIndexOfCoId)) {
          _tmpCoId = null;
        } else {
          _tmpCoId = _cursor.getLong(_cursorIndexOfCoId);
        }
        final Long _tmpPjId;
        if (_cursor.isNull(_cursorIndexOfPjId)) {
          _tmpPjId = null;
        } else {
          _tmpPjId = _cursor.getLong(_cursorIndexOfPjId);
        }
        final String _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getString(_cursorIndexOfMid);
        }
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final Long _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        }
        final Long _tmpNodeId;
        if (_cursor.isNull(_cursorIndexOfNodeId)) {
          _tmpNodeId = null;
        } else {
          _tmpNodeId = _cursor.getLong(_cursorIndexOfNodeId);
        }
        final String _tmpNodeName;
        if (_cursor.isNull(_cursorIndexOfNodeName)) {
          _tmpNodeName = null;
        } else {
          _tmpNodeName = _cursor.getString(_cursorIndexOfNodeName);
        }
        final String _tmpBizId;
        if (_cursor.isNull(_cursorIndexOfBizId)) {
          _tmpBizId = null;
        } else {
          _tmpBizId = _cursor.getString(_cursorIndexOfBizId);
        }
        final Integer _tmpNodeType;
        if (_cursor.isNull(_cursorIndexOfNodeType)) {
          _tmpNodeType = null;
        } else {
          _tmpNodeType = _cursor.getInt(_cursorIndexOfNodeType);
        }
        final Integer _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        }
        final Integer _tmpBusType;
        if (_cursor.isNull(_cursorIndexOfBusType)) {
          _tmpBusType = null;
        } else {
          _tmpBusType = _cursor.getInt(_cursorIndexOfBusType);
        }
        final String _tmpCacheBatchId;
        if (_cursor.isNull(_cursorIndexOfCacheBatchId)) {
          _tmpCacheBatchId = null;
        } else {
          _tmpCacheBatchId = _cursor.getString(_cursorIndexOfCacheBatchId);
        }
        final String _tmpExtData;
        if (_cursor.isNull(_cursorIndexOfExtData)) {
          _tmpExtData = null;
        } else {
          _tmpExtData = _cursor.getString(_cursorIndexOfExtData);
        }
        final String _tmpApiJson;
        if (_cursor.isNull(_cursorIndexOfApiJson)) {
          _tmpApiJson = null;
        } else {
          _tmpApiJson = _cursor.getString(_cursorIndexOfApiJson);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        final Long _tmpInputDate;
        if (_cursor.isNull(_cursorIndexOfInputDate)) {
          _tmpInputDate = null;
        } else {
          _tmpInputDate = _cursor.getLong(_cursorIndexOfInputDate);
        }
        _result = new TbModel(_tmpId,_tmpCoId,_tmpPjId,_tmpMid,_tmpFileId,_tmpFileUrl,_tmpFileSize,_tmpNodeId,_tmpNodeName,_tmpBizId,_tmpNodeType,_tmpAppId,_tmpBusType,_tmpCacheBatchId,_tmpExtData,_tmpApiJson,_tmpStatus,_tmpReason,_tmpSource,_tmpProgress,_tmpInputDate);
      } else {
        // An empty result returns null, the same as the id lookup above.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TbModel getModelByNodeId(final String mid, final Long nodeId) {
    final String _sql = "SELECT * FROM tb_model WHERE `mid`=? and `nodeId` =?";
    // The same pooled two-argument holder as the other two-key lookup, released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mid);
    }
    // Index 2 is nodeId, and a null nodeId binds NULL, which matches no row.
    _argIndex = 2;
    if (nodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, nodeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoId = CursorUtil.getColumnIndexOrThrow(_cursor, "coId");
      final int _cursorIndexOfPjId = CursorUtil.getColumnIndexOrThrow(_cursor, "pjId");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeId");
      final int _cursorIndexOfNodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeName");
      final int _cursorIndexOfBizId = CursorUtil.getColumnIndexOrThrow(_cursor, "bizId");
      final int _cursorIndexOfNodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeType");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfBusType = CursorUtil.getColumnIndexOrThrow(_cursor, "busType");
      final int _cursorIndexOfCacheBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheBatchId");
      final int _cursorIndexOfExtData = CursorUtil.getColumnIndexOrThrow(_cursor, "extData");
      final int _cursorIndexOfApiJson = CursorUtil.getColumnIndexOrThrow(_cursor, "apiJson");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfInputDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inputDate");
      final TbModel _result;
      // As in the other single-row lookups, only the first row the cursor returns is turned into a
      // TbModel.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Long _tmpCoId;
        if (_cursor.isNull(_cursorIndexOfCoId)) {
          _tmpCoId = null;
        } else {
          _tmpCoId = _cursor.getLong(_cursorIndexOfCoId);
        }
        final Long _tmpPjId;
        if (_cursor.isNull(_cursorIndexOfPjId)) {
          _tmpPjId = null;
        } else {
          _tmpPjId = _cursor.getLong(_cursorIndexOfPjId);
        }
        final String _tmpMid;
        if (_cursor.isNull(_cursorIndexOfMid)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getString(_cursorIndexOfMid);
        }
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final Long _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        }
        final Long _tmpNodeId;
        if (_cursor.isNull(_cursorIndexOfNodeId)) {
          _tmpNodeId = null;
        } else {
          _tmpNodeId = _cursor.getLong(_cursorIndexOfNodeId);
        }
        final String _tmpNodeName;
        if (_cursor.isNull(_cursorIndexOfNodeName)) {
          _tmpNodeName = null;
        } else {
          _tmpNodeName = _cursor.getString(_cursorIndexOfNodeName);
        }
        final String _tmpBizId;
        if (_cursor.isNull(_cursorIndexOfBizId)) {
          _tmpBizId = null;
        } else {
          _tmpBizId = _cursor.getString(_cursorIndexOfBizId);
        }
        final Integer _tmpNodeType;
        if (_cursor.isNull(_cursorIndexOfNodeType)) {
          _tmpNodeType = null;
        } else {
          _tmpNodeType = _cursor.getInt(_cursorIndexOfNodeType);
        }
        final Integer _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
        }
        final Integer _tmpBusType;
        if (_cursor.isNull(_cursorIndexOfBusType)) {
          _tmpBusType = null;
        } else {
          _tmpBusType = _cursor.getInt(_cursorIndexOfBusType);
        }
        final String _tmpCacheBatchId;
        if (_cursor.isNull(_cursorIndexOfCacheBatchId)) {
          _tmpCacheBatchId = null;
        } else {
          _tmpCacheBatchId = _cursor.getString(_cursorIndexOfCacheBatchId);
        }
        final String _tmpExtData;
        if (_cursor.isNull(_cursorIndexOfExtData)) {
          _tmpExtData = null;
        } else {
          _tmpExtData = _cursor.getString(_cursorIndexOfExtData);
        }
        final String _tmpApiJson;
        if (_cursor.isNull(_cursorIndexOfApiJson)) {
          _tmpApiJson = null;
        } else {
          _tmpApiJson = _cursor.getString(_cursorIndexOfApiJson);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        final Long _tmpInputDate;
        if (_cursor.isNull(_cursorIndexOfInputDate)) {
          _tmpInputDate = null;
        } else {
          _tmpInputDate = _cursor.getLong(_cursorIndexOfInputDate);
        }
        _result = new TbModel(_tmpId,_tmpCoId,_tmpPjId,_tmpMid,_tmpFileId,_tmpFileUrl,_tmpFileSize,_tmpNodeId,_tmpNodeName,_tmpBizId,_tmpNodeType,_tmpAppId,_tmpBusType,_tmpCacheBatchId,_tmpExtData,_tmpApiJson,_tmpStatus,_tmpReason,_tmpSource,_tmpProgress,_tmpInputDate);
      } else {
        // No row with this mid and nodeId yields null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to String, Long or Integer, so
   * reading or writing a TbModel needs no type converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
