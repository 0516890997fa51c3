/*
 * Builds one shared Room database file that holds the Composition, SpecialOffline and UserInfo
 * tables, and hands out their three DAOs. getDatabase creates the database on first use under a
 * lock, registers the version 1 to 2 migration, and returns the same instance on every later call.
 */
package com.elrevex.oldprojectmodule.room.download

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.elrevex.oldprojectmodule.entity.Composition

@Database(
    entities = [Composition::class,SpecialOffline::class,UserInfo::class],
    version = 2,
    exportSchema = true
)

abstract class MusicOfflineDownLoadDataBase : RoomDatabase() {
    abstract fun musicDao(): MusicOfflineDao
    abstract fun specialDao(): SpecialDao
    abstract fun userDao(): UserDao
    companion object {
        /**
         * Volatile makes the value written inside the lock visible to threads that read it outside
         * the lock, which the unlocked fast path depends on.
         */
        @Volatile
        private var INSTANCE: MusicOfflineDownLoadDataBase? = null
        /**
         * Room runs this when it opens a version 1 file. It adds the lyric_src text column to
         * music_offline so the stored data carries over to version 2.
         */
        private val migration_1_to_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // 执行从版本 1 到版本 2 的数据库迁移逻辑
                // 例如，添加新的列
                database.execSQL("ALTER TABLE music_offline ADD COLUMN lyric_src TEXT DEFAULT ''")
            }
        }
        fun getDatabase(context: Context): MusicOfflineDownLoadDataBase {
            return INSTANCE ?: synchronized(this) {
                // Second check inside the lock: another thread may have built the instance while
                // this one waited, and returning it here avoids opening two databases.
                INSTANCE?.let { return it }

                // applicationContext keeps the singleton from holding on to an Activity.
                // allowMainThreadQueries lets DAO calls run on the UI thread without Room
                // throwing.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    MusicOfflineDownLoadDataBase::class.java,
                    "amber_offline_music_database"
                ).allowMainThreadQueries().addMigrations(migration_1_to_2).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
