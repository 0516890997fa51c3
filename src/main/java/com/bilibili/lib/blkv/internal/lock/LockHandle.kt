/*
 * Represents a held lock that close releases, with a shared no-op instance and a wrapper that
 * releases a java.nio FileLock.
 */
package com.bilibili.lib.blkv.internal.lock

import java.io.Closeable
import java.nio.channels.FileLock

interface LockHandle : Closeable {

    companion object {

        private val noOp = object : LockHandle {
            override fun close() {
                // Do nothing.
            }
        }

        /**
         * Returns the same singleton every time; closing it does nothing.
         */
        val NoOp: LockHandle
            get() {
                return noOp
            }

        fun wrap(fileLock: FileLock): LockHandle {
            return FileLockHandle(fileLock)
        }

        private class FileLockHandle(private val lock: FileLock) : LockHandle {
            override fun close() {
                lock.release()
            }
        }
    }

    override fun close()

}
