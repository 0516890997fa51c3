/*
 * Declares the Room database holding user, special and offline music tables at schema version 2.
 * It hands out one shared instance through getDatabase, and callers get their DAOs from it.
 */
package com.elrevex.resourcelib.room.download

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 数据库
 */
@Database(
    entities = [UserInfo::class, SpecialOffline::class, MusicOffline::class],
    version = 2,
    exportSchema = true
)
abstract class MusicOfflineDownLoadDataBase : RoomDatabase() {

    abstract fun userDao(): UserDao

    abstract fun specialDao(): SpecialDao

    abstract fun musicDao(): MusicOfflineDao

    companion object {

        /**
         * Volatile makes the write inside the lock visible to threads that read INSTANCE on the
         * unlocked path.
         */
        @Volatile
        private var INSTANCE: MusicOfflineDownLoadDataBase? = null

        private val migration_1_to_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows get an empty string in lyric_src, which backs the lyric field of
                // MusicOffline.
                database.execSQL("ALTER TABLE music_offline ADD COLUMN lyric_src TEXT DEFAULT ''")
            }
        }

        /**
         * 获取数据库实例
         * 单例模式
         */
        fun getDatabase(context: Context): MusicOfflineDownLoadDataBase {
            //如果INSTANCE不为null，则返回，否则，创建数据库
            return INSTANCE ?: synchronized(this) {
                // Checked again under the lock, since another thread may have built the instance
                // while this one waited.
                INSTANCE?.let { return it }
                // The application context is passed so the long-lived singleton does not keep a
                // shorter-lived context alive.
                val instance = Room
                    .databaseBuilder(
                        context.applicationContext,
                        MusicOfflineDownLoadDataBase::class.java, "amber_offline_music_database"
                    )
                    .b()
                    .addMigrations(migration_1_to_2).build()
                INSTANCE = instance
                instance
            }
        }

    }

}
