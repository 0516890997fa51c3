/*
 * Room database at version 2 with one entity, j_push_message, built once per process from the
 * application context. Upgrading from version 1 adds the is_read column through migration_1_to_2.
 */
package com.elrevex.resourcelib.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [JPushMessage::class],
    version = 2, // 通过version来实现数据库的升级
    exportSchema = false, // 是否导出数据库信息，以JSON文件格式保存到exportSchema指定的路径中
)
abstract class JPushMessageDataBase : RoomDatabase() {

    companion object {
        @Volatile // 保证INSTANCE在多线程间的可见性
        private var INSTANCE: JPushMessageDataBase? = null

        fun getDatabase(context: Context): JPushMessageDataBase { // 数据库单例的构建
            // Double-checked locking: the volatile read avoids locking after creation, and the
            // second check inside the lock stops two threads from each building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    JPushMessageDataBase::class.java,
                    "j_push_database"
                ).addMigrations(migration_1_to_2).build()
                    .also { INSTANCE = it}
            }
        }

        private val migration_1_to_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rows that existed before the upgrade get is_read = 1.
                database.execSQL("ALTER TABLE j_push_message ADD COLUMN is_read INTEGER NOT NULL DEFAULT 1")
            }
        }
    }

    /**
     * Room generates the implementation of this DAO.
     */
    abstract fun jPushDao(): JPushDao
}
