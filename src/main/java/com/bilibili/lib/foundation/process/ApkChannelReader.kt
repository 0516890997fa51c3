package com.bilibili.lib.foundation.process

import android.util.Pair
import android.util.SparseArray
import com.bilibili.lib.foundation.io.IoUtils
import okio.Buffer
import okio.ByteString
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

object ApkChannelReader {
    private val MAGIC = ByteString.of('@'.toByte(), 'B'.toByte(), 'I'.toByte(), 'L'.toByte(), 'I'.toByte(), '!'.toByte())

    // Reads an unsigned little-endian 16-bit value.
    private fun readShort(string: ByteString, pos: Int): Int {
        return (string.getByte(pos).toInt() and 0xff) or
                ((string.getByte(pos + 1).toInt() and 0xff) shl 8)
    }

    /**
     * Returns the offset of the ZIP Central Directory, read from the EoCD record at the buffer's position.
     */
    private fun findCentralDirectoryOffset(buffer: ByteBuffer, zipFileSize: Int): Long {
        // Offset 16 of the EoCD holds the Central Directory offset and offset 12 holds its size.
        // zipFileSize is the file offset of the EoCD itself.
        val offset = readUint32(buffer, buffer.position() + 16)
        return if (offset > zipFileSize) {
            throw IOException(
                "ZIP Central Directory offset out of range: $offset"
                        + ". ZIP End of Central Directory offset: "
                        + zipFileSize
            )
        } else {
            val cdSize = readUint32(buffer, buffer.position() + 12)
            val cdEndOffset = offset + cdSize
            // The Central Directory must end exactly where the EoCD starts. For example, a CD at
            // 1000 with size 200 needs the EoCD at 1200.
            if (cdEndOffset != zipFileSize.toLong()) {
                throw IOException("ZIP Central Directory is not immediately followed by End of Central Directory")
            } else {
                offset
            }
        }
    }

    /**
     * Returns the position of the End of Central Directory (EoCD) record inside the returned buffer,
     * together with the buffer read from the end of the file.
     */
    @Throws(IOException::class)
    private fun findEndOfCentralDirectory(file: RandomAccessFile): Pair<Int, ByteBuffer> {
        val fileSize = file.length()
        // 22 bytes is the EoCD with an empty comment.
        if (fileSize < 22) {
            throw IOException("File is too short: $fileSize")
        }

        // ZIP End of Central Directory (EoCD) record is located at the very end of the ZIP archive.
        // The record can be identified by its 4-byte signature/magic which is located at the very
        // beginning of the record. A complication is that the record is variable-length because of
        // the comment field.
        // The algorithm for locating the ZIP EoCD record is as follows. We search backwards from
        // end of the buffer for the EoCD record signature. Whenever we find a signature, we check
        // the candidate record's comment length is such that the remainder of the record takes up
        // exactly the remaining bytes in the buffer. The search is bounded because the maximum
        // size of the comment field is 65535 bytes because the field is an unsigned 16-bit number.
        val maxCommentLength = Math.min(65535, fileSize - 22)
        val eocd: ByteBuffer =
            ByteBuffer.allocate(maxCommentLength.toInt() + 22)
        eocd.order(ByteOrder.LITTLE_ENDIAN)
        // For a 100-byte file the whole file is read and a candidate is checked at every buffer
        // position from 78 down to 0. Files of 65557 bytes or more read only the last 65557 bytes.
        file.seek(fileSize - eocd.capacity())
        file.readFully(eocd.array(), eocd.arrayOffset(), eocd.capacity())
        val eocdOffsetInBuffer = findEndOfCentralDirectoryOffset(eocd)
            ?: throw IOException("ZIP End of Central Directory record not found")
        // The search returns the position just past the 22-byte fixed part, so 22 is subtracted to
        // get the record start.
        return Pair.create(eocdOffsetInBuffer.first - 22, eocd)
    }

