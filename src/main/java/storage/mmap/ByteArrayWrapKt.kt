/*
 * Wraps a region of a byte array, the whole array by default, as a BaseByteBuffer by passing
 * array, offset and size to an internal helper.
 */
package storage.mmap

fun ByteArray.wrap(offset: Int = 0, size: Int = this.size): BaseByteBuffer {
    return com.bilibili.lib.blkv.internal.h.a_2(this, offset, size)
}
