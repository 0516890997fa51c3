/*
 * Serializes values into a BaseByteBuffer and reads them back in a format where each value
 * describes itself. writeValue picks an encoder by runtime type, and readValue picks a decoder by
 * a leading var-int tag. Sets, maps and object arrays recurse through these two for each element.
 * Every string, array, set and map written here starts with a var-int count from writeVariantInt.
 * Readers must consume fields in exactly the order the writers emitted them, because only those
 * counts mark where a field ends.
 */
package com.bilibili.lib.blkv.internal.kv

import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import com.bilibili.lib.blkv.internal.writeAsValue
import storage.mmap.BaseByteBuffer
import kotlin.text.Charsets

/**
 * Stores the UTF-16 code unit as two bytes; readChar reverses it, since toChar keeps only the low
 * 16 bits of the sign-extended short.
 */
internal fun BaseByteBuffer.writeChar(c: Char) {
    putShort(c.code.toShort())
}

/**
 * Emits seven bits per byte, lowest group first, and sets the high bit on every byte except the
 * last; for example 300 is written as 0xAC, 0x02.
 */
internal fun BaseByteBuffer.writeVariantInt(value: Int) {
    var v = value
    // ushr shifts in zeros, so a negative value ends after five bytes instead of looping forever;
    // readVariantInt accepts exactly that many.
    while (v and 0b1111111.inv() != 0) {
        putByte(((v and 0b1111111) or 0b10000000).toByte())
        v = v ushr 7
    }
    putByte(v.toByte())
}

internal fun BaseByteBuffer.writeValue(o: Any?) {
    // A null writes only its tag, with no payload, and readValue maps tag 1 straight back to null.
    if (o == null) {
        // tag for a null value
        writeVariantInt(1)
        return
    }

    // Each branch yields an encoder function that is applied to this buffer afterwards; a type
    // with no branch throws UnsupportedOperationException.
    val fn: (BaseByteBuffer) -> Unit = when (o) {
        is String -> o.writeAsValue()
        is Int -> o.writeAsValue()
        is Boolean -> o.writeAsValue()
        is Byte -> o.writeAsValue()
        is Short -> o.writeAsValue()
        is Long -> o.writeAsValue()
        is Float -> o.writeAsValue()
        is Double -> o.writeAsValue()
        is Char -> o.writeAsValue()
        is IntArray -> o.writeAsValue()
        is ByteArray -> o.writeAsValue()
        is BooleanArray -> o.writeAsValue()
        is LongArray -> o.writeAsValue()
        is ShortArray -> o.writeAsValue()
        is FloatArray -> o.writeAsValue()
        is DoubleArray -> o.writeAsValue()
        is CharArray -> o.writeAsValue()
        is Array<*> -> {
            // Generic element types are erased at runtime, so the array's component class decides
            // between the String overload and the generic one.
            if (o.javaClass.componentType == String::class.java) {
                (o as Array<String>).writeAsValue()
            } else {
                o.writeAsValue()
            }
        }
        is Set<*> -> o.writeAsValue()
        is Map<*, *> -> o.writeAsValue()
        else -> throw UnsupportedOperationException("Unsupported type: ${o.javaClass.name}")
    }
    fn.invoke(this)
}

