package com.bilibili.lib.blkv.internal.lock

import storage.mmap.MappedFile

/**
 * Builds a CountingLock whose provider either wraps the FileLock that lock2 gives for offset 0
 * through Long.MAX_VALUE, or hands out no-op handles.
 */
fun MappedFile.createProcessLock(withFileLock: Boolean): LockLike {
    return CountingLock(
            if (withFileLock) {
                object : LockProvider {
                    override fun acquire(shared: Boolean): LockHandle {
                        return LockHandle.wrap(lock2(start = 0L, size = Long.MAX_VALUE, shared = shared))
                    }
                }
            } else {
                LockProvider.NoOp
            }
    )
}
