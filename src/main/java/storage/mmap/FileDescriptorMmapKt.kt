/*
 * Maps a region of an open file descriptor into a MapByteBuffer by forwarding offset, size and the
 * read-only and shared flags to an internal helper; it can throw IOException.
 */
package storage.mmap

import java.io.FileDescriptor
import java.io.IOException

@Throws(IOException::class)
internal fun FileDescriptor.mmap(offset: Int, size: Int, readOnly: Boolean, shared: Boolean): MapByteBuffer {
    return com.bilibili.lib.blkv.internal.h.b(this, offset, size, readOnly, shared)
}
