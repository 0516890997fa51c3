/*
 * Keeps a string-keyed store in memory and mirrors it in a memory-mapped file: a 28-byte meta
 * header followed by appended entry records. Every public call goes through lockAndSync, which
 * moves the instance through open, load and close states under an exclusive thread lock. In
 * multi-process mode it also calls refresh, which re-reads the header and any entries another
 * process added. Writes merge into the in-memory map first and then append only the new records.
 * The whole file is rewritten when the caller asks to clear, when reloaded data is broken, or when
 * too many superseded records pile up.
 */
package com.bilibili.lib.blkv.internal.kv

import com.bilibili.lib.blkv.internal.ByteUtils
import com.bilibili.lib.blkv.internal.BlkvStorage
import com.bilibili.lib.blkv.internal.lock.MixedLock
import com.bilibili.lib.blkv.internal.lock.MixedLockState.EXCLUSIVE_LOCK
import com.bilibili.lib.blkv.internal.lock.MixedLockState.INCLUSIVE_LOCK
import com.bilibili.lib.blkv.internal.lock.MixedLockState.NO_LOCK
import com.bilibili.lib.blkv.internal.lock.asLockLike
import com.bilibili.lib.blkv.internal.lock.closeWithWarning
import com.bilibili.lib.blkv.internal.lock.createProcessLock
import com.bilibili.lib.blkv.internal.logger
import com.bilibili.lib.blkv.internal.sizeOf
import com.bilibili.lib.foundation.util.IoUtils
import storage.mmap.MapByteBuffer
import storage.mmap.MappedFile
import lib.storage.mmap.core.Storage
import lib.storage.mmap.core.toMapFile
import lib.storage.mmap.core.wrap
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantReadWriteLock

