/*
 * Counts shared and exclusive acquisitions from this process's threads, so the provider's handle
 * is taken once and closed when the last holder leaves. A shared request reuses any handle already
 * present. An exclusive request waits on the condition until no handle is held. The mutex guards
 * the counters and the holder.
 */
package com.bilibili.lib.blkv.internal.lock

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class CountingLock(private val lockLike: LockProvider) : LockLike {

    private var holder: LockHandle? = null
    private var readCount: Int = 0
    private var writeCount: Int = 0

    private val mutex = ReentrantLock()
    private val stateChanged = mutex.newCondition()

    override fun acquire(shared: Boolean) {
        mutex.withLock {

            if (shared) {
                if (null == holder) {
                    holder = lockLike.acquire(shared)
                }
                readCount += 1

            } else {
                // Waits while any handle exists, shared or exclusive; releaseHolder signals once
                // the last count drops.
                while (null != holder) {
                    stateChanged.awaitUninterruptibly()
                }
                holder = lockLike.acquire(shared)
                writeCount += 1
            }
        }
    }

    override fun isHeld(shared: Boolean): Boolean {
        return if (shared) {
            readCount + writeCount
        } else {
            writeCount
        } > 0
    }

    override fun release(shared: Boolean) {
        mutex.withLock {
            if (shared) {
                if (readCount > 0) {
                    // Only the last shared hold, with no exclusive holds, closes the handle; for
                    // example, readCount 2 just decrements to 1.
                    if (readCount == 1 && writeCount == 0) {
                        releaseHolder()
                    }
                    readCount--
                }
            } else {
                if (writeCount > 0) {
                    if (readCount == 0 && writeCount == 1) {
                        releaseHolder()
                    }
                    writeCount--
                }
            }
        }
    }

    private fun releaseHolder() {
        holder!!.close()
        holder = null
        stateChanged.signal()
    }
}
