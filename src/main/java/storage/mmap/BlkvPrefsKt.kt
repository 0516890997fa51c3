/*
 * Kotlin entry points for the blkv key-value store. The name-based getBLSharedPreferences builds
 * the file "<name>.blkv" in the app-private "blkv" directory and delegates to the File overload,
 * which hands the file to BLPrefManager. toKvs opens a file as a KeyValueStore through KVs, with
 * MapByteBuffer.pageSize as the default page size.
 */
package storage.mmap

import android.content.Context
import com.bilibili.lib.blkv.internal.kv.KVs
import com.bilibili.lib.blkv.internal.sp.BLPrefManager
import java.io.File

private var logger: ((String) -> Unit) ? = null

internal fun File.toKvs(lockFree: Boolean = false, pageSize: Int = MapByteBuffer.pageSize): KeyValueStore {
    return KVs.m.a(this, lockFree, pageSize)
}

fun Context.getBLSharedPreferences(name: String, lockFree: Boolean = false, flags: Int = Context.MODE_PRIVATE): BLSharedPreferences {
    return getBLSharedPreferences(
        File(getDir("blkv", Context.MODE_PRIVATE), "${name.validateName()}.blkv"),
        lockFree
    )
}

fun Context.getBLSharedPreferences(file: File, lockFree: Boolean = false, flags: Int = Context.MODE_PRIVATE): BLSharedPreferences {
    return BLPrefManager.e.a(this, file, lockFree)
}

private fun String.validateName(): String {
    val separator = File.separatorChar

    // A name such as "a/b" throws IllegalArgumentException, so the store file stays directly
    // inside the blkv directory.
    require(indexOf(separator) < 0) {
        "File $this contains a path separator"
    }
    return this
}

fun getLogger(): ((String) -> Unit)? = logger
