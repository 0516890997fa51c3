/*
 * Holds a value either ready-made or as raw bytes that are decoded the first time value is read.
 * Decoding is tried only once: a failure is logged and leaves cachedValue as it was, null unless
 * one was given. Equality and hashing use the decoded value, so comparing instances forces
 * decoding.
 */
package com.bilibili.lib.blkv.internal.kv

import com.bilibili.lib.blkv.internal.logger
import storage.mmap.wrap
import java.util.Arrays

internal class LazyValue(private var cachedValue: Any? = null,
                         private var bytes: ByteArray? = null) {
    val value: Any?
        get() {
            bytes?.let {
                try {
                    cachedValue = readValue(it.wrap())
                } catch (e: Exception) {
                    logger().error(e) {
                        "readValue failed: ${Arrays.toString(it)}"
                    }
                } finally {
                    // Cleared even when readValue throws, so bad bytes are never decoded twice.
                    bytes = null
                }
            }
            return cachedValue
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LazyValue

        // Both sides are decoded, so an instance built from bytes equals one built from the same
        // value.
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "LazyValue(value=$value)"
    }

    companion object {
        /**
         * Passes no bytes, so value returns the given object without decoding.
         */
        fun of(value: Any?) = LazyValue(value)
    }
}
