/*
 * Supplies a LockHandle per acquisition; NoOp returns LockHandle.NoOp for callers that want no
 * file lock.
 */
package com.bilibili.lib.blkv.internal.lock

interface LockProvider {

    companion object {

        private val noOp = object : LockProvider {
            override fun acquire(shared: Boolean): LockHandle {
                return LockHandle.NoOp
            }
        }

        val NoOp: LockProvider
            get() {
                return noOp
            }

    }

    fun acquire(shared: Boolean): LockHandle
}
