/*
 * Keeps log bytes in a memory-mapped file laid out as one header page and eight fixed-size blocks,
 * so data not yet consumed survives a restart. Writers take a free block, fill it and submit it;
 * the consumer runs asynchronously and calls release when done. The header stores head, the slot
 * after the last submitted block, and tail, the slot after the last released one; on open, slots
 * from tail up to head go to the consumer again.
 */
package tv.danmaku.android.log.cache

import com.bilibili.lib.foundation.util.IoUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import storage.mmap.MapByteBuffer
import storage.mmap.toMapFile

private const val TOTAL_BLOCKS = 8

internal class BlockRing(file: File, useLollipopAPI: Boolean, private val blockConsumer: (BlockRing, Block) -> Future<*>) {
  // a block starts with a marker int and a length int, data follows
  class Block(val id: Int, private val offset: Int, private val buffer: MapByteBuffer) {
    /**
     * Includes the 8 header bytes, so data lies between offset 8 and used.
     */
    private var used = 8

    /**
     * Keeps a stored length within 0..blockSize-8 from an earlier run and clears any other value
     * as corrupt.
     */
    init {
      buffer.putInt(offset, 1)
      val size = buffer.getInt(offset + 4)
      if (size < 0 || size > (blockSize - 8)) {
        reset()
      } else {
        used += size
      }
    }

    /**
     * Copies only what fits and returns that count, which is 0 once the block is full.
     */
    fun write(b: ByteArray, off: Int, len: Int): Int {
      val size = Math.min(remaining(), len)
      if (size > 0) {
        buffer.write(offset + used, b, off, size)
        used += size
      }
      return size
    }

    fun readBytes(): ByteArray {
      val array = ByteArray(used - 8)
      buffer.read(offset + 8, array)
      return array
    }

    fun remaining(): Int {
      return blockSize - used
    }

    fun reset() {
      used = 8
      buffer.putInt(offset + 4, 0)
    }

    /**
     * Until commit runs, a reopened ring reads the previous length and ignores newer bytes.
     */
    fun commit() {
      buffer.putInt(offset + 4, used - 8)
    }

    override fun toString(): String {
      return "Block(id=$id,remain=${remaining()})"
    }
  }

  private val storage: MapByteBuffer
  private val freeBlocks = LinkedBlockingDeque<Block>()

  init {
    val openMode = file.toMapFile()
    try {
      val currentSize = openMode.size
      if (currentSize < totalSize) {
        openMode.allocate(currentSize, totalSize - currentSize, useLollipopAPI)
      }
      storage = openMode.map(0, totalSize)
    } finally {
      IoUtils.closeQuietly(openMode)
    }
    // put magic number
    storage.asBuffer().put(magic)

    val head = head
    var tail = tail

    if (head == tail) {
      (0 until TOTAL_BLOCKS).mapNotNull {
        val pos = (head + it) % TOTAL_BLOCKS
        Block(pos, headerSize + blockSize * pos, storage)
          .run { freeBlocks.offer(this) }
      }
    } else {
      // Example: head 5 and tail 2 free blocks 5, 6, 7, 0 and 1, then hand 2, 3 and 4 to the
      // consumer in that order.
      var start = head
      do {
        // free blocks from head to tail
        Block(start, headerSize + blockSize * start, storage)
          .run { freeBlocks.offer(this) }
        start = (start + 1) % TOTAL_BLOCKS
      } while (start != tail)

      // pending blocks from tail back to head are handed to the consumer
      do {
        val block = Block(tail, headerSize + blockSize * tail, storage)
        blockConsumer(this, block)
        tail = (tail + 1) % TOTAL_BLOCKS
      } while (tail != head)
    }
  }

  private fun setHead(i: Int) {
    storage.putInt(4, i)
  }

  private fun setTail(i: Int) {
    storage.putInt(8, i)
  }

  /**
   * Out-of-range values read as 0, so the 8 that submit stores for block 7 wraps to slot 0.
   */
  private val head: Int
    get() = storage.getInt(4).let {
      if (it < 0 || it >= TOTAL_BLOCKS) {
        0
      } else {
        it
      }
    }

  private val tail: Int
    get() = storage.getInt(8).let {
      if (it < 0 || it >= TOTAL_BLOCKS) {
        head
      } else {
        it
      }
    }

  fun submit(block: Block): Future<*> {
    setHead(block.id + 1)
    return blockConsumer(this, block)
  }

  /**
   * Fails with IOException after 300 ms when every block is still with the consumer.
   */
  fun take(): Block {
    return freeBlocks.poll(300, TimeUnit.MILLISECONDS)
        ?: throw IOException("poll over 300ms, skip it")
  }

  /**
   * Moving tail past the block marks it free for the next open.
   */
  fun release(block: Block) {
    setTail((block.id + 1) % TOTAL_BLOCKS)
    block.reset()
    freeBlocks.offer(block)
  }

  companion object {
    // must be 4 bytes
    private val magic = byteArrayOf('B'.toByte(), 'L'.toByte(), 'O'.toByte(), 'G'.toByte())
    // header takes one page: magic, head index and tail index
    private val headerSize = MapByteBuffer.pageSize
    // each block spans four pages
    val blockSize = 4 * MapByteBuffer.pageSize
    private val totalSize = blockSize * TOTAL_BLOCKS + headerSize

    fun open(file: File, useLollipopAPI: Boolean, consumer: (BlockRing, Block) -> Future<*>): BlockRing {
      return BlockRing(file, useLollipopAPI, consumer)
    }
  }
}
