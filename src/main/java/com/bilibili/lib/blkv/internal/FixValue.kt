/*
 * Stored value of fixed width, sized as a 4-byte tag plus dataSize bytes of payload.
 */
package com.bilibili.lib.blkv.internal

internal abstract class FixValue(dataSize: Int, override val value: Any) : Value {
    val size: Int = 4 + dataSize // TAG + DATA

    override fun toString(): String {
        return "FixValue: $value size: $size"
    }
}
