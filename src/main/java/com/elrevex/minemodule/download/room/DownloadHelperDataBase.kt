/*
 * Room database holding the DownLoadFileInfo table. getDatabase opens it lazily as one shared
 * instance per process. It registers two migrations so a database at version 1 or 2 gets the
 * missing columns added before use at version 3.
 */
package com.elrevex.minemodule.download.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase


/**
 * Version 3 must equal the last migration's end version; raising it needs a matching Migration
 * added in getDatabase, or Room fails to open older databases.
 */
@Database(
    entities = [DownLoadFileInfo::class],
    version = 3,
    exportSchema = true
)
abstract class DownloadHelperDataBase : RoomDatabase() {

    abstract fun getDownloadFileDao(): DownloadFileDao

    companion object {
        @Volatile
        private var INSTANCE: DownloadHelperDataBase? = null

        // 数据库迁移策略，当表结构发生变化的时候会用到这些版本迁移策略
        // 第一版本到第二版本的数据库迁移策略
        val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Each column is nullable TEXT defaulting to '', so existing rows read '' instead
                // of null. Room checks the table against the entity on open, so these definitions
                // must agree with it.
                database.execSQL("ALTER TABLE download_file_info ADD COLUMN amberID TEXT DEFAULT ''")
                database.execSQL("ALTER TABLE download_file_info ADD COLUMN collect_userid TEXT DEFAULT ''")
                database.execSQL("ALTER TABLE download_file_info ADD COLUMN collect_user_nickname TEXT DEFAULT ''")
                database.execSQL("ALTER TABLE download_file_info ADD COLUMN collect_time TEXT DEFAULT ''")
            }
        }

        // 第二版本到第三版本的数据库迁移策略
        val migration2To3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val sqlMigration2To3 =
                    "ALTER TABLE download_file_info ADD COLUMN specialID TEXT DEFAULT ''"
                database.execSQL(sqlMigration2To3)
            }
        }


        /**
         * 获取数据库
         */
        fun getDatabase(context: Context): DownloadHelperDataBase {
            // Fast path: read the field once without locking and return it if already built.
            val tempInstance = INSTANCE

            if (tempInstance != null) {
                return tempInstance
            }
            // 未初始化时加锁创建实例
            synchronized(this) {
                // Check again under the lock, since another thread may have built the instance
                // while this one waited.
                INSTANCE?.let { return it }
                // The application context keeps the singleton from holding an Activity. A version
                // 1 file runs migration1To2 and then migration2To3.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    DownloadHelperDataBase::class.java,
                    "amber_downloader_database"
                ).addMigrations(
                    migration1To2,
                    migration2To3
                ).build()
                INSTANCE = instance
                return instance
            }
        }
    }
}
