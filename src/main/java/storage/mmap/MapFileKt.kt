/*
 * Opens this file by absolute path as a MappedFile, writable unless readOnly is set.
 */
package storage.mmap

import java.io.File

internal fun File.toMapFile(readOnly: Boolean = false): MappedFile {
    return com.bilibili.lib.blkv.internal.i.a_2.d.a(absolutePath, readOnly)
}
