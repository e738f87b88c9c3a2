/*
 * Maps TbSubFile objects to rows of the tb_subfile table and back, through Room. The constructor
 * builds three entity adapters and one reusable statement. The adapters insert or replace, delete
 * by id and update by id, and the statement deletes by mid and fileId. Each write method runs one
 * of these inside its own transaction on the shared RoomDatabase. The three query methods bind mid
 * and fileId, run a SELECT through DBUtil.query and turn each cursor row into a new TbSubFile.
 * Every acquired statement or cursor is released in a finally block.
 */
package com.dorbetec.ai.aigc.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorbetec.ai.aigc.enums.ModelDownloadStatus;
import com.dorbetec.ai.aigc.room.table.TbSubFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TbSubFileDao_Impl implements TbSubFileDao {
    // Single database handle for every adapter, statement and query here; all transactions are
    // begun and ended on it.
    private final RoomDatabase __db;

    // Writes all seven columns with INSERT OR REPLACE, so a row that conflicts with an existing
    // one replaces it instead of failing.
    private final EntityInsertionAdapter<TbSubFile> __insertionAdapterOfTbSubFile;

    private final EntityDeletionOrUpdateAdapter<TbSubFile> __deletionAdapterOfTbSubFile;

    private final EntityDeletionOrUpdateAdapter<TbSubFile> __updateAdapterOfTbSubFile;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public TbSubFileDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTbSubFile = new EntityInsertionAdapter<TbSubFile>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tb_subfile` (`id`,`mid`,`fileId`,`fileName`,`fileUrl`,`status`,`inputDate`) VALUES (?,?,?,?,?,?,?)";
            }

            // Placeholders 1 to 7 follow the column order in createQuery, so adding or moving a
            // column means renumbering here. Each nullable getter is checked first because passing
            // a null Long to bindLong would throw when unboxed.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final TbSubFile entity) {
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.getId());
                }
                if (entity.getMid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getMid());
                }
                if (entity.getFileId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getFileId());
                }
                if (entity.getFileName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getFileName());
                }
                if (entity.getFileUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getFileUrl());
                }
                if (entity.getStatus() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, entity.getStatus());
                }
                if (entity.getInputDate() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, entity.getInputDate());
                }
            }
        };
        this.__deletionAdapterOfTbSubFile = new EntityDeletionOrUpdateAdapter<TbSubFile>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tb_subfile` WHERE `id` = ?";
            }

            // Only the id is bound, so every other field of the entity is ignored when deleting. A
            // null id binds NULL, `id = NULL` matches no row, and nothing is deleted.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final TbSubFile entity) {
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.getId());
                }
            }
        };
        this.__updateAdapterOfTbSubFile = new EntityDeletionOrUpdateAdapter<TbSubFile>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure throw. Inside update() that skips
                // setTransactionSuccessful, so every row already updated in the same call is
                // rolled back.
                return "UPDATE OR ABORT `tb_subfile` SET `id` = ?,`mid` = ?,`fileId` = ?,`fileName` = ?,`fileUrl` = ?,`status` = ?,`inputDate` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final TbSubFile entity) {
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.getId());
                }
                if (entity.getMid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getMid());
                }
                if (entity.getFileId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getFileId());
                }
                if (entity.getFileName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getFileName());
                }
                if (entity.getFileUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getFileUrl());
                }
                if (entity.getStatus() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, entity.getStatus());
                }
                if (entity.getInputDate() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, entity.getInputDate());
                }
                // Placeholder 8 feeds the WHERE clause, so the id is bound twice. The row is found
                // by its id and the id is rewritten to the same value. A null id matches nothing.
                if (entity.getId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, entity.getId());
                }
            }
        };
        // Compiled once and shared by delete(mid, fileId). acquire hands it out and release
        // returns it, so calls reuse the same compiled SQL instead of preparing it again.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete FROM tb_subfile WHERE `mid`=? and `fileId`=? ";
                return _query;
            }
        };
    }

    @Override
    public long insert(final TbSubFile item) {
        // Room's check that this blocking call is not made while a suspending transaction is open
        // on this database.
        __db.assertNotSuspendingTransaction();
        // If insertAndReturnId throws, setTransactionSuccessful is never reached and
        // endTransaction in finally rolls the insert back.
        __db.beginTransaction();
        try {
            // The row id SQLite reports for the inserted or replacing row. Nothing here writes it
            // back into item.
            final long _result = __insertionAdapterOfTbSubFile.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final List<? extends TbSubFile> item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All items go in under one transaction, so a failure on any item also undoes the ones
            // inserted before it.
            __insertionAdapterOfTbSubFile.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final TbSubFile item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the delete-by-id statement for the single entity; a row that no longer exists
            // is simply not matched.
            __deletionAdapterOfTbSubFile.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<? extends TbSubFile> item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the delete once per item inside the one transaction, so the list is removed
            // entirely or not at all.
            __deletionAdapterOfTbSubFile.handleMultiple(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final TbSubFile item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Rewrites every column of the row whose id equals item's id; if no row has that id,
            // nothing changes.
            __updateAdapterOfTbSubFile.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final List<? extends TbSubFile> item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each item is updated in turn within one transaction; an abort on any item rolls back
            // the whole list.
            __updateAdapterOfTbSubFile.handleMultiple(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final String mid, final String fileId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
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
        // Arguments are bound before the transaction starts. The finally block both ends the
        // transaction and returns the shared statement, even when execution throws.
        __db.beginTransaction();
        try {
            // Returns the number of affected rows, which this method discards.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    // Returns the rows whose mid and fileId both equal the arguments and that are not yet
    // downloaded, so finished files are not fetched again. A null argument binds NULL, `= NULL`
    // is never true, and the list is then empty.
    @Override
    public List<TbSubFile> getUnDownLoadList(final String mid, final String fileId) {
        final String _sql = "SELECT * FROM tb_subfile WHERE  `mid`=? and `fileId`=? and `status`!=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
        _argIndex = 3;
        // Rows with status equal to ModelDownloadStatus.SUCEESS's value are excluded. A row whose
        // status is NULL is also left out, because `NULL != x` is not true in SQL.
        _statement.bindLong(_argIndex, ModelDownloadStatus.SUCEESS.getStatus());
        __db.assertNotSuspendingTransaction();
        // Runs the query without an open transaction; the cursor starts before the first row, so
        // moveToNext below reads from row one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if the result set lacks a column, for instance after a schema change that
            // renames one.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
            final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfInputDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inputDate");
            // Presizing to the cursor's row count avoids regrowing the list while rows are added.
            final List<TbSubFile> _result = new ArrayList<TbSubFile>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TbSubFile _item;
                final Long _tmpId;
                // Each nullable column is tested with isNull first, so SQL NULL reaches TbSubFile
                // as a Java null instead of a value produced by the typed getter.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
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
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                final String _tmpFileUrl;
                if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                }
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                final Long _tmpInputDate;
                if (_cursor.isNull(_cursorIndexOfInputDate)) {
                    _tmpInputDate = null;
                } else {
                    _tmpInputDate = _cursor.getLong(_cursorIndexOfInputDate);
                }
                // Arguments go in the same order as the columns above: id, mid, fileId, fileName,
                // fileUrl, status, inputDate.
                _item = new TbSubFile(_tmpId,_tmpMid,_tmpFileId,_tmpFileName,_tmpFileUrl,_tmpStatus,_tmpInputDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query in finally prevents both from
            // leaking when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Same match on mid and fileId as getUnDownLoadList, but with no status filter. Rows of every
    // status, including NULL, are returned. A null argument still gives an empty list.
    @Override
    public List<TbSubFile> getSubFileList(final String mid, final String fileId) {
        final String _sql = "SELECT * FROM tb_subfile WHERE  `mid`=? and `fileId`=? ";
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
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
            final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfInputDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inputDate");
            final List<TbSubFile> _result = new ArrayList<TbSubFile>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TbSubFile _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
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
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                final String _tmpFileUrl;
                if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                }
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                final Long _tmpInputDate;
                if (_cursor.isNull(_cursorIndexOfInputDate)) {
                    _tmpInputDate = null;
                } else {
                    _tmpInputDate = _cursor.getLong(_cursorIndexOfInputDate);
                }
                _item = new TbSubFile(_tmpId,_tmpMid,_tmpFileId,_tmpFileName,_tmpFileUrl,_tmpStatus,_tmpInputDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TbSubFile> getSubFileList(final String mid, final List<String> fileIds) {
        // The SQL is built per call because the IN list needs one placeholder per id. For three
        // fileIds the text ends in `In (?,?,?) `, _argCount is 4, mid goes to index 1 and the ids
        // to 2 to 4.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM tb_subfile WHERE  `mid`=");
        _stringBuilder.append("?");
        _stringBuilder.append(" and `fileId` In (");
        // A null fileIds throws NullPointerException here. An empty list produces `In ()`, which
        // SQLite accepts and which matches no row.
        final int _inputSize = fileIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (mid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mid);
        }
        _argIndex = 2;
        // Ids take consecutive indexes in list order. A null entry binds NULL and matches nothing.
        // A repeated id only repeats a value inside IN, so no row is returned twice.
        for (String _item : fileIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
            final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfInputDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inputDate");
            // Row mapping below is identical to getUnDownLoadList; a row appears once however many
            // listed ids equal its fileId.
            final List<TbSubFile> _result = new ArrayList<TbSubFile>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TbSubFile _item_1;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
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
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                final String _tmpFileUrl;
                if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                }
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                final Long _tmpInputDate;
                if (_cursor.isNull(_cursorIndexOfInputDate)) {
                    _tmpInputDate = null;
                } else {
                    _tmpInputDate = _cursor.getLong(_cursorIndexOfInputDate);
                }
                _item_1 = new TbSubFile(_tmpId,_tmpMid,_tmpFileId,_tmpFileName,_tmpFileUrl,_tmpStatus,_tmpInputDate);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Cursor and pooled statement are released even if mapping fails.
            _cursor.close();
            _statement.release();
        }
    }

    // No type converters are needed, since every column maps straight to a String, Long or
    // Integer.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
