/*
 * Downloads every URL passed in under "imgs", compresses each downloaded image with Luban, then
 * reports the list of resulting files through markResult. setParams must run before run, since it
 * fills imgs and sets platform; platform "weibo" puts files in the zipImgPathDir folder, otherwise
 * in temp/img under the app's external files directory. Each stage counts its callbacks in an
 * AtomicInteger and moves on only when the count equals its input size. Items that fail are
 * counted but not added, so the lists can shrink. An empty list at either stage reports an empty
 * result at once.
 */
package com.elrevex.oldprojectmodule.logic

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

@Logic("分享-下载&压缩-返回处理后的图片列表")
class ZipNetworkImgsLogic : BaseAsynLogic() {
    /**
     * Filled with addAll and never cleared here, so calling setParams more than once appends to
     * the earlier URLs.
     */
    val imgs = ArrayList<String>()
    private var platform: String = ""
    override fun setParams(params: MutableMap<Any, Any>) {
        // A missing "platform" entry becomes an empty string, which takes the non-weibo directory.
        platform = params["platform"]?.toString() ?: ""
        try {
            // An unchecked cast; if the value is missing or not a list, the exception is caught
            // and imgs keeps whatever it held.
            imgs.addAll(params["imgs"] as MutableList<String>)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun run() {
        // Work runs on a new thread, so run returns at once and the result only arrives later
        // through markResult.
        Thread {
            val downloadImgs = ArrayList<File>()
            val completeNum = AtomicInteger(0)
            if (imgs.size > 0) {
                // The index keeps names unique within one batch: index 2 gives
                // amber_<millis>_2.png even when all URLs share the same millisecond.
                imgs.forEachIndexed { index, url ->
                    downLoadImg(url, "amber_${Date().time}_$index.png") { file ->
                        completeNum.getAndAdd(1)
                        file?.let {
                            downloadImgs.add(file)
                        }
                        // Callbacks may come in any order; with 3 URLs, whichever callback raises
                        // the count to 3 starts compression with the files gathered so far.
                        if (completeNum.get() == imgs.size) {
                            zipImgs(downloadImgs)
                        }
                    }
                }
            } else {
                markResult(4, ArrayList<File>())
            }
        }.start()
    }

    fun zipImgs(downloadImgs: ArrayList<File>) {
        if (downloadImgs.size > 0) {
            val zipImgs = ArrayList<File>()
            val completeNum = AtomicInteger(0)
            downloadImgs.forEach {
                Log.d("--------it.absolutePath", it.absolutePath)
                // Each downloaded file gets its own Luban job, and each job reports back through
                // the callback below.
                zipShareImg(BaseApplication.getInstance(), it.absolutePath) { file ->
                    completeNum.getAndAdd(1)
                    file?.let {
                        zipImgs.add(file)
                    }
                    // The same counting as the download stage: the last compression callback
                    // reports zipImgs, whose order follows completion rather than input.
                    if (completeNum.get() == downloadImgs.size) {
                        markResult(4, zipImgs)
                    }
                }
            }
        } else {
            markResult(4, ArrayList<File>())
        }
    }

    /**
     * 下载文件
     */
    private fun downLoadImg(url: String, fileName: String, callBack: (file: File?) -> Unit) {
        //文件保存的本地路径
        val localPath = "${if ("weibo" == platform) {
            zipImgPathDir(BaseApplication.getInstance().applicationContext, "/")
        } else {
            "${BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath}/temp/img/"
        }}${fileName}"
        // Success with the file on disk passes the file; success without it, or an exception,
        // passes null; code 5 passes null; other failure codes invoke nothing, so that URL never
        // adds to the count.
        LogicRouter.asynExecute("下载-文件下载", mapOf("url" to url, "localPath" to localPath, "fileName" to fileName)) {
            if (it.isSuccess()) {
                try {
                    val f = File(localPath)
                    if (f.exists()) {
                        callBack.invoke(f)
                    } else {
                        callBack.invoke(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callBack.invoke(null)
                }
            } else if (it.code == 5) {
                callBack.invoke(null)
            }
        }
    }


    /**
     * 压缩分享图片
     */
    private fun zipShareImg(context: Context, path: String, callback: (file: File?) -> Unit) {
        // Files under 18 KB are not compressed, and paths ending in .gif are excluded by the
        // filter; output goes to the zipImgPathDir folder whatever the platform.
        Luban.with(context)
            .load(path)
            .ignoreBy(18)
            .setTargetDir(zipImgPathDir(context, "/"))
            .filter { !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif") }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(index: Int, compressFile: File?) {
                    Log.e("xiang", "压缩前路径：$path")
                    Log.e("xiang", "压缩后路径：${compressFile?.absolutePath}")
                    Log.e("xiang", "压缩后文件大小：${compressFile?.length()}")
                    if (compressFile != null && compressFile.exists()) {
                        //压缩成功,压缩图片在本地的路径
                        callback.invoke(compressFile)
                    } else {
                        // Falling back to the original file means a compression that yields no
                        // file still counts and still returns an image.
                        callback.invoke(File(path))
                    }
                }

                override fun onError(index: Int, e: Throwable?) {
                    // Errors also return the original file, so a failed compression never shrinks
                    // the list.
                    callback.invoke(File(path))
                }
            }).launch()
    }


    /**
     * Writes the bitmap as a PNG into the same directory that the platform chooses for downloads,
     * and returns null if any step throws.
     */
    fun save(bitmap: Bitmap): File? {
        val out = ByteArrayOutputStream()
        return try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            val name =
                "${if ("weibo" == platform) {
                    zipImgPathDir(BaseApplication.getInstance().applicationContext, "/")
                } else {
                    "${BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath}/temp/img/"
                }}amber_${Date().time}.png"
            val fos =
                FileOutputStream(name)
            fos.use {
                it.write(out.toByteArray())
                it.flush()
            }
            out.close()
            File(name)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
