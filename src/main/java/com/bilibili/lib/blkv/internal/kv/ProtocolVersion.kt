/*
 * Each version carries a reader that parses one key and its value from a buffer. fromVersion maps
 * 1 to V1_0 and 2 to V1_1, and returns null for any other number.
 */
package com.bilibili.lib.blkv.internal.kv

import com.bilibili.lib.blkv.internal.RemovedValueUtils
import com.bilibili.lib.blkv.internal.Value
import storage.mmap.BaseByteBuffer

internal enum class ProtocolVersion(val ver: Int, val reader: BaseByteBuffer.() -> Pair<String, LazyValue>) {
    V1_0(1, {
        val key = Value.FACTORY.create(this).value
        // require throws IllegalArgumentException when the key is not a String.
        require(key is String) { "Expected String , but is ${key?.javaClass}" }
        // The removed marker is turned into null, then the already-decoded value is wrapped.
        key to LazyValue.of(RemovedValueUtils.toNullIfRemoved(Value.FACTORY.create(this)))
    }),

    V1_1(2, {
        // Here the value is read as a LazyValue rather than decoded on the spot.
        readString(this) to readLazyValue(this)
    });

    companion object {
        fun fromVersion(ver: Int) = when(ver) {
            1 -> V1_0
            2 -> V1_1
            else -> null
        }
    }
}
