/*
 * Contract for a file opened for mapping: size, range allocation, byte-range locks and mapping. By
 * default map covers the whole file and is shared exactly when the file is writable.
 */
package storage.mmap

import java.io.Closeable
import java.nio.channels.FileLock

internal abstract class MappedFile(path: String, val readOnly: Boolean) : Closeable {
    abstract val size: Int

    abstract fun allocate(offset: Int = 0, size: Int, readOnly: Boolean = true)

    abstract fun lock2(position: Long, size: Long, shared: Boolean): FileLock

    abstract fun map(offset: Int = 0, size: Int = this.size, shared: Boolean = !readOnly): MapByteBuffer
}
