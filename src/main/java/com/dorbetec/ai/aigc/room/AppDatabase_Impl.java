/*
 * Implements the Room database behind AppDatabase. The open helper creates the four tables at
 * schema version 1 and stamps an identity hash, and the invalidation tracker watches those same
 * four tables. The two DAO getters build their implementations lazily against this database.
 * Opening runs through createOpenHelper: its delegate creates the tables on first open and, in
 * onOpen, records the connection and starts invalidation tracking before any callback runs.
 * clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.dorbetec.ai.aigc.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dorbetec.ai.aigc.room.dao.TbModelDao;
import com.dorbetec.ai.aigc.room.dao.TbModelDao_Impl;
import com.dorbetec.ai.aigc.room.dao.TbSubFileDao;
import com.dorbetec.ai.aigc.room.dao.TbSubFileDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for the four tables, named and laid out as the *_Impl DAOs read and write them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Built on the first call of tbModelDao and reused afterwards; volatile so that the getter's
  // unlocked check sees a DAO another thread has already published.
  private volatile TbModelDao _tbModelDao;

  private volatile TbSubFileDao _tbSubFileDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate version 1 matches the @Database version. The two "aigc-1" strings passed after the
    // delegate are compared on open with the hash stored in room_master_table, and RoomOpenHelper
    // refuses a file that holds a different hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_model` (`id` TEXT NOT NULL, `coId` INTEGER, `pjId` INTEGER, `mid` TEXT, `fileId` TEXT, `fileUrl` TEXT, `fileSize` INTEGER, `nodeId` INTEGER, `nodeName` TEXT, `bizId` TEXT, `nodeType` INTEGER, `appId` INTEGER, `busType` INTEGER, `cacheBatchId` TEXT, `extData` TEXT, `apiJson` TEXT, `status` INTEGER, `reason` TEXT, `source` TEXT, `progress` INTEGER, `inputDate` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_file` (`fileId` TEXT NOT NULL, `mid` TEXT, `apiJson` TEXT, `fileJson` INTEGER, `inputDate` INTEGER, PRIMARY KEY(`fileId`))");
        // tb_subfile's id may be null on insert, so SQLite assigns the next key, and AUTOINCREMENT
        // keeps ids of deleted rows from being reused; tb_tempfile_upload, by contrast, makes
        // every column NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_subfile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mid` TEXT, `fileId` TEXT, `fileName` TEXT, `fileUrl` TEXT, `status` INTEGER, `inputDate` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_tempfile_upload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mid` TEXT NOT NULL, `fileUrl` TEXT NOT NULL, `status` INTEGER NOT NULL, `reason` TEXT NOT NULL, `inputDate` INTEGER NOT NULL)");
        // room_master_table holds a single row with the schema's identity hash, which later opens
        // read back to decide whether the file matches this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aigc-1')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops all four tables before telling any callback, so onDestructiveMigration always sees
        // an empty schema.
        db.execSQL("DROP TABLE IF EXISTS `tb_model`");
        db.execSQL("DROP TABLE IF EXISTS `tb_file`");
        db.execSQL("DROP TABLE IF EXISTS `tb_subfile`");
        db.execSQL("DROP TABLE IF EXISTS `tb_tempfile_upload`");
        // mCallbacks may be null when no callback was registered, hence the check here and in
        // onCreate and onOpen.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored and invalidation tracking started before the callbacks run, so
        // a callback's onOpen already works on a tracked database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Reports every schema as valid, so an open checks only the identity hash and never the
        // tables' columns.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "aigc-1", "aigc-1");
    // The file name comes from the builder ("aigc.db" in AppDatabase), and the RoomOpenHelper
    // above is the callback that creates and opens that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views; listing the four table names lets observers be notified whenever
    // any of them changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_model", "tb_file", "tb_subfile", "tb_tempfile_upload");
  }

  @Override
  public void clearAllTables() {
    // Room returns from this check at once when main-thread queries are allowed, as AppDatabase's
    // builder sets, so a main-thread call is not stopped here.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction: if any of them throws, setTransactionSuccessful is
      // skipped and none of the deletes is kept.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_model`");
      _db.execSQL("DELETE FROM `tb_file`");
      _db.execSQL("DELETE FROM `tb_subfile`");
      _db.execSQL("DELETE FROM `tb_tempfile_upload`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the checkpoint moves the write-ahead log into the file. VACUUM
      // then shrinks the file, but it is skipped while an outer transaction is still open, because
      // SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes its implementation declares; Room checks these
    // against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TbModelDao.class, TbModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TbSubFileDao.class, TbSubFileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Version 1 has nothing to migrate from, so there are no auto-migration specs and no
    // migrations.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public TbModelDao tbModelDao() {
    // Double-checked creation: the unlocked read returns an existing DAO cheaply, and repeating
    // the check under the lock keeps two threads from each building one.
    if (_tbModelDao != null) {
      return _tbModelDao;
    } else {
      synchronized(this) {
        if (_tbModelDao == null) {
          _tbModelDao = new TbModelDao_Impl(this);
        }
        return _tbModelDao;
      }
    }
  }

  @Override
  public TbSubFileDao tbSubFileDao() {
    // Same lazy, locked creation as tbModelDao.
    if (_tbSubFileDao != null) {
      return _tbSubFileDao;
    } else {
      synchronized(this) {
        if (_tbSubFileDao == null) {
          _tbSubFileDao = new TbSubFileDao_Impl(this);
        }
        return _tbSubFileDao;
      }
    }
  }
}
