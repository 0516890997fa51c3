/*
 * Wraps the android.system.Os calls for memory mapping and file allocation so that an
 * ErrnoException reaches callers as an IOException. Any other exception is rethrown unchanged.
 * mmap returns the native address as a Long, and munmap takes that address back along with the
 * mapped length.
 */
package com.bilibili.lib.blkv.internal

import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import java.io.FileDescriptor
import java.io.IOException

/**
 * An [ErrnoException] from [Os] is rethrown as [IOException].
 */
@Throws(IOException::class)
internal fun mmap(
    fd: FileDescriptor,
    offset: Int,
    length: Int,
    readOnly: Boolean,
    shared: Boolean
): Long {
    return try {
        // Address hint 0 lets the kernel pick where to map. readOnly selects PROT_READ alone
        // rather than read plus write, and shared selects MAP_SHARED rather than a private
        // copy-on-write mapping.
        Os.mmap(
            0, length.toLong(),
            if (readOnly) OsConstants.PROT_READ else OsConstants.PROT_READ or OsConstants.PROT_WRITE,
            if (shared) OsConstants.MAP_SHARED else OsConstants.MAP_PRIVATE,
            fd, offset.toLong()
        )
    } catch (e: Exception) {
        if (e is ErrnoException) {
            throw IOException(e)
        } else {
            throw e
        }
    }
}

@Throws(IOException::class)
internal fun munmap(address: Long, length: Int) {
    try {
        // An address of 0 is skipped, so unmapping a region that was never mapped does nothing.
        if (address != 0L) {
            Os.munmap(address, length.toLong())
        }
    } catch (e: Exception) {
        if (e is ErrnoException) {
            throw IOException(e)
        } else {
            throw e
        }
    }
}

/**
 * Uses [Os.posix_fallocate] when [useOs] is set, otherwise [NativeBridge].
 */
@Throws(ErrnoException::class, IOException::class)
internal fun fallocate(fd: FileDescriptor, offset: Int, length: Int, useOs: Boolean) {
    if (useOs) {
        try {
            Os.posix_fallocate(fd, offset.toLong(), length.toLong())
        } catch (e: Exception) {
            if (e is ErrnoException) {
                throw IOException(e)
            } else {
                throw e
            }
        }
    } else {
        // The native path is called directly, so its errors are not converted to IOException here.
        NativeBridge.posix_fallocate(fd, offset, length)
    }
}