// Encodes as UTF-8; unpaired surrogates are written as '?'
internal fun BaseByteBuffer.writeString(value: String) {
    // Sized for the worst case: one UTF-16 char becomes at most 3 bytes, and a surrogate pair
    // becomes 4 bytes for 2 chars, so 4 bytes per char always fits.
    val bytes = ByteArray(value.length * 4)
    var p = 0
    // ASCII fast path: while every char is below 0x80, p equals the char index, so the slow path
    // can resume at index p.
    for (ci in value.indices) {
        val c = value[ci]
        if (c.code < 0x80) {
            bytes[p++] = c.code.toByte()
        } else {
            break
        }
    }
    if (p < value.length) {
        var i = p
        while (i < value.length) {
            val c = value[i]
            val code = c.code
            when {
                code < 0x0080 -> bytes[p++] = code.toByte()
                // Two-byte form; for example 'é' (0xE9) becomes 0xC3, 0xA9.
                code < 0x0800 -> {
                    bytes[p++] = (0xC0 or (code shr 6)).toByte()
                    bytes[p++] = (0x80 or (code and 0x3F)).toByte()
                }
                c in Character.MIN_SURROGATE..Character.MAX_SURROGATE -> {
                    // Only a high surrogate followed by a low surrogate forms a code point; a high
                    // surrogate at the end of the string or before any other char becomes '?'.
                    if (c.code <= Character.MAX_HIGH_SURROGATE.code) {
                        val index = i + 1
                        if (value.length > index && value[index].code in Character.MIN_LOW_SURROGATE.code..Character.MAX_LOW_SURROGATE.code) {
                            // Combines the pair; for example 0xD83D, 0xDE00 gives 0x10000 + (0x3D
                            // shl 10) + 0x200 = 0x1F600, written as F0 9F 98 80.
                            val codePoint: Int = Character.MIN_SUPPLEMENTARY_CODE_POINT +
                                    (c.code shl 10) +
                                    value[index].code -
                                    Character.MIN_LOW_SURROGATE.code -
                                    (Character.MIN_HIGH_SURROGATE.code shl 10)
                            bytes[p++] = (0xF0 or (codePoint shr 18)).toByte()
                            bytes[p++] = (0x80 or ((codePoint shr 12) and 0x3F)).toByte()
                            bytes[p++] = (0x80 or ((codePoint shr 6) and 0x3F)).toByte()
                            bytes[p++] = (0x80 or (codePoint and 0x3F)).toByte()
                            // the low surrogate is consumed as well
                            i++
                        } else {
                            bytes[p++] = '?'.code.toByte()
                        }
                    } else {
                        // A low surrogate with no high surrogate before it is replaced the same
                        // way.
                        bytes[p++] = '?'.code.toByte()
                    }
                }
                else -> {
                    // Remaining BMP chars take three bytes; for example U+4E2D becomes E4 B8 AD.
                    bytes[p++] = (0xE0 or (code shr 12)).toByte()
                    bytes[p++] = (0x80 or ((code shr 6) and 0x3F)).toByte()
                    bytes[p++] = (0x80 or (code and 0x3F)).toByte()
                }
            }
            i++
        }
    }
    // The prefix counts bytes, not chars, which is what readString expects, since it reads this as
    // one block through readBytes.
    writeVariantInt(p)
    putBytes(bytes, 0, p)
}

internal fun BaseByteBuffer.writeSet(value: Set<*>) {
    // Elements are written with writeValue, so each carries its own tag and readSet can decode
    // mixed types.
    writeVariantInt(value.size)
    value.forEach {
        writeValue(it)
    }
}

internal fun BaseByteBuffer.writeMap(value: Map<*, *>) {
    writeVariantInt(value.size)
    // Key and value are written in that order for each entry; readMap reads them back in the same
    // order.
    value.forEach { (k, v) ->
        writeValue(k)
        writeValue(v)
    }
}

internal fun BaseByteBuffer.writeArray(value: Array<Any?>) {
    writeVariantInt(value.size)
    value.forEach {
        writeValue(it)
    }
}

/**
 * Elements are written without type tags, so this layout can only be read by readStrings.
 */
internal fun BaseByteBuffer.writeStrings(value: Array<String>) {
    writeVariantInt(value.size)
    value.forEach {
        writeString(it)
    }
}

internal fun BaseByteBuffer.writeBytes(value: ByteArray) {
    writeVariantInt(value.size)
    putBytes(value)
}

internal fun BaseByteBuffer.writeChars(value: CharArray) {
    // Each char takes two bytes, the same as writeChar, so readChars can use readChar per element.
    writeVariantInt(value.size)
    value.forEach {
        putShort(it.code.toShort())
    }
}

internal fun BaseByteBuffer.writeDoubles(value: DoubleArray) {
    writeVariantInt(value.size)
    value.forEach {
        putDouble(it)
    }
}

internal fun BaseByteBuffer.writeFloats(value: FloatArray) {
    writeVariantInt(value.size)
    value.forEach {
        putFloat(it)
    }
}

internal fun BaseByteBuffer.writeInts(value: IntArray) {
    writeVariantInt(value.size)
    value.forEach {
        putInt(it)
    }
}

internal fun BaseByteBuffer.writeLongs(value: LongArray) {
    writeVariantInt(value.size)
    value.forEach {
        putLong(it)
    }
}

internal fun BaseByteBuffer.writeShorts(value: ShortArray) {
    writeVariantInt(value.size)
    value.forEach {
        putShort(it)
    }
}

internal fun BaseByteBuffer.writeBooleans(value: BooleanArray) {
    writeVariantInt(value.size)
    value.forEach {
        putBoolean(it)
    }
}

internal fun BaseByteBuffer.readArray(): Array<Any?> {
    val len = readVariantInt()
    // Rejects a negative count, which a five-byte var-int can decode to, before it reaches the
    // array constructor.
    require(len >= 0)
    return Array(len) { readValue() }
}

