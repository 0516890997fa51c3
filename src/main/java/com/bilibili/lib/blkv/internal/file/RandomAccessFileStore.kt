/*
 * Adapts a RandomAccessFile to the MappedFile contract. Locking goes through the file's
 * FileChannel, and preallocation and mapping go to the imported fallocate and mmap helpers on the
 * file descriptor. The Factory opens the file in mode "r" or "rw" depending on readOnly. close
 * releases both the file and its channel and may run twice, once by hand and again from finalize.
 */
package com.bilibili.lib.blkv.internal.file

import com.bilibili.lib.blkv.internal.fallocate
import com.bilibili.lib.foundation.util.IoUtils
import storage.mmap.MapByteBuffer
import storage.mmap.MappedFile
import storage.mmap.mmap
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock

internal class RandomAccessFileStore(
    val file: RandomAccessFile,
    path: String,
    readOnly: Boolean
) : MappedFile(path, readOnly) {
    /**
     * A getter, so each use asks the file for its channel; RandomAccessFile returns the same
     * channel object every time.
     */
    private val channel: FileChannel get() = file.channel
    override fun lock(position: Long, size: Long, shared: Boolean): FileLock {
        return channel.lock(position, size, shared)
    }

    override fun allocate(offset: Int, length: Int, flush: Boolean) {
        fallocate(file.fd, offset, length, flush)
    }

    override fun map(offset: Int, size: Int, flush: Boolean): MapByteBuffer {
        return mmap(file.fd, offset, size, readOnly, flush)
    }

    override fun getSize(): Int {
        // The length is narrowed to Int, matching the Int offsets taken by allocate and map.
        return file.length().toInt()
    }

    /**
     * Errors are swallowed by closeQuietly, so a second call from finalize does not throw.
     */
    override fun close() {
        IoUtils.closeQuietly(file)
        IoUtils.closeQuietly(channel)
    }

    protected fun finalize() {
        close()
    }

    companion object Factory {
        fun open(path: String, readOnly: Boolean): MappedFile {
            return RandomAccessFileStore(
                RandomAccessFile(path, if (readOnly) "r" else "rw"),
                path,
                readOnly
            )
        }
    }
}
