/*
 * Loads each image path through Glide and saves every bitmap as a PNG under DCIM/amber. It then
 * passes each saved file to the compressor and reports the compressed files through markResult(4,
 * ...). setParams must fill imagePaths before run is called. Both stages count finished callbacks
 * in an AtomicInteger and move on once the count equals the input size, so a failure counts as
 * done but adds no file. An empty input at either stage reports an empty list at once.
 */
package com.elrevex.amber.logic

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import base.BaseLogic
import cache.CacheDirUtils
import com.bumptech.glide.Glide
import com.valmelio.commonlibrary.base.BaseApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import top.zibin.luban.b_2

/**
 * 压缩网络图片
 */
class ZipNetworkImgsLogic : BaseLogic() {

    /**
     * Entries are appended by every setParams call and never cleared.
     */
    private var imagePaths = ArrayList<String>()

    /**
     * 下载图片
     */
    private fun downloadImage(path: String, callback: (File?) -> Unit) {
        Glide.with(BaseApplication.getInstance())
            .asBitmap()
            .load(path)
            .into(ImageTarget(callback, this))
    }

    /**
     * zip图片
     */
    private fun zipImages(list: ArrayList<File>) {
        if (list.size > 0) {
            val result = ArrayList<File>()
            val zipCalc = AtomicInteger(0)
            list.forEach {
                Log.d("--------it.absolutePath", it.absolutePath)
                compressImage(
                    BaseApplication.getInstance(),
                    it.absolutePath
                ) { f ->
                    zipCalc.getAndAdd(1)
                    f?.let {
                        result.add(it)
                    }
                    if (zipCalc.get() == list.size) {
                        markResult(4, result)
                    }
                }
            }
        } else {
            markResult(4, ArrayList<Any>())
        }
    }

    /**
     * 将Bitmap图片保存为临时图片
     */
    fun saveBitmapToFile(bitmap: Bitmap): File? {
        try {
            val baos = ByteArrayOutputStream()
            // The whole PNG is encoded in memory first; PNG is lossless, so the quality argument
            // of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            // The name starts with amber_<millis>_ and gets a unique suffix, ending in .png.
            val dir = File(
                Environment.getExternalStorageDirectory()
                    .absolutePath + "/DCIM/amber"
            )
            // DCIM/amber is created first if it is absent.
            dir.mkdirs()
            val path = File.createTempFile("amber_" + Date().time + "_", ".png", dir).absolutePath
            val save = FileOutputStream(path)
            save.use {
                it.write(baos.toByteArray())
                it.flush()
            }
            baos.close()
            val file = File(path)

            return file
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any failure lands here, such as external storage that cannot be written, and the caller
        // gets null.
        return null
    }

    /**
     * 压缩图片
     *
     * @param path 原始文件路径
     */
    private fun compressImage(
        context: Context, path: String,
        callback: (File?) -> Unit
    ) {
        // The filter lambda ignores its argument and checks the outer path, giving false for an
        // empty path or one ending in .gif in any letter case. Files from saveBitmapToFile always
        // end in .png, so here it is true. Results reach callback only through CompressCallback.
        b_2.j(context)
            .l(path)
            .i(18)
            .n(CacheDirUtils.getCachePath(context, "/"))
            // 压缩的目标文件不能是gif
            .h { _ ->
                !TextUtils.isEmpty(path) &&
                    !path.lowercase(Locale.getDefault()).endsWith(".gif")
            }
            .m(CompressCallback(path, callback))
            .j()
    }

    override fun run() {
        // run returns at once, and the downloads start on a new thread; completion is signalled
        // only through the callbacks.
        Thread {
            // 下载所有图片
            val downloadImgs = ArrayList<File>()
            val downloadCalc = AtomicInteger(0)
            if (imagePaths.size > 0) {
                imagePaths.forEach {
                    downloadImage(it) { f ->
                        downloadCalc.getAndAdd(1)
                        f?.let {
                            downloadImgs.add(f)
                        }
                        // For example, with three paths and one failed load, the third callback
                        // brings the count to 3 and zipImages gets the two saved files.
                        if (downloadCalc.get() == imagePaths.size) {
                            //下载完毕,zip图片
                            zipImages(downloadImgs)
                        }
                    }
                }
            } else {
                markResult(4, ArrayList<Any>())
            }
        }.start()
    }

    override fun setParams(params: MutableMap<Any, Any>) {
        try {
            // An "imgs" entry that is missing or not a MutableList throws here; the exception is
            // printed and imagePaths keeps its earlier contents.
            imagePaths.addAll(params["imgs"] as MutableList<String>)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
