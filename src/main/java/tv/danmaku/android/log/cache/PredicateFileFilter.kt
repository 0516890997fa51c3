/*
 * Accepts only regular .blog files that the given predicate also accepts.
 */
package tv.danmaku.android.log.cache

import java.io.File
import java.io.FileFilter

internal class PredicateFileFilter(private val predicate: (File) -> Boolean) : FileFilter {
  override fun accept(f: File): Boolean {
    return f.isBlogFile() && predicate(f)
  }
}
