package com.bilibili.lib.blkv.internal.lock

/**
 * Lock states for [MixedLock]
 */
enum class MixedLockState {
    /**
     * Do not hold any lock.
     */
    NO_LOCK {
        // Declaration order NO_LOCK < INCLUSIVE_LOCK < EXCLUSIVE_LOCK is relied on by
        // LockStateStack comparisons. Reordering the entries breaks it.
        override fun moveTo(state: MixedLockState, lock: LockLike) {
            when (state) {
                INCLUSIVE_LOCK -> lock.acquire(shared = true)
                EXCLUSIVE_LOCK -> lock.acquire(shared = false)
                NO_LOCK -> {
                }
            }
        }
    },

    /**
     * Hold inclusive lock, you can read.
     */
    INCLUSIVE_LOCK {
        override fun moveTo(state: MixedLockState, lock: LockLike) {
            when (state) {
                NO_LOCK -> lock.release(shared = true)
                INCLUSIVE_LOCK -> {
                }
                // The shared hold is dropped before taking exclusive, because
                // ReentrantReadWriteLock cannot upgrade a held read lock. Another holder may
                // change data in between.
                EXCLUSIVE_LOCK -> {
                    lock.release(shared = true)
                    lock.acquire(shared = false)
                }
            }
        }
    },

    /**
     * Hold exclusive lock, you can write data.
     */
    EXCLUSIVE_LOCK {
        override fun moveTo(state: MixedLockState, lock: LockLike) {
            when (state) {
                NO_LOCK -> lock.release(shared = false)
                INCLUSIVE_LOCK -> {
                    // Shared is taken before exclusive is dropped, so the lock is never free
                    // during the downgrade.
                    lock.acquire(shared = true)
                    lock.release(shared = false)
                }
                EXCLUSIVE_LOCK -> {
                }
            }
        }
    };

    /**
     * Used to finish lock state transition.
     */
    abstract fun moveTo(state: MixedLockState, lock: LockLike)
}
