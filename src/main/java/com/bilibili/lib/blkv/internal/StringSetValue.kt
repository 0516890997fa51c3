/*
 * Set of strings stored as an element count followed by tagged StringValue entries. encodedSize
 * adds 8 to the sum of the elements' encoded sizes. Example: {"a", "bc"} gives 9 + 10 = 19, so
 * encodedSize is 27.
 */
package com.bilibili.lib.blkv.internal

import storage.mmap.BaseByteBuffer

internal class StringSetValue : Value {
    private val set: Set<String>
    private val size: Lazy<Int>
    private var values: List<StringValue>? = null

    constructor(value: Set<String>, activeSize: Int) {
        this.set = value
        // A positive activeSize is used as is, without checking it. Zero or a negative value makes
        // the size be computed from the elements on first use.
        this.size = if (activeSize > 0) {
            lazyOf(activeSize)
        } else {
            lazy {
                val list = ArrayList<StringValue>(value.size).apply {
                    value.forEach { add(StringValue(it)) }
                }
                // Computing the size also stores the built StringValue list in values as a side
                // effect.
                values = list
                list.fold(0) { acc, stringValue -> acc + stringValue.encodedSize }
            }
        }
    }

    constructor(buffer: BaseByteBuffer) {
        var size = buffer.readInt()
        if (size < 0) throw IllegalArgumentException("Illegal StringSet size: $size")
        val list = ArrayList<StringValue>(size)
        while (size > 0) {
            val tag = buffer.readInt()
            // 64 is the String tag
            if (tag != 64) {
                throw IllegalArgumentException("Expected String TAG, but is $tag")
            }
            list.add(StringValue(buffer))
            size--
        }
        // If decoded strings repeat, the HashSet keeps them once, but size still counts every
        // decoded entry.
        set = list.map { it.value }.toHashSet()
        this.size = lazyOf(list.fold(0) { acc, stringValue -> acc + stringValue.encodedSize })
    }

    override val value: Set<String>
        get() = set

    val encodedSize: Int
        get() = size.value + 8 // TAG + LEN + DATA

    override fun toString(): String {
        return "StringSetValue: ${value}, size: $encodedSize"
    }
}
