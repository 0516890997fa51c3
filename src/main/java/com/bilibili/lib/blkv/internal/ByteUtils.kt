/*
 * Rounds sizes up to whole memory pages and reads little-endian integers from byte arrays, least
 * significant byte first.
 */
package com.bilibili.lib.blkv.internal

import storage.mmap.MapByteBuffer

internal fun alignToPageSize(initialSize: Int): Int {
    require(initialSize > 0) { "Initial size should > 0, but is $initialSize" }
    val pageSize = MapByteBuffer.pageSize
    // Rounds up to a multiple of the page size: with 4096-byte pages, 5000 gives (4999 + 4096) /
    // 4096 = 2, so 8192, while 4096 stays 4096.
    return ((initialSize - 1 + pageSize) / pageSize) * pageSize
}

/**
 * Masking each byte with 0xff stops sign extension, so byte 0xFF adds 255 rather than -1. The
 * caller must ensure offset + 3 is within the array.
 */
internal fun ByteArray.readInt(offset: Int) = this[offset].toInt() and 0xff or
        (this[offset + 1].toInt() and 0xff shl 8) or
        (this[offset + 2].toInt() and 0xff shl 16) or
        (this[offset + 3].toInt() and 0xff shl 24)

internal fun ByteArray.readLong(offset: Int) = this[offset].toLong() and 0xffL or
        (this[offset + 1].toLong() and 0xffL shl 8) or
        (this[offset + 2].toLong() and 0xffL shl 16) or
        (this[offset + 3].toLong() and 0xffL shl 24) or
        (this[offset + 4].toLong() and 0xffL shl 32) or
        (this[offset + 5].toLong() and 0xffL shl 40) or
        (this[offset + 6].toLong() and 0xffL shl 48) or
        (this[offset + 7].toLong() and 0xffL shl 56)

internal fun ByteArray.readShort(offset: Int) = (this[offset].toInt() and 0xff or
        (this[offset + 1].toInt() and 0xff shl 8)).toShort()
