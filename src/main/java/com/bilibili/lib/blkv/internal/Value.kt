/*
 * Common interface for stored values. Its FACTORY decodes a tag-prefixed value from a buffer or
 * wraps a Kotlin value in the matching Value class. Tags: 1 removed, 32 Int, 33 Long, 34 Float, 35
 * Boolean, 64 String, 65 string set.
 */
package com.bilibili.lib.blkv.internal

import storage.mmap.BaseByteBuffer

internal interface Value {
    val value: Any

    companion object FACTORY {
        fun readValue(buffer: BaseByteBuffer): Value {
            val tag = buffer.readInt()
            return when (tag) {
                // A removed entry has no payload after its tag. Its Unit value is turned into null
                // by removedToNullValue.
                1 -> createValue(Unit) // removed
                64 -> StringValue(buffer)
                65 -> StringSetValue(buffer)
                32 -> createValue(buffer.readInt())
                33 -> createValue(buffer.readLong())
                34 -> createValue(buffer.readFloat())
                35 -> createValue(buffer.readBoolean())
                else -> {
                    // The 4-byte tag has already been read from the buffer when this throws.
                    throw IllegalArgumentException("Unknown tag $tag")
                }
            }
        }

        /**
         * activeSize is passed on only for String and Set values; the fixed-width types ignore it.
         */
        fun createValue(value: Any, activeSize: Int = -1): Value {
            return when (value) {
                is String -> StringValue(value, activeSize)
                is Int -> object : FixValue(4, value) {}
                is Boolean -> object : FixValue(1, value) {}
                is Long -> object : FixValue(8, value) {}
                is Float -> object : FixValue(4, value) {}
                is Set<*> -> StringSetValue(value as Set<String>, activeSize)
                is Unit -> object : FixValue(0, value) {}
                else -> throw IllegalStateException("Unsupported Type: ${value.javaClass}")
            }
        }
    }
}
