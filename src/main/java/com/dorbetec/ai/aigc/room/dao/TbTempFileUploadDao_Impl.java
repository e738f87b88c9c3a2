/*
 * Maps TbTempFileUpload objects to rows of tb_tempfile_upload and back, through Room. The
 * constructor builds three adapters: insert or replace, delete by id and update by id. Each write
 * method runs one of them inside its own transaction on the shared RoomDatabase. getList reads all
 * rows for one mid and builds a TbTempFileUpload from each. Unlike the nullable text fields, id,
 * status and inputDate are bound and read as primitives with no null handling.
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

import com.dorbetec.ai.aigc.room.table.TbTempFileUpload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TbTempFileUploadDao_Impl implements TbTempFileUploadDao {
    // Database all three adapters and getList run against; every write transaction is begun and
    // ended on it.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<TbTempFileUpload> __insertionAdapterOfTbTempFileUpload;

    private final EntityDeletionOrUpdateAdapter<TbTempFileUpload> __deletionAdapterOfTbTempFileUpload;

    private final EntityDeletionOrUpdateAdapter<TbTempFileUpload> __updateAdapterOfTbTempFileUpload;

    public TbTempFileUploadDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTbTempFileUpload = new EntityInsertionAdapter<TbTempFileUpload>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, so an object whose id is still 0 is
                // inserted without an explicit id value. Any other id, such as 5, is written as
                // given and, through OR REPLACE, overwrites a conflicting row.
                return "INSERT OR REPLACE INTO `tb_tempfile_upload` (`id`,`mid`,`fileUrl`,`status`,`reason`,`inputDate`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final TbTempFileUpload entity) {
                // id, status and inputDate come from primitive getters and are bound directly.
                // Only mid, fileUrl and reason have a null branch.
                stmt.bindLong(1, entity.getId());
                if (entity.getMid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getMid());
                }
                if (entity.getFileUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getFileUrl());
                }
                stmt.bindLong(4, entity.getStatus());
                if (entity.getReason() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getReason());
                }
                stmt.bindLong(6, entity.getInputDate());
            }
        };
        this.__deletionAdapterOfTbTempFileUpload = new EntityDeletionOrUpdateAdapter<TbTempFileUpload>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tb_tempfile_upload` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final TbTempFileUpload entity) {
                // The delete binds the id as-is, with no nullif, so an id of 0 targets a row whose
                // stored id is 0.
                stmt.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfTbTempFileUpload = new EntityDeletionOrUpdateAdapter<TbTempFileUpload>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `tb_tempfile_upload` SET `id` = ?,`mid` = ?,`fileUrl` = ?,`status` = ?,`reason` = ?,`inputDate` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final TbTempFileUpload entity) {
                stmt.bindLong(1, entity.getId());
                if (entity.getMid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getMid());
                }
                if (entity.getFileUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getFileUrl());
                }
                stmt.bindLong(4, entity.getStatus());
                if (entity.getReason() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getReason());
                }
                stmt.bindLong(6, entity.getInputDate());
                // Index 7 rebinds the id for the WHERE clause, so the row is found by id and its
                // id is set to the same value.
                stmt.bindLong(7, entity.getId());
            }
        };
    }

    @Override
    public long insert(final TbTempFileUpload item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id SQLite reports. When item's id was 0 this is the newly assigned
            // one, which this method does not copy back into item.
            final long _result = __insertionAdapterOfTbTempFileUpload.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final List<? extends TbTempFileUpload> item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One transaction covers every item, so a failure part-way undoes the earlier inserts.
            __insertionAdapterOfTbTempFileUpload.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final TbTempFileUpload item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes the row whose id equals item's id; if none matches, nothing changes.
            __deletionAdapterOfTbTempFileUpload.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<? extends TbTempFileUpload> item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All deletes commit together or, on any exception, roll back together.
            __deletionAdapterOfTbTempFileUpload.handleMultiple(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final TbTempFileUpload item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // OR ABORT turns a constraint failure into an exception, which skips
            // setTransactionSuccessful and rolls the update back.
            __updateAdapterOfTbTempFileUpload.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final List<? extends TbTempFileUpload> item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates each item by id in one transaction, so the list is applied entirely or not
            // at all.
            __updateAdapterOfTbTempFileUpload.handleMultiple(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<TbTempFileUpload> getList(final String mid) {
        // No ORDER BY, so rows come back in whatever order SQLite yields. A null mid binds NULL,
        // which `=` never matches, giving an empty list.
        final String _sql = "SELECT * FROM tb_tempfile_upload WHERE  `mid`=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (mid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
            final int _cursorIndexOfInputDate = CursorUtil.getColumnIndexOrThrow(_cursor, "inputDate");
            final List<TbTempFileUpload> _result = new ArrayList<TbTempFileUpload>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TbTempFileUpload _item;
                final long _tmpId;
                // id, status and inputDate are read with primitive getters and no isNull check.
                // mid, fileUrl and reason keep SQL NULL as a Java null.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpMid;
                if (_cursor.isNull(_cursorIndexOfMid)) {
                    _tmpMid = null;
                } else {
                    _tmpMid = _cursor.getString(_cursorIndexOfMid);
                }
                final String _tmpFileUrl;
                if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                }
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final String _tmpReason;
                if (_cursor.isNull(_cursorIndexOfReason)) {
                    _tmpReason = null;
                } else {
                    _tmpReason = _cursor.getString(_cursorIndexOfReason);
                }
                final long _tmpInputDate;
                _tmpInputDate = _cursor.getLong(_cursorIndexOfInputDate);
                _item = new TbTempFileUpload(_tmpId,_tmpMid,_tmpFileUrl,_tmpStatus,_tmpReason,_tmpInputDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query here keeps them from leaking if
            // building an object throws.
            _cursor.close();
            _statement.release();
        }
    }

    // No type converters are needed, since every column maps directly to a String, long or int.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
