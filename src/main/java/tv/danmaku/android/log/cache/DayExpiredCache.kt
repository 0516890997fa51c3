/*
 * Stores logs per day: each date string gets a DayFile that writes a compressed .blog file in
 * logDir through a cache file in cacheDir. All DayFiles share one scheduled executor with a single
 * core thread for their writing and timed flushes.
 */
package tv.danmaku.android.log.cache

import android.util.LruCache
import java.io.File
import java.io.OutputStream
import java.util.concurrent.Executors
import tv.danmaku.android.log.LogStore
import tv.danmaku.android.log.adapters.expiredFilter
import tv.danmaku.android.log.adapters.formattedDate
import tv.danmaku.android.log.adapters.toFilePrefix

internal class DayExpiredCache(
  private val logDir: File,
  private val cacheDir: File,
  maxLogSize: Long,
  private val expiredDays: Int,
  flushMillis: Int,
  useLollipopAPI: Boolean
) : LogStore {

  private val executor = Executors.newScheduledThreadPool(1)

  /**
   * Holds at most two days; create() builds a DayFile on a miss.
   */
  private val dayFiles = object : LruCache<String, DayFile>(2) {
    override fun create(key: String): DayFile {
      val cacheFile = cacheDir.makeCacheFile(key)
      val logFile = logDir.makeBlogFile(key)
      val preLogFile = logDir.makePreBlogFile(key)

      return DayFile(cacheFile, logFile, preLogFile, executor, maxLogSize, flushMillis.toLong(), useLollipopAPI)
    }
  }

  override fun openStream(date: String): OutputStream {
    // The lock keeps two threads asking for a new date from creating two DayFiles.
    return synchronized(dayFiles) { dayFiles[date] }.getStream()
  }

  override fun clearLogs() {
    logDir.deleteExcept(setOf(cacheDir))
  }

  override fun clearLogsExcept(keep: List<File>) {
    logDir.deleteExcept((logFilesOf(null) + cacheDir).asList() + keep)
  }

  /**
   * A date matches .blog names starting with its day prefix; null falls back to
   * expiredFilter(expiredDays).
   */
  override fun logFilesOf(date: Long?): Array<File> {
    val check = date?.let {
      val day = date.formattedDate().toFilePrefix();
      { file: File -> file.name.startsWith(day) }
    } ?: expiredFilter(expiredDays)
    return logDir.listFiles(PredicateFileFilter(check))
      ?: emptyArray()
  }
}
