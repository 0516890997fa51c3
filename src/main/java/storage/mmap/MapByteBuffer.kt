/*
 * Base for buffers backed by a mapped region. It adds read-only and shared flags to
 * BaseByteBuffer, plus a setMark that may throw IOException. It is Closeable so the mapping can be
 * released.
 */
package storage.mmap

import com.bilibili.lib.blkv.internal.NativeBridge
import java.io.Closeable
import java.io.IOException

internal abstract class MapByteBuffer(offset: Int, size: Int) : BaseByteBuffer(offset, size),
    Closeable {
    internal abstract val isReadOnly: Boolean
    internal abstract val isShared: Boolean

    @Throws(IOException::class)
    internal abstract fun setMark(mark: Int): MapByteBuffer

    override fun toString(): String {
        return "MapByteBuffer(offset=$offset, size=$size, " +
                "readOnly=$isReadOnly, shared=$isShared, " +
                "mark=$mark, position=$position, limit=$limit)"
    }

    companion object {
        /**
         * Read once from NativeBridge when the companion is first used; toKvs uses it as its
         * default page size.
         */
        internal val pageSize = NativeBridge.pageSize()
    }
}
