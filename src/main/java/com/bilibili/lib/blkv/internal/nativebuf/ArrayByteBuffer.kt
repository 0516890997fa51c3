/*
 * Implements the BaseByteBuffer read and write API over a slice of a heap byte array. Sequential
 * accessors get their array index from advance() and positional ones from checkIndex(); both
 * overrides add startOffset() so the result indexes the backing array directly. Multi-byte stores
 * are packed little-endian by the private put helpers, loads go through ByteUtils, and float and
 * double values travel as raw int and long bits.
 */
package com.bilibili.lib.blkv.internal.nativebuf

import com.bilibili.lib.blkv.internal.ByteUtils
import storage.mmap.BaseByteBuffer

class ArrayByteBuffer(private val bytes: ByteArray, offset: Int, length: Int) :
    BaseByteBuffer(offset, length) {

    /**
     * Rejects a slice that does not fit the array: with 16 bytes, offset 4 and length 12 is
     * accepted, but length 13 throws because 4 + 13 > 16.
     */
    init {
        if (length < 0 || offset < 0 || length + offset > bytes.size) {
            throw IndexOutOfBoundsException()
        }
    }

    // Little-endian stores into the backing array.
    private fun putShort(pos: Int, value: Short) {
        val bytes = bytes
        // Low byte first: 0x1234 puts 0x34 at pos and 0x12 at pos + 1; pos must already be an
        // absolute array index.
        bytes[pos] = (value.toInt() and 0xff).toByte()
        bytes[pos + 1] = (value.toInt() ushr 8 and 0xff).toByte()
    }

    private fun putLong(pos: Int, value: Long) {
        val bytes = bytes
        // Byte k holds bits 8k..8k+7, so 0x0102030405060708L is stored as 08 07 06 05 04 03 02 01.
        bytes[pos] = (value and 0xffL).toInt().toByte()
        bytes[pos + 1] = (value ushr 8 and 0xffL).toInt().toByte()
        bytes[pos + 2] = (value ushr 16 and 0xffL).toInt().toByte()
        bytes[pos + 3] = (value ushr 24 and 0xffL).toInt().toByte()
        bytes[pos + 4] = (value ushr 32 and 0xffL).toInt().toByte()
        bytes[pos + 5] = (value ushr 40 and 0xffL).toInt().toByte()
        bytes[pos + 6] = (value ushr 48 and 0xffL).toInt().toByte()
        bytes[pos + 7] = (value ushr 56 and 0xffL).toInt().toByte()
    }

    private fun putInt(pos: Int, value: Int) {
        val bytes = bytes
        // 0x01020304 is stored as 04 03 02 01; ByteUtils.readInt must decode this same layout for
        // a write followed by a read to give back the value.
        bytes[pos] = (value and 0xff).toByte()
        bytes[pos + 1] = (value ushr 8 and 0xff).toByte()
        bytes[pos + 2] = (value ushr 16 and 0xff).toByte()
        bytes[pos + 3] = (value ushr 24 and 0xff).toByte()
    }

    override fun readByte(): Byte {
        return bytes[advance(1)]
    }

    override fun writeByte(value: Byte): BaseByteBuffer {
        bytes[advance(1)] = value
        return this
    }

    override fun readShort(): Short {
        return ByteUtils.readShort(bytes, advance(2))
    }

    override fun writeShort(value: Short): BaseByteBuffer {
        putShort(advance(2), value)
        return this
    }

    override fun readInt(): Int {
        return ByteUtils.readInt(bytes, advance(4))
    }

    override fun writeInt(value: Int): BaseByteBuffer {
        putInt(advance(4), value)
        return this
    }

    override fun readLong(): Long {
        return ByteUtils.readLong(bytes, advance(8))
    }

    override fun writeLong(value: Long): BaseByteBuffer {
        putLong(advance(8), value)
        return this
    }

    override fun readBytes(bytes: ByteArray): BaseByteBuffer {
        return getBytes(bytes, 0, bytes.size)
    }

    override fun writeBytes(bytes: ByteArray, offset: Int, length: Int): BaseByteBuffer {
        // System.arraycopy throws IndexOutOfBoundsException when offset or length does not fit the
        // source array.
        System.arraycopy(bytes, offset, this.bytes, advance(length), length)
        return this
    }

    override fun writeFloat(value: Float): BaseByteBuffer {
        // Raw bits are kept, so NaN payloads come back unchanged.
        return writeInt(java.lang.Float.floatToRawIntBits(value))
    }

    override fun readFloat(): Float {
        return java.lang.Float.intBitsToFloat(readInt())
    }

    override fun writeDouble(value: Double): BaseByteBuffer {
        return writeLong(java.lang.Double.doubleToRawLongBits(value))
    }

    override fun readDouble(): Double {
        return java.lang.Double.longBitsToDouble(readLong())
    }

    override fun writeIntAt(index: Int, value: Int): BaseByteBuffer {
        val pos = checkIndex(index, 4)
        putInt(pos, value)
        return this
    }

    override fun readIntAt(index: Int): Int {
        return ByteUtils.readInt(bytes, checkIndex(index, 4))
    }

    override fun writeLongAt(index: Int, value: Long): BaseByteBuffer {
        putLong(checkIndex(index, 8), value)
        return this
    }

    override fun readLongAt(index: Int): Long {
        return ByteUtils.readLong(bytes, checkIndex(index, 8))
    }

    override fun writeBytes(value: ByteArray): BaseByteBuffer {
        return writeBytes(value, 0, value.size)
    }

    /**
     * The parameter shadows the field, hence this.bytes as the source; length bytes from the
     * current position go to bytes[offset..].
     */
    fun getBytes(bytes: ByteArray, offset: Int, length: Int): BaseByteBuffer {
        System.arraycopy(this.bytes, advance(length), bytes, offset, length)
        return this
    }

    override fun readBoolean(): Boolean {
        // Any non-zero byte reads as true; writeBoolean stores only 1 or 0.
        return readByte() != 0.toByte()
    }

    override fun writeBoolean(value: Boolean): BaseByteBuffer {
        return writeByte((if (value) 1 else 0).toByte())
    }

    override fun position(): Int {
        // Shifted by startOffset() so the result is an array index: for a slice starting at 4,
        // base position 2 reports 6.
        return super.position() + startOffset()
    }

    override fun advance(count: Int): Int {
        return super.advance(count) + startOffset()
    }

    override fun checkIndex(index: Int, count: Int): Int {
        return super.checkIndex(index, count) + startOffset()
    }
}
