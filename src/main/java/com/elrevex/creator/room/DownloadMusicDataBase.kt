/*
 * Room database with one table of downloaded music at schema version 2, exposed as a process-wide
 * singleton.
 */
package com.elrevex.creator.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.DownloadMusicDao

@androidx.room.Database(entities = [TbDownloadMusic::class], version = 2, exportSchema = false)
abstract class DownloadMusicDataBase : RoomDatabase() {

    abstract fun downloadMusicDao(): DownloadMusicDao

    companion object
    {
        @Volatile
        private var instance: DownloadMusicDataBase? = null

        // Uses double-checked locking: the volatile read skips the lock once the database is
        // built, and the second check inside synchronized keeps two threads that both saw null
        // from each building one. The application context is passed so no shorter-lived context is
        // held.
        fun getDatabase(context: Context): DownloadMusicDataBase {
            var temp = DownloadMusicDataBase.instance
            if (temp != null) {
                return temp
            }
            synchronized(this) {
                DownloadMusicDataBase.instance?.let { return it }
                val instance:DownloadMusicDataBase = Room.databaseBuilder(
                    context.applicationContext,
                    DownloadMusicDataBase::class.java,
                    "amber_download_music_database"
                ).build()
                DownloadMusicDataBase.instance = instance
                return instance
            }

        }
    }
}
