/*
 * Room database at schema version 2 holding JPushMessage rows, opened through a single lazily
 * built instance that is shared by the whole process.
 */
package com.elrevex.oldprojectmodule.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.valmelio.resourcelib.entity.JPushMessage

/**
 * 本地数据库
 */
@Database(entities = [JPushMessage::class], version = 2, exportSchema = false)
abstract class JPushMessageDataBase : RoomDatabase() {

    abstract fun jPushDao(): JPushDao

    companion object {

        @Volatile
        private var INSTANCE: JPushMessageDataBase? = null

        private val migration_1_to_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rows that already exist when upgrading from version 1 get is_read set to 1.
                database.execSQL("ALTER TABLE j_push_message ADD COLUMN is_read INTEGER NOT NULL DEFAULT 1")
            }
        }

        fun getDatabase(context: Context): JPushMessageDataBase {
            if (INSTANCE == null) {
                synchronized(this) {
                    // The second null check stops two threads that both passed the first check
                    // from building two databases, and @Volatile makes the new instance visible to
                    // other threads.
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        JPushMessageDataBase::class.java,
                        "j_push_database"
                    )
                        .addMigrations(migration_1_to_2)
                        .build()
                }
            }
            return INSTANCE!!
        }
    }
}
