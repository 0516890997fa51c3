/*
 * Builds the Room database over the album, track and batch card tables and hands out one shared
 * instance through double-checked locking.
 */
package com.elrevex.offline.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.elrevex.offline.entity.AlbumBatchCardTable
import com.elrevex.offline.entity.AlbumInfoTable
import com.elrevex.offline.entity.MusicInfoTable

@Database(
    entities = [AlbumInfoTable::class, MusicInfoTable::class, AlbumBatchCardTable::class],
    version = 5,
    exportSchema = false
)
abstract class OffLineMusicDataBase : RoomDatabase() {
    abstract fun offlineMusicDao(): OffLineMusicDao

    companion object {
        @Volatile
        private var INSTANCE: OffLineMusicDataBase? = null

        fun getDatabase(context: Context): OffLineMusicDataBase {
            return INSTANCE ?: synchronized(this) {
                // Checked again inside the lock so that a thread that waited on the lock reuses
                // the instance built by the thread before it.
                INSTANCE?.let { return it }
                // No migrations or fallback are registered, so opening a file stored at an older
                // schema version makes Room throw; using applicationContext keeps no Activity
                // alive.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    OffLineMusicDataBase::class.java,
                    "offline_music_database"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
