/*
 * Turns one day's log output into a compressed .blog file. BlockOutputStream fills BlockRing
 * blocks and submits each one when full, on a timer or on flush. The ring's consumer then runs on
 * the executor, deflates the block, appends it to the log file and releases it. The deflater,
 * buffer and file stream are used only by those executor tasks.
 */
package tv.danmaku.android.log.cache

import android.util.Log
import com.bilibili.lib.foundation.util.IoUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.zip.Deflater

internal class DayFile(
  cacheFile: File,
  private val logFile: File,
  private val preLogFile: File,
  private val submitExecutor: ScheduledExecutorService,
  private val maxLogSize: Long,
  flushMillis: Long,
  useLollipopAPI: Boolean
) {

  /**
   * blocks in [meta] queue are executed one by one
   * so only one buffer needed
   */
  private val buffer = ByteArray(BlockRing.blockSize - 8)

  /**
   * Raw deflate without a zlib header; one deflater carries its dictionary across blocks of the
   * same file.
   */
  private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)

  private var logStream: FileOutputStream? = null

  private val openLogStream: FileOutputStream
    get() {
      var stream = logStream
      if (stream == null) {
        stream = FileOutputStream(logFile, true)
        logStream = stream
      }
      return stream
    }

  private val stream: OutputStream = BlockOutputStream(flushMillis)

  /**
   * Opened at the first write, which also hands blocks left pending from an earlier run to this
   * consumer.
   */
  private val meta: BlockRing by lazy {
    BlockRing.open(cacheFile, useLollipopAPI) { meta, block ->
      submitExecutor.submit {
        try {
          val fileSize = logFile.length()
          // An empty or missing file closes any open stream and resets the deflater; a file at
          // maxLogSize or more is moved aside, and the next write creates a new one.
          if (fileSize <= 0) {
            closeLogStream()
          } else if (fileSize >= maxLogSize) {
            // 日志文件大于允许最大值，改名
            closeLogStream()
            logFile.renameTo(preLogFile)
          }
          deflater.setInput(block.readBytes())
          while (deflater.needsInput().not()) {
            // SYNC_FLUSH writes all output for this input on a byte boundary, so the file decodes
            // up to the last block.
            val size = deflater.deflate(buffer, 0, buffer.size, Deflater.SYNC_FLUSH)
            openLogStream.write(buffer, 0, size)
          }
        } catch (e: Exception) {
          Log.w("DayExpiredCache", "Write error, ${block.id}", e)
          closeLogStream()
        } finally {
          // Released even on error, so take() does not run out of blocks.
          meta.release(block)
        }
      }
    }
  }

  private fun closeLogStream() {
    logStream?.apply {
      IoUtils.closeQuietly(this)
      logStream = null
      deflater.reset()
    }
  }

  fun getStream(): OutputStream = stream

  inner class BlockOutputStream(flushMillis: Long) : OutputStream() {
    private var currentBlock: BlockRing.Block? = null

    init {
      submitExecutor.scheduleWithFixedDelay({
        // In this lambda this is the BlockOutputStream, so the timer shares the lock of write and
        // flush.
        synchronized(this) {
          currentBlock?.apply {
            meta.submit(this)
            currentBlock = null
          }
        }
      }, flushMillis, flushMillis, TimeUnit.MILLISECONDS)
    }

    /**
     * Unwraps a task failure into an IOException.
     */
    private fun await(future: Future<*>): Any? {
      return try {
        future.get()
      } catch (e: InterruptedException) {
        throw IOException(e)
      } catch (e: ExecutionException) {
        val cause = e.cause!!
        if (cause is IOException) {
          throw cause
        }
        throw IOException(cause)
      } catch (e: CancellationException) {
        throw IOException(e)
      }
    }

    override fun write(b: Int) {
      throw AssertionError()
    }

    override fun write(b: ByteArray) {
      write(b, 0, b.size)
    }

    private fun obtainBlock(): BlockRing.Block {
      var block = currentBlock
      if (block == null) {
        block = meta.take()
        currentBlock = block
      }
      return block
    }

    /**
     * Waits until the consumer has written the current block.
     */
    @Synchronized
    override fun flush() {
      currentBlock?.apply {
        await(meta.submit(this))
        currentBlock = null
      }
    }

    @Synchronized
    override fun write(b: ByteArray, off: Int, len: Int) {
      var offset = off
      var left = len
      while (left > 0) {
        try {
          val block = obtainBlock()
          val size = block.write(b, offset, left)
          offset += size
          left -= size
          // Committing after each copy keeps the mapped length covering every written byte; a full
          // block is submitted and the loop takes a new one for the rest.
          block.commit()
          if (block.remaining() <= 0) {
            meta.submit(block)
            currentBlock = null
          }
        } catch (e: InterruptedException) {
          throw IOException(e)
        }
      }
    }
  }
}
