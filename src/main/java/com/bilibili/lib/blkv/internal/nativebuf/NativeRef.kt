/*
 * Owns one native memory region: a FileMapper mapping when fd is non-null, or a block released
 * through NativeBridge.free when fd is null. A zero address marks the ref closed: close() releases
 * and zeroes it, requireAddress() throws on it, and resize() zeroes it when handing the region to
 * a new ref.
 */
package com.bilibili.lib.blkv.internal.nativebuf

import com.bilibili.lib.blkv.internal.FileMapper
import com.bilibili.lib.blkv.internal.NativeBridge
import com.bilibili.lib.foundation.util.IoUtils
import java.io.Closeable
import java.io.FileDescriptor
import java.io.IOException

class NativeRef(
    private var _address: Long,
    val size: Int,
    private val fd: FileDescriptor?,
    val offset: Int,
    val readOnly: Boolean,
    val shared: Boolean
) : Closeable {

    companion object {

        @Throws(IOException::class)
        fun open(fd: FileDescriptor, offset: Int, size: Int, readOnly: Boolean, shared: Boolean): NativeRef {
            val address = FileMapper.mmap(fd, offset, size, readOnly, shared)
            return NativeRef(address, size, fd, offset, readOnly, shared)
        }
    }

    // Shrinking unmaps the tail and hands the mapping over to a new ref;
    // growing maps the region anew and closes this ref.
    @Throws(IOException::class)
    fun resize(size: Int): NativeRef {
        if (fd == null) {
            throw UnsupportedOperationException("Can't resize on non-map memory.")
        } else {
            val ref: NativeRef
            // Negative shrinks, positive grows, zero keeps this ref. From 8192 to 4096, the tail
            // at address + 4096 of length 4096 is unmapped and the new ref reuses the address.
            val newSize = size - this.size
            ref = if (newSize < 0) {
                val address = requireAddress()
                FileMapper.munmap(address + size, this.size - size)
                // Zeroed so closing this ref cannot unmap the range the new ref now owns.
                this._address = 0
                NativeRef(address, size, fd, offset, readOnly, shared)
            } else if (newSize > 0) {
                // The whole larger region is mapped from offset before the old mapping is closed,
                // so the address may change.
                val ref = Companion.open(fd, offset, size, readOnly, shared)
                IoUtils.closeQuietly(this)
                ref
            } else {
                this
            }
            return ref
        }
    }

    @Throws(IOException::class)
    override fun close() {
        val address = _address
        if (address != 0L) {
            if (fd == null) {
                NativeBridge.free(address)
            } else {
                FileMapper.munmap(address, size)
            }
            _address = 0
        }
    }

    fun requireAddress(): Long {
        val address = _address
        if (address != 0L) {
            return address
        } else {
            throw IOException("Closed")
        }
    }

    override fun toString(): String {
        return "NativeRef(_address=$_address, size=$size, fd=$fd, offset=$offset, readOnly=$readOnly, shared=$shared)"
    }
}
