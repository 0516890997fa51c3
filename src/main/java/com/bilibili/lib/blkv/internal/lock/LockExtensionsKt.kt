/*
 * Adapts a ReentrantReadWriteLock to LockLike, and closes lock sessions by logging an IOException
 * instead of throwing it.
 */
package com.bilibili.lib.blkv.internal.lock

import com.bilibili.lib.blkv.internal.logger
import java.io.IOException
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Delegates straight to the lock, so reentrancy and per-thread ownership follow
 * ReentrantReadWriteLock.
 */
internal fun ReentrantReadWriteLock.asLockLike(): LockLike {
    return object : LockLike {
        override fun acquire(shared: Boolean) {
            if (shared) {
                readLock().lock()
            } else {
                writeLock().lock()
            }
        }

        override fun isHeld(shared: Boolean): Boolean {
            return if (shared) {
                // Shared counts as held when the current thread holds either the write lock or a
                // read lock.
                writeHoldCount + readHoldCount > 0
            } else {
                isWriteLockedByCurrentThread
            }
        }

        override fun release(shared: Boolean) {
            if (shared) {
                readLock().unlock()
            } else {
                writeLock().unlock()
            }
        }
    }

}

internal fun MixedLock.Session.closeWithWarn() {
    try {
        close()
    } catch (e: IOException) {
        logger().warn(e, "Close lock session failed.")
    }
}
