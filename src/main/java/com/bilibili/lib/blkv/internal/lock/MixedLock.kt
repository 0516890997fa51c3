package com.bilibili.lib.blkv.internal.lock

import java.io.Closeable

/**
 * Combines a thread lock with a process lock, which does nothing until it is set.
 */
class MixedLock(val threadLock: LockLike) {

    /**
     * Sessions read this only when process is first touched, so each session keeps the lock it saw
     * at that moment.
     */
    var lockLike: LockLike = LockLike.NoOp

    /**
     * A session that handles combined thread lock and process lock.
     */
    fun beginSession(): Session {
        return object : Session {

            private val threadHandle = LockStateStack(threadLock)
            /**
             * Not synchronized, so a session must be used from a single thread.
             */
            private val processHandle by lazy(LazyThreadSafetyMode.NONE) { LockStateStack(lockLike) }

            override val thread: MixedLockHandle
                get() = threadHandle
            override val process: MixedLockHandle
                get() = processHandle

            /**
             * Makes close idempotent; a second call does nothing.
             */
            private var closed = false

            override fun close() {

                if (closed) {
                    return
                }
                closed = true

                // If process was never used, touching it here creates a stack at NO_LOCK, and
                // closing that does nothing. The finally block releases the thread lock even if
                // the process release throws.
                try {
                    // Require to maintain lock holder order: process lock first and thread lock second.
                    // Lock order: process first and thread second.
                    process.close()
                } finally {
                    thread.close()
                }
            }
        }
    }

    interface MixedLockHandle : Closeable {
        fun transitionTo(state: MixedLockState)
        fun exitLevel()
        fun enterLevel(state: MixedLockState)
        fun getCurrentState(): MixedLockState
        fun canShare(): Boolean
    }

    interface Session : Closeable {
        val thread: MixedLockHandle
        val process: MixedLockHandle
    }
}
