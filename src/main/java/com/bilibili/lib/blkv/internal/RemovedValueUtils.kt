package com.bilibili.lib.blkv.internal

/**
 * if Value is REMOVED, then return null
 */
internal fun Value.removedToNullValue(): Any? {
    // Unit is the marker read for tag 1, so a removed key reads as null.
    return if (value is Unit) {
        null
    } else {
        value
    }
}
