package com.bilibili.lib.blkv.internal.kv

import storage.mmap.BaseByteBuffer

/**
 * Get next freshness as a 63-bit unsigned integer.
 */
internal fun nextFreshness(freshness: Long, isEpochChanged: Boolean): Long {
    // Example: 0x00000003_0000001A with an epoch change becomes 0x00000004_00000000. The epoch
    // goes up by one and the low counter resets to 0.
    return if (isEpochChanged) {
        // High 4-byte add 1 (Allow set to 0 on overflow)
        val nextEpoch = freshness + 0x100000000
        nextEpoch and 0x7FFFFFFF_00000000L
    } else {
        // Low 4-byte add 2, the high 4-byte stays unchanged.
        var next = freshness + 0x2 and 0x7FFFFFFF_7FFFFFFF
        // Example: 0x7FFFFFFE + 2 masks to 0, so it is bumped to 1. A normal write never leaves
        // the low counter at zero.
        if (next and 0xFFFFFFFF == 0L) {
            // next and 0xFFFFFFFF == 0 means overflow of the low 4-byte
            next += 0x1
        }
        next
    }
}


internal fun BaseByteBuffer.meta(): MetaInfo? {
    val magic = getInt(0)
    val protocol = ProtocolVersion.fromVer(getInt(4))
    val freshness = getLong(8)
    val limit = getInt(16)
    val bufferSize = getInt(20)
    // A bufferSize of 0 skips the upper bound on limit. Any failed check returns null rather than
    // throwing.
    return if (magic != MAGIC_NUMBER || protocol == null || limit < 28
            || bufferSize != 0 && limit > bufferSize) {
        null
    } else {
        MetaInfo(protocol, freshness, limit, bufferSize)
    }
}

/**
 * Re-initialize the header of this buffer into a fresh [MetaInfo].
 */
internal fun BaseByteBuffer.rebuiltMeta(): MetaInfo {
    // Advances the epoch from whatever is stored at offset 8, so holders of an older MetaInfo see
    // isEpochChanged.
    val freshness = nextFreshness(getLong(8), true)
    // See MetaInfo#write
    putInt(0, MAGIC_NUMBER)
    putInt(4, ProtocolVersion.V1_1.ver)
    putLong(8, freshness)
    putInt(16, 28)
    putInt(20, capacity)
    return MetaInfo(freshness = freshness, bufferSize = capacity)
}
