/*
 * UTF-8 string value, either decoded from a length-prefixed buffer or built from a String with an
 * optional byte-count hint.
 */
package com.bilibili.lib.blkv.internal

import storage.mmap.BaseByteBuffer

internal class StringValue : Value {
    override val value: String
    private val size: Lazy<Int>
    private var bytes: ByteArray? = null

    constructor(buffer: BaseByteBuffer) {
        val size = buffer.readInt()
        if (size < 0) throw IllegalArgumentException("Illegal String size: $size")
        val bytes = ByteArray(size)
        buffer.readBytes(bytes)
        value = String(bytes, Charsets.UTF_8)
        this.size = lazyOf(size)
    }

    constructor(value: String, activeSize: Int = -1) {
        this.value = value
        // When activeSize is not positive, the UTF-8 bytes are encoded on first use of size and
        // also cached in bytes.
        this.size = if (activeSize > 0) {
            lazyOf(activeSize)
        } else {
            lazy {
                value.toByteArray(Charsets.UTF_8).also { bytes = it }.size
            }
        }
    }

    /**
     * For "héllo", UTF-8 takes 6 bytes, so encodedSize is 6 + 8 = 14.
     */
    val encodedSize: Int
        get() = size.value + 8 // TAG + LEN + DATA

    override fun toString(): String {
        return "StringValue: $value, size: $encodedSize"
    }
}
