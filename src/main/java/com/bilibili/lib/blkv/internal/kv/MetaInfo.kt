/*
 * Holds the buffer header: magic at offset 0, protocol at 4, freshness at 8, limit at 16 and size
 * at 20. Each write stamps a new freshness and the sizes. It rewrites the magic and protocol only
 * when the epoch changes. Comparing the held freshness with the one in the buffer shows whether
 * another writer has touched the header.
 */
package com.bilibili.lib.blkv.internal.kv

import storage.mmap.BaseByteBuffer

internal const val MAGIC_NUMBER = 0x42_4C_53_50 // BLSP

internal class MetaInfo(
    protocol: ProtocolVersion = ProtocolVersion.V1_1,
    private var freshness: Long,
    var limit: Int = 28,
    /**
     * Actual size of mapped buffer.
     */
    var bufferSize: Int
) {

    var protocol: ProtocolVersion = protocol
        private set

    fun write(buffer: BaseByteBuffer, isEpochChanged: Boolean) {
        freshness = nextFreshness(freshness, isEpochChanged)
        buffer.putLong(8, freshness)
        buffer.putInt(16, limit)
        buffer.putInt(20, bufferSize)

        if (isEpochChanged) {
            buffer.putInt(0, MAGIC_NUMBER)
            buffer.putInt(4, ProtocolVersion.V1_1.ver)
            protocol = ProtocolVersion.V1_1
        }
    }

    fun isFreshnessChanged(buffer: BaseByteBuffer): Boolean {
        return freshness != buffer.getLong(8)
    }

    fun isEpochChanged(pre: MetaInfo): Boolean {
        // Only the high 32 bits count, with bit 63 masked off, so low-word increments never
        // register as an epoch change.
        return freshness and 0x7FFFFFFF_00000000L != pre.freshness and 0x7FFFFFFF_00000000L
    }

    override fun toString(): String {
        val protocolHex = protocol.toString()
        val headFreshnessHex = (freshness and 0x7FFFFFFF_00000000L shr 32).toString(16)
        val tailFreshnessHex = (freshness and 0x7FFFFFFFL).toString(16)
        return "MetaInfo(protocol=$protocolHex, freshness: $headFreshnessHex $tailFreshnessHex, limit=$limit, size=$bufferSize)"
    }

    companion object
}
