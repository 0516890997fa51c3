/*
 * Computes the UTF-8 byte length of a string without encoding it.
 */
package com.bilibili.lib.blkv.internal

/**
 * Number of bytes the string takes in UTF-8; an unpaired surrogate counts as one byte.
 */
internal fun String.utf8Size(): Int {
    var count = 0
    var i = 0
    val len = length
    while (i < len) {
        val ch = this[i]
        if (ch < 0x80.toChar()) {
            count++
        } else if (ch < 0x800.toChar()) {
            count += 2
        } else {
            if (ch !in '\uD800'..'\uDFFF') {
                count += 3
            } else {
                val low = if (i + 1 < len) this[i + 1] else '\u0000'
                if (ch > Character.MAX_HIGH_SURROGATE || low !in Character.MIN_LOW_SURROGATE..Character.MAX_LOW_SURROGATE) {
                    count++
                } else {
                    count += 4
                    ++i
                }
            }
        }
        ++i
    }
    return count
}
