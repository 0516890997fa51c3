/*
 * Room database holding DownLoadMusicInfo rows and reached through downloadDao(); getDatabase
 * builds it once and hands back that same instance on later calls.
 */
package com.elrevex.oldprojectmodule.room.helper

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * @description: 下载信息
 **/
@Database(
        entities = [DownLoadMusicInfo::class],
        version = 1,
        exportSchema = false
)
abstract class DownloadMusicDataBase : RoomDatabase() {
    abstract fun downloadDao(): DownloadDao

    companion object {
        @Volatile
        private var instance: DownloadMusicDataBase? = null

        fun getDatabase(context: Context): DownloadMusicDataBase {
            // Once built, the volatile read returns without locking; the second check inside
            // synchronized stops two racing threads from each building a database.
            return instance ?: synchronized(this) {
                instance?.let { return it }
                // Built from the application context, so the singleton never keeps the caller's
                // Activity alive.
                val instance = Room.databaseBuilder(
                        context.applicationContext,
                        DownloadMusicDataBase::class.java,
                        "amber_download_music_database")
                        .build()
                this.instance = instance
                instance
            }

        }

    }
}
