/*
 * Implements the MapByteBuffer API over memory held by a NativeRef, reading and writing through
 * NativeBridge peek and poke calls that take the ref's address and a position from the base class.
 * Each access first calls requireAddress(), so once the ref is closed every read or write throws
 * IOException. setMark swaps in a resized ref, and close() or finalization releases the ref, which
 * zeroes its address after the first release.
 */
package com.bilibili.lib.blkv.internal.nativebuf

import com.bilibili.lib.blkv.internal.NativeBridge
import storage.mmap.BaseByteBuffer
import storage.mmap.MapByteBuffer
import java.io.FileDescriptor
import java.io.IOException

class NativeByteBuffer(private val ref: NativeRef) :
    MapByteBuffer(ref.offset, ref.size) {

    /**
     * Maps size bytes of fd from offset through NativeRef.open; a mapping failure surfaces as
     * IOException here.
     */
    @Throws(IOException::class)
    constructor(
        fd: FileDescriptor,
        offset: Int,
        size: Int,
        readOnly: Boolean,
        shared: Boolean,
    ) : this(NativeRef.open(fd, offset, size, readOnly, shared))

    override fun isReadOnly(): Boolean {
        return ref.readOnly
    }

    override fun isShared(): Boolean {
        return ref.shared
    }

    // Returns a buffer over a ref resized to the given size, or this buffer if the size is unchanged.
    @Throws(IOException::class)
    override fun setMark(size: Int): MapByteBuffer {
        // Growing closes the old ref and shrinking zeroes its address, so when size differs from
        // capacity() this buffer throws on its next access and only the returned one is usable;
        // for example, with capacity 4096, setMark(8192) returns a buffer over a fresh 8192-byte
        // mapping.
        return if (size != capacity()) {
            NativeByteBuffer(ref.resize(size))
        } else {
            this
        }
    }

    override fun readByte(): Byte {
        // The position from advance() goes to NativeBridge as is, without the startOffset() shift
        // that ArrayByteBuffer applies.
        return NativeBridge.peekByte(ref.requireAddress(), advance(1))
    }

    override fun writeByte(value: Byte): BaseByteBuffer {
        NativeBridge.pokeByte(ref.requireAddress(), advance(1), value)
        return this
    }

    override fun readShort(): Short {
        return NativeBridge.peekShort(ref.requireAddress(), advance(2))
    }

    override fun writeShort(value: Short): BaseByteBuffer {
        NativeBridge.pokeShort(ref.requireAddress(), advance(2), value)
        return this
    }

    override fun readInt(): Int {
        return NativeBridge.peekInt(ref.requireAddress(), advance(4))
    }

    override fun writeInt(value: Int): BaseByteBuffer {
        NativeBridge.pokeInt(ref.requireAddress(), advance(4), value)
        return this
    }

    override fun readLong(): Long {
        return NativeBridge.peekLong(ref.requireAddress(), advance(8))
    }

    override fun writeLong(value: Long): BaseByteBuffer {
        NativeBridge.pokeLong(ref.requireAddress(), advance(8), value)
        return this
    }

    override fun readBytes(bytes: ByteArray): BaseByteBuffer {
        // Fills the whole array from the current position via the three-argument overload.
        return readBytes(bytes, 0, bytes.size)
    }

    override fun writeBytes(bytes: ByteArray, offset: Int, length: Int): BaseByteBuffer {
        NativeBridge.pokeBytes(ref.requireAddress(), advance(length), bytes, offset, length)
        return this
    }

    override fun writeFloat(value: Float): BaseByteBuffer {
        // Raw bit patterns are stored, so NaN payloads are preserved.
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
        NativeBridge.pokeInt(ref.requireAddress(), checkIndex(index, 4), value)
        return this
    }

    override fun readIntAt(index: Int): Int {
        return NativeBridge.peekInt(ref.requireAddress(), checkIndex(index, 4))
    }

    override fun writeLongAt(index: Int, value: Long): BaseByteBuffer {
        NativeBridge.pokeLong(ref.requireAddress(), checkIndex(index, 8), value)
        return this
    }

    override fun readBytesAt(index: Int, value: ByteArray): BaseByteBuffer {
        return readBytesAt(index, value, 0, value.size)
    }

    override fun writeBytesAt(index: Int, value: ByteArray, offset: Int, length: Int): BaseByteBuffer {
        // checkIndex is given the full copy length rather than a fixed width.
        NativeBridge.pokeBytes(ref.requireAddress(), checkIndex(index, length), value, offset, length)
        return this
    }

    override fun readLongAt(index: Int): Long {
        return NativeBridge.peekLong(ref.requireAddress(), checkIndex(index, 8))
    }

    override fun writeBytes(bytes: ByteArray): BaseByteBuffer {
        return writeBytes(bytes, 0, bytes.size)
    }

    fun readBytes(bytes: ByteArray, offset: Int, length: Int): BaseByteBuffer {
        NativeBridge.peekBytes(ref.requireAddress(), advance(length), bytes, offset, length)
        return this
    }

    fun readBytesAt(index: Int, value: ByteArray, offset: Int, length: Int): BaseByteBuffer {
        NativeBridge.peekBytes(ref.requireAddress(), checkIndex(index, length), value, offset, length)
        return this
    }

    override fun readBoolean(): Boolean {
        // Any non-zero byte counts as true; writeBoolean writes only 1 or 0.
        return readByte() != 0.toByte()
    }

    override fun writeBoolean(value: Boolean): BaseByteBuffer {
        return writeByte((if (value) 1 else 0).toByte())
    }

    override fun toString(): String {
        return "NativeByteBuffer(ref=$ref) ${super.toString()}"
    }

    /**
     * Synchronized on this buffer; NativeRef.close also does nothing once its address is zero.
     */
    @Synchronized
    @Throws(IOException::class)
    override fun close() {
        ref.close()
    }

    @Throws(IOException::class)
    protected fun finalize() {
        close()
    }
}