internal fun BaseByteBuffer.readBooleans(): BooleanArray {
    val len = readVariantInt()
    require(len >= 0)
    return BooleanArray(len) { getBoolean() }
}

internal fun BaseByteBuffer.readBytes(): ByteArray {
    val len = readVariantInt()
    require(len >= 0)
    val result = ByteArray(len)
    // Fills the whole array, consuming exactly len bytes from the buffer.
    getBytes(result)
    return result
}

internal fun BaseByteBuffer.readChar(): Char {
    return getShort().toInt().toChar()
}

internal fun BaseByteBuffer.readChars(): CharArray {
    val len = readVariantInt()
    require(len >= 0)
    return CharArray(len) { readChar() }
}

internal fun BaseByteBuffer.readDoubles(): DoubleArray {
    val len = readVariantInt()
    require(len >= 0)
    return DoubleArray(len) { getDouble() }
}

internal fun BaseByteBuffer.readFloats(): FloatArray {
    val len = readVariantInt()
    require(len >= 0)
    return FloatArray(len) { getFloat() }
}

internal fun BaseByteBuffer.readInts(): IntArray {
    val len = readVariantInt()
    require(len >= 0)
    return IntArray(len) { getInt() }
}

internal fun BaseByteBuffer.readLongs(): LongArray {
    val len = readVariantInt()
    require(len >= 0)
    return LongArray(len) { getLong() }
}

internal fun BaseByteBuffer.readMap(): Map<*, *> {
    val len = readVariantInt()
    require(len >= 0)
    val map = ArrayMap<Any?, Any?>(len)
    for (i in 0 until len) {
        // The key is read before the value because set's arguments are evaluated left to right; a
        // repeated key keeps the value read last.
        map[readValue()] = readValue()
    }
    return map
}

internal fun BaseByteBuffer.readSet(): Set<*> {
    val len = readVariantInt()
    require(len >= 0)
    val set = ArraySet<Any?>(len)
    for (i in 0 until len) {
        // A repeated element is kept once, so the result can be smaller than len.
        set.add(readValue())
    }
    return set
}

internal fun BaseByteBuffer.readShorts(): ShortArray {
    val len = readVariantInt()
    require(len >= 0)
    return ShortArray(len) { getShort() }
}

internal fun BaseByteBuffer.readString(): String {
    val bytes = readBytes()
    return String(bytes, Charsets.UTF_8)
}

/**
 * The element type is nullable, but readString never returns null, so every element is a String.
 */
internal fun BaseByteBuffer.readStrings(): Array<String?> {
    val len = readVariantInt()
    require(len >= 0)
    return Array<String?>(len) { readString() }
}

internal fun BaseByteBuffer.readVariantInt(): Int {
    // A single byte below 0x80 is the whole number; the sign-extended toInt keeps bit 7, so the
    // test still works for bytes 0x80 to 0xFF.
    val b = getByte().toInt()
    if (b and 0b10000000 == 0) {
        return b
    }
    var result = b and 0b1111111
    var shift = 7
    // Allows continuation bytes at shifts 7, 14, 21 and 28, so at most five bytes in total; bits
    // shifted past 32 are dropped.
    while (shift < 32) {
        val b2 = getByte().toInt()
        result = result or ((b2 and 0b1111111) shl shift)
        if (b2 and 0b10000000 == 0) {
            return result
        }
        shift += 7
    }
    // Reached only when the fifth byte still has its continuation bit set.
    throw IllegalArgumentException("malformed variant int")
}

// Every value is preceded by a variant int tag naming its type
internal fun BaseByteBuffer.readValue(): Any? {
    // Each tag names one scalar or container type; an unknown tag throws, and nothing after it can
    // be parsed.
    return when (val tag = readVariantInt()) {
        1 -> null
        24 -> getByte()
        25 -> readBytes()
        26 -> getShort()
        27 -> readShorts()
        16 -> getInt()
        17 -> readInts()
        20 -> getLong()
        21 -> readLongs()
        22 -> getFloat()
        23 -> readFloats()
        28 -> getDouble()
        29 -> readDoubles()
        30 -> readChar()
        31 -> readChars()
        18 -> getBoolean()
        19 -> readBooleans()
        32 -> readString()
        33 -> readStrings()
        64 -> readArray()
        65 -> readSet()
        66 -> readMap()
        else -> throw IllegalArgumentException("Unsupported tag: $tag")
    }
}