internal class KVs constructor(
  private val file: File,
  private val multiProcess: Boolean,
  wantedInitialSize: Int
) : Storage, BlkvStorage {

  //  0: Initial
  //  1: After open
  //  2: After sync positions
  //  3: After load
  // -1: After close
  private var state = 0

  /**
   * Header state for the mapped file, assigned in open and replaced whenever refresh or loadOrInit
   * reads a newer header.
   */
  private lateinit var meta: MetaInfo
  private lateinit var mapFile: MappedFile
  private lateinit var buffer: MapByteBuffer
  private val initialSize = wantedInitialSize
  /**
   * Starts on an in-process read/write lock; open swaps in the lock-like object built from the
   * mapped file, which the session's process side then uses.
   */
  private val lock = MixedLock(ReentrantReadWriteLock().asLockLike())

  /**
   * In-memory copy of every key read from or written to the file; a value whose content is null
   * marks a deleted key until rewrite drops it.
   */
  private val map = HashMap<String, LazyValue>()
  /**
   * Number of records in the file that a later record for the same key has superseded;
   * shouldCompact compares it against the live entry count.
   */
  private var wasted = 0

  private inline fun <R> lockAndSync(
    wantedState: Int,
    session: MixedLock.Session = lock.beginSession(),
    function: MixedLock.Session.(IOException?) -> R
  ): R {
    // An IOException thrown while moving between states is caught here and passed to the caller's
    // block, so the block always runs and must handle the failure itself.
    var failed: IOException? = null
    try {
      // The first check skips locking entirely when the state already matches; the second check,
      // under the exclusive lock, handles another thread having finished the transition first.
      if (state != wantedState) {
        session.thread.acquire(EXCLUSIVE_LOCK)
        if (state != wantedState) {
          if (wantedState == -1) {
            // Close skips the transit loop
            state = -1
          } else {
            var broken = false

            transit@
            // Each step advances state by one, so reaching state 3 from state 0 runs open, skips
            // syncPositions (it only runs when 2 is the target), then clears the map and calls
            // loadOrInit.
            while (state < wantedState) {
              when (state) {
                -1 -> {
                  // A closed instance cannot reopen; the IOException thrown below is caught
                  // further down and reaches the block as its error.
                  broken = true
                  break@transit
                }
                0 -> {
                  open(session)
                }
                1 -> {
                  if (wantedState == 2) {
                    syncPositions(session)
                  }
                }
                2 -> {
                  map.clear()
                  wasted = 0
                  if (wantedState == 3) {
                    loadOrInit(session)
                  }
                }
              }
              state++
            }
            if (broken) {
              session.thread.release()
              throw IOException("Closed")
            }
          }
        } else {
          // The state already matched once the lock was held, so the exclusive lock is released
          // before the block runs.
          session.thread.release()
        }
      }
    } catch (e: IOException) {
      failed = e
    }
    return function(session, failed)
  }

  /**
   * Makes sure the data is loaded and caught up with other processes, then runs the read under a
   * shared thread lock and always ends the session; a sync failure is only logged, so the block
   * still reads the in-memory map.
   */
  private inline fun <T> loadAndGet(crossinline block: () -> T): T {
    return lockAndSync(3) {
      try {
        val error = it ?: try {
          refresh(this, true)
          null
        } catch (e: IOException) {
          e
        }
        if (error != null) {
          logger.w(error) { "IO failed when sync." }
        }
        thread.transit(INCLUSIVE_LOCK)
        block()
      } finally {
        closeWithWarning()
      }
    }
  }

  private fun ensureSize(size: Int) {
    // The first 28 bytes hold the meta header
    if (28 > size || 536870911 < size) {
      // Sizes must cover the header and stay below 2^29, which also keeps the doubling below from
      // overflowing an Int.
      throw IOException("Size overflow: $size")
    }
    val currentBufferSize = buffer.capacity()
    if (currentBufferSize < size) {
      // Grows by doubling the capacity until it fits: for example, a capacity of 4096 with a
      // needed size of 10000 grows to 8192 and then 16384.
      var newSize = currentBufferSize * 2
      while (newSize < size) {
        newSize *= 2
      }
      mapFile.allocate(currentBufferSize, newSize - currentBufferSize)
      resizeBuffer(newSize)
      meta.bufferSize = newSize
    }
    // The limit is cut to exactly the needed size so the write that follows fills the buffer up to
    // that point.
    buffer.limit(size)
  }

  /**
   * Sync buffer positions by [meta]
   */
  private fun syncPositions(session: MixedLock.Session) {
    // Moves both position and limit to the end of the stored data, so the next append starts just
    // after the last record.
    buffer.position(meta.limit)
    buffer.limit(meta.limit)
  }

  /**
   * A clear write ignores entries and rewrites the whole map, because the caller has already
   * merged entries into it; otherwise only the given entries are appended after the current
   * position.
   */
  private fun writeEntries(clear: Boolean, entries: Map<String, LazyValue>) {
    if (clear) {
      rewrite()
    } else {
      val needed = buffer.position() + sizeOf(entries)
      ensureSize(needed)
      for ((k, v) in entries) {
        writeEntry(buffer, k, v)
      }
      meta.limit = buffer.position()
      meta.write(buffer, clear)
    }
  }

  /**
   * Parses every record between position and limit and lets later records override earlier ones,
   * counting each override as wasted. If a record is malformed it returns false; entries parsed
   * before that point stay in the map.
   */
  private fun readEntries(metaInfo: MetaInfo): Boolean {
    try {
      val data = ByteArray(buffer.remaining())
      buffer.readInto(data)
      val heapBuffer = data.wrap()
      val reader = metaInfo.protocol.reader
      while (heapBuffer.hasRemaining()) {
        val (k, v) = reader(heapBuffer)
        if (map.put(k, v) != null) {
          wasted++
        }
      }
      return true
    } catch (e: IllegalArgumentException) {
      logger.w(e, "File '${file.name}' destroyed, try rebuilt")
    } catch (e: IndexOutOfBoundsException) {
      logger.w(e, "File '${file.name}' destroyed, try rebuilt")
    }
    return false
  }

  /**
   * Reloads [meta] after another process changed the file.
   * @param withLock if true, the entries are reloaded into [map] as well.
   * @return if the data is broken and needs a rewrite
   */
  private fun refresh(session: MixedLock.Session, withLock: Boolean): Boolean {
    // A single-process file can only change through this instance, so nothing needs reloading.
    if (!multiProcess) {
      return false
    }
    session.thread.transit(INCLUSIVE_LOCK)
    if (session.process.isFresh()) {
      return false
    }
    if (!meta.isFreshnessChanged(buffer)) {
      return false
    }
    var broken = false
    // Need to lock process lock and reload
    session.thread.transit(EXCLUSIVE_LOCK)
    if (session.process.isFresh()) {
      return false
    }
    if (!meta.isFreshnessChanged(buffer)) {
      return false
    }
    session.process.transit(INCLUSIVE_LOCK)
    val oldBuffer = buffer
    val newMeta = readMetaInfo(oldBuffer)
    if (newMeta != null) {
      // The other process may have grown the file, so the buffer is remapped to the size recorded
      // in the new header.
      val newSize = newMeta.bufferSize != oldBuffer.capacity()
      if (newSize) {
        buffer = oldBuffer.setMark(newMeta.bufferSize)
      }
      buffer.limit(newMeta.limit)
      if (withLock) {
        // A changed epoch means the file was rewritten, so everything is reread from just after
        // the header. Otherwise reading resumes at the old position and picks up only the records
        // appended since then.
        if (newMeta.isEpochChanged(meta)) {
          map.clear()
          wasted = 0
          buffer.position(28)
        } else if (newSize) {
          buffer.position(oldBuffer.position())
        }
        // This returned flag is the broken result; putAll and putAllAsync pass it on as a reason
        // to rewrite the whole file.
        if (!readEntries(newMeta)) {
          broken = true
        }
      }
      meta = newMeta
    } else {
      broken = true
    }
    return broken
  }

  private fun rewrite() {
    // The size reserved also counts entries that are about to be dropped for having null values,
    // so it is an upper bound.
    ensureSize(28 + sizeOf(map))
    buffer.position(28)
    val entryIterator = map.entries.iterator()
    while (entryIterator.hasNext()) {
      val entry = entryIterator.next()
      val key = entry.key
      val value = entry.value
      if (value.value == null) {
        entryIterator.remove()
      } else {
        writeEntry(buffer, key, value)
      }
    }
    buffer.limit(buffer.position())
    wasted = 0
    meta.limit = buffer.position()
    // The header is written with true, the same flag writeEntries passes for a clear write.
    meta.write(buffer, true)
  }

  private fun resizeBuffer(newSize: Int) {
    val oldBuffer = buffer
    // setMark yields a buffer of the new size; the old limit and position are copied onto it so
    // reading and appending continue from the same place.
    val newBuffer = buffer.setMark(newSize)
    newBuffer.limit(oldBuffer.limit())
    newBuffer.position(oldBuffer.position())
    buffer = newBuffer
  }

  private fun open(session: MixedLock.Session) {
    val mapFile = file.toMapFile(false)
    lock.lockLike = mapFile.createProcessLock(multiProcess)
    // The process lock is taken exclusively before the file size and header are inspected.
    session.process.lock(EXCLUSIVE_LOCK)
    var size = mapFile.size
    if (size < MapByteBuffer.BUFFER_SIZE) {
      size = ByteUtils.alignToPageSize(initialSize)
      // Allocate the initial space for a new or too small file
      mapFile.allocate(0, size)
    }
    val buffer = mapFile.map(0, size)
    this.buffer = buffer
    val storedMeta = readMetaInfo(buffer)
    if (storedMeta != null) {
      // The header's recorded size is made to match the real mapping, both in meta and in the
      // header bytes.
      if (storedMeta.bufferSize != buffer.capacity()) {
        storedMeta.bufferSize = buffer.capacity()
        // Offset 20 of the meta header holds the buffer size
        buffer.putInt(20, buffer.capacity())
      }
      this.meta = storedMeta
      this.mapFile = mapFile
    } else {
      this.meta = rebuildMetaInfo(buffer)
      this.mapFile = mapFile
    }
  }

  /**
   * Loads the entries, rebuilding the file when they are broken, and shrinks a mostly unused buffer.
   */
  private fun loadOrInit(session: MixedLock.Session) {
    session.process.transit(EXCLUSIVE_LOCK)
    val needRewrite = if (multiProcess) {
      // The header is read again under the exclusive process lock, so a header another process
      // wrote after open is used; a header that cannot be read forces a rewrite.
      val storedMeta = readMetaInfo(buffer)
      if (storedMeta == null) {
        true
      } else {
        meta = storedMeta
        false
      }
    } else {
      false
    }
    if (needRewrite) {
      rewrite()
    } else {
      buffer.position(28)
      buffer.limit(meta.limit)
      if (!readEntries(meta) || shouldCompact(0)) {
        rewrite()
      }
    }
    // Shrinks a buffer of at least four BUFFER_SIZE units when under a quarter of it is used. For
    // example, a capacity of 8 units holding 2 units of data is halved to 4; this happens at most
    // once per load.
    if (buffer.capacity() >= 4 * MapByteBuffer.BUFFER_SIZE) {
      val wastedSize = buffer.limit() * 4
      if (wastedSize <= buffer.capacity()) {
        val newSize = buffer.capacity() shr 1
        resizeBuffer(newSize)
        meta.bufferSize = newSize
        meta.write(buffer, false)
      }
    }
  }

  /**
   * Compaction is due when superseded records outnumber twice the live keys: for example, 10 keys
   * with 18 wasted plus 3 new ones gives 21 > 20.
   */
  private fun shouldCompact(wasted: Int) = this.wasted + wasted > 2 * map.size

  /**
   * A missing key, or one whose stored value is null, returns defValue; the cast to T is
   * unchecked.
   */
  override fun <T> get(key: String, defValue: T) = loadAndGet { (map[key]?.value ?: defValue) as T }

  override fun putAllAsync(
    clear: Boolean,
    extra: Map<String, LazyValue>,
    executor: Executor,
    callback: (ArrayList<String>) -> Unit
  ) {
    lockAndSync(3) {
      var refresh = false
      thread.acquire(EXCLUSIVE_LOCK)
      val error = it ?: try {
        process.lock(EXCLUSIVE_LOCK)
        refresh = refresh(this, true)
        null
      } catch (e: IOException) {
        e
      }
      // When loading or locking failed, the values still go into memory so reads see them, but
      // nothing is written to disk.
      if (error != null) {
        map.putAll(extra)
        logger.w(error, "IO failed.")
      } else {
        val changedKeys = ArrayList<String>()
        val wastedDelta = map.merge(extra, clear, changedKeys)
        if (changedKeys.isNotEmpty()) {
          // The session stays open and is handed to the executor task, which writes, ends the
          // session in finally and then calls callback. The callback runs even when the write
          // failed.
          thread.acquire(NO_LOCK)
          executor.execute {
            try {
              writeEntries(clear || refresh || shouldCompact(wastedDelta), extra)
              wasted += wastedDelta
            } catch (e: IOException) {
              logger.w(e, "IO failed when write async.")
            } finally {
              closeWithWarning()
            }
            callback(changedKeys)
          }
          // Returning here skips the closeWithWarning below, because the executor task now owns
          // ending the session.
          return@lockAndSync
        }
      }
      closeWithWarning()
      Unit
    }
  }

  /**
   * Returns false only when loading, locking or writing failed. It returns true when nothing
   * changed, and then no write happens; changedKeys receives every key whose value differs.
   */
  override fun putAll(
    clear: Boolean,
    extra: Map<String, LazyValue>,
    changedKeys: ArrayList<String>
  ): Boolean {
    return lockAndSync(3) {
      try {
        thread.acquire(EXCLUSIVE_LOCK)
        var refresh = false
        val error = it ?: try {
          process.lock(EXCLUSIVE_LOCK)
          refresh = refresh(this, true)
          null
        } catch (e: IOException) {
          e
        }
        if (error != null) {
          map.putAll(extra)
          logger.w(error, "IO failed.")
          false
        } else {
          val wastedDelta = map.merge(extra, clear, changedKeys)
          if (changedKeys.isEmpty()) {
            true
          } else {
            return@lockAndSync try {
              writeEntries(clear || refresh || shouldCompact(wastedDelta), extra)
              wasted += wastedDelta
              true
            } catch (e: IOException) {
              logger.w(e, "IO failed when write sync.")
              false
            }
          }
        }
      } finally {
        closeWithWarning()
      }
    }
  }

  override fun close() {
    lockAndSync(-1) {
      try {
        // If the instance was already closed, lockAndSync takes no lock, so the thread state is
        // NO_LOCK and the file is not closed a second time.
        if (thread.currentState() != NO_LOCK && this@KVs::mapFile.isInitialized) {
          IoUtils.close(mapFile)
          IoUtils.close(buffer)
        }
      } finally {
        closeWithWarning()
      }
    }
  }

  override fun getAll(): MutableMap<String, *> {
    return loadAndGet {
      // Copies the values into a new map, so the caller can change the result without touching the
      // store.
      HashMap<String, Any?>(map.size).also {
        for (entry in map) {
          it[entry.key] = entry.value.value
        }
      }
    }
  }

  override fun toString(): String {
    return "KVs(file=$file, multiProcess=$multiProcess, meta=${if (this::meta.isInitialized) meta else null}, mapSize=${map.size}, wasted=$wasted)"
  }

  /**
   * In clear mode a key counts as changed when the two maps differ for it, and 0 is returned
   * because the whole file will be rewritten. Otherwise each overwritten key adds one superseded
   * record: merging {a, b} into {a} returns 1.
   */
  private fun MutableMap<String, LazyValue>.merge(extra: Map<String, LazyValue>, clear: Boolean, changedKeys: ArrayList<String>): Int {
    var wastedDelta = 0
    if (clear) {
      for (key in this.keys + extra.keys) {
        if (this[key] != extra[key]) {
          changedKeys.add(key)
        }
      }
      this.clear()
      putAll(extra)
    } else {
      for (e in extra) {
        val k = e.key
        val v = e.value
        val old = put(k, v)
        if (old != v) {
          changedKeys.add(k)
        }
        if (old != null) {
          wastedDelta++
        }
      }
    }
    return wastedDelta
  }

  companion object Factory {

    /**
     * Entries are weak references, so an instance no longer used anywhere can be collected and is
     * then created again.
     */
    private val cacheMap = HashMap<File, WeakReference<KVs>>()

    @Synchronized
    fun getInstance(file: File, multiProcess: Boolean, wantedInitialSize: Int): KVs {
      val weak = cacheMap[file]
      return weak?.get() ?: KVs(file, multiProcess, wantedInitialSize).also {
        cacheMap[file] = WeakReference(it)
      }
    }
  }
}
