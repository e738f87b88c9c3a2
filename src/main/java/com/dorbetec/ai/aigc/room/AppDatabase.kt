/*
 * Declares the Room database over four tables and hands out one cached instance through
 * getInstance; only the model and sub-file tables get a DAO here, and callers reach the data
 * through those DAOs.
 */
package com.dorbetec.ai.aigc.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dorbetec.ai.aigc.room.dao.TbModelDao
import com.dorbetec.ai.aigc.room.dao.TbSubFileDao
import com.dorbetec.ai.aigc.room.table.TbFile
import com.dorbetec.ai.aigc.room.table.TbModel
import com.dorbetec.ai.aigc.room.table.TbSubFile
import com.dorbetec.ai.aigc.room.table.TbTempFileUpload

/**
 * The app's one database. Its callers query on the main thread, which this database allows.
 */
@Database(entities = [TbModel::class, TbFile::class, TbSubFile::class, TbTempFileUpload::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun tbModelDao(): TbModelDao

    abstract fun tbSubFileDao(): TbSubFileDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null
        private var app: Context? = null

        /** One database per application. */
        fun getInstance(context: Context): AppDatabase = synchronized(this) {
            val appContext = context.applicationContext
            // The cached instance is reused only when it was built for this same application
            // context, compared by identity; any other context builds a new database on the same
            // file "aigc.db" and replaces both instance and app under the lock.
            instance?.takeIf { app === appContext } ?: Room.databaseBuilder(appContext, AppDatabase::class.java, "aigc.db")
                .allowMainThreadQueries()
                .build()
                .also { instance = it; app = appContext }
        }
    }
}
