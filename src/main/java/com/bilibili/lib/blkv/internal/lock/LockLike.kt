/*
 * Declares acquire, isHeld and release, keyed by shared versus exclusive mode; the companion does
 * nothing and its isHeld returns false.
 */
package com.bilibili.lib.blkv.internal.lock

interface LockLike {

    fun acquire(shared: Boolean)

    fun isHeld(shared: Boolean): Boolean

    fun release(shared: Boolean)

    companion object NoOp : LockLike {

        override fun acquire(shared: Boolean) {
            // No-Op
        }

        override fun isHeld(shared: Boolean): Boolean {
            return false
        }

        override fun release(shared: Boolean) {
            // No-Op

        }
    }
}
