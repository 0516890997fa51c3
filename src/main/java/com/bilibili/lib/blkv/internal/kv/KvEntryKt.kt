/*
 * Writes one entry: the key, the type id via writeVariantInt, then the value's encoder output.
 */
package com.bilibili.lib.blkv.internal.kv

import com.bilibili.lib.blkv.internal.encoderFor
import storage.mmap.BaseByteBuffer

internal fun BaseByteBuffer.writeKV(key: String, value: LazyValue) {
    val (tid, writer) = value.value.encoderFor()
    writeString(key)
    writeVariantInt(tid)
    writer(this)
}