    private fun findEndOfCentralDirectoryOffset(buffer: ByteBuffer): Pair<Int, Int>? {
        val bufferSize: Int = buffer.capacity()
        if (bufferSize < 22) {
            return null
        }
        // ZIP records are stored little-endian, so the EoCD signature is compared as a
        // little-endian int. The search is a brute-force search of O(bufferSize) complexity.
        val eocdWithEmptyCommentStartPosition = bufferSize - 22
        val n = Math.min(eocdWithEmptyCommentStartPosition, 65535)
        if (n < 0) {
            return null
        }
        for (expectedCommentLength in 0..n) {
            val eocdStartPos = eocdWithEmptyCommentStartPosition - expectedCommentLength
            val actualSignature: Int = buffer.getInt(eocdStartPos)
            if (actualSignature == 101010256) {
                val actualCommentLength = readUint16(buffer, eocdStartPos + 20)
                if (actualCommentLength == expectedCommentLength) {
                    // A signature only counts if its comment length reaches exactly to the end of
                    // the buffer. This rejects signature bytes that happen to appear inside a
                    // comment.
                    return Pair.create(eocdStartPos + 22, actualCommentLength)
                }
            }
        }
        return null
    }

    /**
     * Returns the channel written in the APK's ZIP comment, or null if the comment carries none.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readApkChannel(apkPath: String): String? {
        val file = RandomAccessFile(apkPath, "r")
        try {
            val fileSize = file.length()
            // The last 0x10001 = 65537 bytes are read, which fits the largest 65535-byte comment
            // plus its 2-byte length field. Smaller files are rejected even if their comment is
            // short.
            if (fileSize < 0x10001) {
                throw IOException("File is too short: $fileSize, path: $apkPath")
            }

            val bs = ByteArray(0x10001)
            file.seek(file.length() - 0x10001)
            file.readFully(bs)
            val bytes = ByteString.of(bs, 0, bs.size)
            if (!bytes.endsWith(MAGIC)) {
                return null
            } else {
                // The comment ends with a 2-byte size and then MAGIC. For channel "abc", the
                // comment is 3 + 2 + 6 = 11 bytes, itSz is 5 (channel plus the comment-length
                // field), and ip = lp - 5.
                val lp = bytes.size - MAGIC.size - 2
                val itSz = readShort(bytes, lp)
                // This keeps the channel area plus MAGIC within the 65535-byte comment limit.
                if (itSz > 0xFFFF - MAGIC.size) {
                    throw IOException("Illegal channel sz: $itSz, path: $apkPath")
                }
                var ip = lp - itSz
                val ilSz = readShort(bytes, ip)
                // The 2-byte value at ip is taken as the ZIP comment length, and the comment must
                // end exactly at the end of the file. In the example above, ip + 11 + 2 == lp + 8
                // == bytes.size.
                if (ip + ilSz + 2 != bytes.size) {
                    throw IOException("Illegal comment sz: $ilSz, path: $apkPath")
                }
                ip += 2
                return bytes.substring(ip, bytes.size - MAGIC.size - 2).utf8()
            }
        } finally {
            IoUtils.closeQuietly(file)
        }
    }

    private fun readUint16(buffer: ByteBuffer, offset: Int): Int {
        return buffer.getShort(offset).toInt() and 0xffff
    }

    private fun readUint32(buffer: ByteBuffer, offset: Int): Long {
        val result = buffer.getInt(offset)
        return result.toLong() and 0xffffffffL
    }

    /**
     * Returns the entries of the APK Signing Block, keyed by their IDs.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readSigningBlockPairs(apkPath: String): SparseArray<Buffer> {
        val file = RandomAccessFile(apkPath, "r")
        try {
            // Find the ZIP End of Central Directory (EoCD) record.
            val eocdPair = findEndOfCentralDirectory(file)
            val first: Int = eocdPair.first
            val second: ByteBuffer = eocdPair.second
            second.position(first)

            // Find the APK Signing Block. The block immediately precedes the Central Directory.
            val centralDirOffset: Long = findCentralDirectoryOffset(second, (first + (file.length() - second.capacity())).toInt())
            // 32 is the minimum block size: an 8-byte leading size plus the 24-byte footer.
            if (centralDirOffset < 32) {
                throw IOException(
                    "APK too small for APK Signing Block. ZIP Central Directory offset: $centralDirOffset"
                )
            }
            // Read the magic and offset in file from the footer section of the block:
            // * uint64:   size (N), not including this field
            // * uint128:  magic
            val footer: ByteBuffer = ByteBuffer.allocate(24)
            footer.order(ByteOrder.LITTLE_ENDIAN)
            file.seek(centralDirOffset - footer.capacity())
            file.readFully(footer.array(), footer.arrayOffset(), footer.capacity())
            if (footer.getLong(8) != 2334950737559900225L
                || footer.getLong(16) != 3617552046287187010L
            ) {
                throw IOException("No APK Signing Block before ZIP Central Directory")
            }
            // Read and compare size fields
            val apkSigBlockSizeInFooter = footer.getLong(0)
            // The upper bound is Int.MAX_VALUE - 8, so 8 + size still fits the Int at totalSize.
            if (apkSigBlockSizeInFooter < footer.capacity() ||
                apkSigBlockSizeInFooter > 2147483639
            ) {
                throw IOException(
                    "APK Signing Block size out of range: $apkSigBlockSizeInFooter"
                )
            }
            // The size field does not count its own 8 bytes, so they are added back here.
            val totalSize = (8 + apkSigBlockSizeInFooter).toInt()
            val apkSigBlockOffset: Long = centralDirOffset - totalSize
            if (apkSigBlockOffset < 0) {
                throw IOException(
                    "APK Signing Block offset out of range: $apkSigBlockOffset"
                )
            }
            val apkSigBlock = ByteBuffer.allocate(totalSize)
            apkSigBlock.order(ByteOrder.LITTLE_ENDIAN)
            file.seek(apkSigBlockOffset)
            file.readFully(apkSigBlock.array(), apkSigBlock.arrayOffset(), apkSigBlock.capacity())
            // Reading the leading size also moves the position past it, so the entry loop starts
            // at the first entry.
            val apkSigBlockSizeInHeader = apkSigBlock.long
            if (apkSigBlockSizeInHeader != apkSigBlockSizeInFooter) {
                throw IOException(
                    "APK Signing Block sizes in header and footer do not match: $apkSigBlockSizeInHeader vs $apkSigBlockSizeInFooter"
                )
            }
            // This excludes the 24-byte footer so the loop sees only entries.
            apkSigBlock.limit(apkSigBlock.limit() - 24)
            var entryCount = 0
            val entries: SparseArray<Buffer> = SparseArray<Buffer>()
            while (apkSigBlock.hasRemaining()) {
                entryCount++
                if (apkSigBlock.remaining() < 8) {
                    throw IOException(
                        "Insufficient data to read size of APK Signing Block entry #$entryCount"
                    )
                }
                val lenLong = apkSigBlock.long
                // Each entry needs at least 4 bytes, for its id.
                if (lenLong < 4 || lenLong > Int.MAX_VALUE) {
                    throw IOException(
                        "APK Signing Block entry #$entryCount size out of range: $lenLong"
                    )
                }
                val len = lenLong.toInt()
                val nextEntryPos: Int = apkSigBlock.position() + len
                if (len > apkSigBlock.remaining()) {
                    throw IOException(
                        "APK Signing Block entry #$entryCount size out of range: $len, available: ${apkSigBlock.remaining()}"
                    )
                }
                val id = apkSigBlock.int
                // 0x7109871a is the APK Signature Scheme v2 block, which is skipped.
                if (id != 1896449818) {
                    val buffer = Buffer()
                    // ByteBuffer.allocate gives arrayOffset 0, so the buffer position is also the
                    // array index. The value is the len - 4 bytes that follow the id.
                    buffer.write(apkSigBlock.array(), apkSigBlock.position(), len - 4)
                    entries.put(id, buffer)
                }
                // The loop moves to the next entry by the declared length, whether or not the
                // entry was stored.
                apkSigBlock.position(nextEntryPos)
            }
            return entries
        } finally {
            IoUtils.closeQuietly(file)
        }
    }
}
