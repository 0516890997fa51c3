/*
 * Sizes a LazyValue as its bytes plus their var-int length prefix, and reads one back via
 * readBytes.
 */
package com.bilibili.lib.blkv.internal.kv

import com.bilibili.lib.blkv.internal.sizeOfBytes
import com.bilibili.lib.blkv.internal.varIntSize
import storage.mmap.BaseByteBuffer

internal fun LazyValue.valueSizeNoTag(): Int = sizeOfBytes(value).let { it + varIntSize(it) }

internal fun BaseByteBuffer.readLazyValue(): LazyValue = LazyValue(bytes = readBytes())
