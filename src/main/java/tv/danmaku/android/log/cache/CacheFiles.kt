/*
 * Names a day's .blog, -pre.blog and .cache files from the date and logSuffix(), and recognises or
 * deletes .blog log files.
 */
package tv.danmaku.android.log.cache

import java.io.File
import tv.danmaku.android.log.internal.logSuffix

internal fun File.makeBlogFile(date: String): File {
  return File(this, "$date-${logSuffix()}.blog")
}

internal fun File.deleteExcept(keep: Collection<File>) {
  deleteUnlessKept(this, keep)
}

internal fun File.isBlogFile(): Boolean {
  return isRegularBlogFile(this)
}

internal fun File.makePreBlogFile(date: String): File {
  return File(this, "$date-${logSuffix()}-pre.blog")
}

/**
 * Kept paths are skipped whole, other directories are emptied but not removed, and File equality
 * decides what is kept.
 */
private fun deleteUnlessKept(file: File, keep: Collection<File>) {
  if (keep.contains(file).not()) {
    if (file.isDirectory) {
      file.listFiles()?.forEach {
        deleteUnlessKept(it, keep)
      }
    } else file.delete()
  }
}

private fun isRegularBlogFile(file: File): Boolean {
  return file.isFile && file.name.endsWith(".blog")
}

internal fun File.makeCacheFile(date: String): File {
  return File(this, "$date-${logSuffix()}.cache")
}
