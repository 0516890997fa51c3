package com.valmelio.resourcelib.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses the image at [path] with Luban into the cache dir's "zip" folder; files of [size] KB
 * or less are kept as they are. With [miniZip] the result is also re-encoded until it is at most
 * [size] KB (mini-program thumbnails). [callBack] gets the compressed file, or a file that does not
 * exist when compression failed, so callers fall back to the original.
 */
fun zipImg(miniZip: Boolean, context: Context, path: String, size: Int, callBack: (File) -> Unit) {
    val dir = File(context.externalCacheDir ?: context.cacheDir, "zip").apply { mkdirs() }
    Luban.with(context)
        .load(path)
        .ignoreBy(size)
        .setTargetDir(dir.absolutePath)
        .setCompressListener(object : OnCompressListener {
            override fun onStart() {}

            override fun onSuccess(index: Int, file: File?) {
                val result = file ?: File("")
                callBack(if (miniZip && result.exists()) zipToSize(result, dir, size) else result)
            }

            override fun onError(index: Int, e: Throwable?) {
                e?.printStackTrace()
                callBack(File(""))
            }
        }).launch()
}

/**
 * Lowers the JPEG quality, then halves the size, until the file is at most [size] KB.
 */
private fun zipToSize(file: File, dir: File, size: Int): File {
    if (file.length() <= size * 1024L) {
        return file
    }
    var bitmap: Bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return file
    val out = File(dir, "mini_" + System.currentTimeMillis() + ".jpg")
    var quality = 90
    while (true) {
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        if (out.length() <= size * 1024L || bitmap.width <= 1) {
            return out
        }
        if (quality > 30) {
            quality -= 20
        } else {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width / 2, maxOf(1, bitmap.height / 2), true)
        }
    }
}

/**
 * Shrinks the image at [srcPath] for a share thumbnail: decoded with a sample size that brings the
 * longer side to about 100 px, written as JPEG to the share temp folder. [callBack] (on a worker
 * thread) gets that file, or the source file when shrinking failed.
 */
fun zipImgForWithAndHeight(context: Context, srcPath: String, callBack: (File) -> Unit) {
    Thread {
        try {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(srcPath, options)
            val longer = maxOf(options.outWidth, options.outHeight)
            options.inJustDecodeBounds = false
            options.inSampleSize = (longer / 100f).toInt().coerceAtLeast(1)
            val bitmap = BitmapFactory.decodeFile(srcPath, options) ?: throw IllegalArgumentException(srcPath)
            val target = File(getShareTempFilePath(context), "${System.currentTimeMillis()}.jpg")
            FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            callBack(if (target.exists()) target else File(srcPath))
        } catch (e: Exception) {
            callBack(File(srcPath))
        }
    }.start()
}
