/*
 * Loads the signed-in user's recommended-account list and builds the bitmaps used for sharing,
 * publishing each result through LiveData for an observer. The list request goes through
 * LogicRouter, is parsed with Gson, and has cancelled entries appended and flagged as history
 * before reaching passList, while failures go to errorMessage. The share path chains loadBitmap,
 * saveShareHead and compressImage: Glide fetches the head image or falls back to a bundled
 * default, a worker thread writes it as a PNG, Luban compresses that file, and the decoded bytes
 * reach shareInfoLiveData. createQrCode and saveBitmapToGallery are separate helpers.
 */
package com.elrevex.minemodule.viewmodel.recommend

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.artistmodule.entity.Share
import com.elrevex.minemodule.entity.ItemRecommendPassEntity
import com.elrevex.minemodule.entity.MyRecommendPassListEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import top.zibin.luban.OnCompressListener
import top.zibin.luban.Luban
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.Locale

class MyRecommendPassViewModel : ViewModel() {
    val errorMessage = MutableLiveData<String>()
    val passList = MutableLiveData<ArrayList<ItemRecommendPassEntity>>()
    /**
     * Carries the Share, the decoded head bitmap and the caller's shareFrom value back together,
     * so one observer can tell which share request the bitmap belongs to.
     */
    val shareInfoLiveData = MutableLiveData<Triple<Share, Bitmap?, Int>>()

    //二维码
    val qrCodeLiveData = MutableLiveData<Pair<Bitmap?, Int>>()

    //获取推荐的列表
    fun requestPassList() {
        // Both login fields are read with safe calls, so with no logged-in user the map holds null
        // values and the request is still sent.
        LogicRouter.asynExecute(
            "账户-推荐账户-推荐账户列表",
            mapOf(
                "access_userid" to UserUtils.getLoginInfo()?.id,
                "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token
            )
        ) {
                if (it.isSuccess()) {  //请求成功
                    val type =
                        object : TypeToken<MyRecommendPassListEntity>() {}.type

                    val data = Gson().fromJson<MyRecommendPassListEntity>(it.data.toString(), type)
                    // This is the parsed normalList itself, so the addAll below extends it in
                    // place; the published list is normal entries first, then cancelled ones.
                    var passListLive = data.normalList

                    // 处理取消的列表
                    if (data.cancelList.isNotEmpty()) {
                        // Only the cancelled items are flagged, so observers can tell history rows
                        // apart after the merge. Example: normal [A, B] and cancelled [C] publish
                        // [A, B, C] with only C marked as history.
                        data.cancelList.forEachIndexed { index, item ->
                            item.isRecommendHistory = true
                        }
                        passListLive.addAll(data.cancelList)
                    }

                    /// 设置数据
                    passList.value = passListLive
                } else {
                    // On failure the response data is shown as text, so the error message depends
                    // on what the router returned.
                    errorMessage.value = it.data.toString()
                }
        }
    }


    //下载分享图片
    fun downloadShareHeadImg(context: Context, shareInfo: Share, shareFrom: Int) {
        // Runs three asynchronous steps in order: download, save to a file, then compress. Nothing
        // is published if compression yields no bytes.
        loadBitmap(shareInfo.img) { realHeadFilePath ->
            //压缩图片
            compressImage(context, realHeadFilePath) { data ->
                if (data == null) return@compressImage
                // Decodes the compressed file's bytes into the bitmap that is published with the
                // share info.
                val bitmap: Bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                shareInfoLiveData.value = Triple(shareInfo, bitmap, shareFrom)
            }
        }
    }

    /**
     * Reports the compressed file's bytes through the callback, or null when Luban fails or leaves
     * no readable file, so callers must handle null.
     */
    fun compressImage(context: Context, path: String, callback: (ByteArray?) -> Unit) {
        Luban.with(context)
            .load(path)
            .ignoreBy(18)
            .setTargetDir(zipImgPathDir(context, "/share/zip/"))
            .filter {
                // The filter rejects an empty path or any path ending in .gif, in any letter case,
                // so Luban does not compress those inputs.
                !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault())
                    .endsWith(".gif"))
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(index: Int, file: File?) {
                    Log.e("xiang", "压缩前路径：$path")
                    Log.e("xiang", "压缩后路径：" + file?.absolutePath)
                    Log.e("xiang", "压缩后文件大小：" + file?.length())
                    // A missing or absent result file is treated the same as a failure and
                    // reported as null.
                    if (file != null && file.exists()) {
                        callback(file.readBytes())
                    } else {
                        callback(null)
                    }
                }

                override fun onError(index: Int, e: Throwable?) {
                    callback(null)
                }
            }).launch()
    }

    /**
     * The callback receives a file path, not a bitmap, because the image is first written to disk
     * for compression.
     */
    fun loadBitmap(url: String, callback: (String) -> Unit) {
        Glide.with(BaseApplication.getInstance()).asBitmap().load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    saveShareHead(resource, callback)
                }

                override fun onLoadCleared(drawable: Drawable?) {}
                // A failed download still produces a share image by using the bundled default head
                // picture, so the chain never stops at this step.
                override fun onLoadFailed(drawable: Drawable?) {
                    super.onLoadFailed(drawable)
                    val bitmap = BitmapFactory.decodeResource(
                        BaseApplication.getInstance().resources, R.mipmap.ic_default_head_img
                    )
                    saveShareHead(bitmap, callback)
                }
            })
    }

    fun saveShareHead(bitmap: Bitmap, callback: (String) -> Unit) {
        // Encoding and file writing happen on a new background thread, so the callback also runs
        // on that thread, not on the main thread.
        Thread(Runnable {
            val baos = ByteArrayOutputStream()
            // PNG at quality 100 is lossless; size reduction is left to the later Luban step.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val mPath = BaseApplication.getInstance()
                .getExternalFilesDir(null)?.absolutePath + "/share/"
            val sysDate = Date().time
            // The millisecond timestamp keeps each saved head file separate, for example
            // share_head_<millis>.png inside the share folder.
            val filepath = "${mPath}share_head_$sysDate.png"
            // The share folder is created on first use so that opening the output stream does not
            // fail.
            val isExists = File(mPath).exists()
            if (!isExists) {
                File(mPath).mkdirs()
            }
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(filepath)
                val barray = baos.toByteArray()
                fos.write(barray)
                fos.flush()
                // The callback runs only after a successful write and flush; if an IOException
                // occurs it is never called and the chain ends silently.
                callback.invoke(filepath)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                    baos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }).start()
    }

    //分享的相关处理
    fun saveBitmapToGallery(bitmap: Bitmap) {
        // Writing to storage is kept off the caller's thread; only the toast is posted back to the
        // main looper.
        Thread(Runnable {
            val mPath = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
            val isExists = File(mPath).exists()
            if (!isExists) {
                File(mPath).mkdirs()
            }
            var fos: FileOutputStream? = null
            val sysDate = Date().time
            val filePath: String = Environment.getExternalStorageDirectory().absolutePath +
                    "/DCIM/amber/amber_" + sysDate + ".png"
            try {
                //output stream
                fos = FileOutputStream(filePath)
                // The bitmap is encoded straight into the file stream, with no in-memory copy as
                // in saveShareHead.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)

                //Sets the data that will be flushed, using a flush method. This will deliver any previously written data to the target Stream.
                fos.flush()
                //Notification of a newly added file
                scanMediaFile(File(filePath))
                //Main thread display toast
                val handler = Handler(Looper.getMainLooper())
                // Toasts must be shown from the main thread, hence the Handler on the main looper.
                handler.post {
                    Toast.makeText(BaseApplication.getInstance(), "已保存到相册！", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                    // The bitmap is recycled after saving even on failure, so callers must not
                    // draw it after this call.
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }).start()
    }

    fun scanMediaFile(file: File) {
        try {
            // The scan broadcast lets the gallery index the new file right away; any exception
            // here is only printed.
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri: Uri = Uri.fromFile(file)
            mediaScanIntent.setData(contentUri)
            BaseApplication.getInstance().sendBroadcast(mediaScanIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every outcome posts to qrCodeLiveData with shareFrom, using a null bitmap on failure, so an
     * observer always gets an answer.
     */
    fun createQrCode(url: String, shareFrom: Int) {
        LogicRouter.asynExecute("二维码-创建一张好看的二维码呢", mapOf("content" to url)) {
            if (it.isSuccess()) {
                try {
                    // The cast throws if the router returns something other than a Bitmap, which
                    // the catch turns into a null result.
                    val bitmap = it.data as Bitmap
                    qrCodeLiveData.value = Pair(bitmap, shareFrom)
                } catch (e: Exception) {
                    e.printStackTrace()
                    qrCodeLiveData.value = Pair(null, shareFrom)
                }
            } else {
                qrCodeLiveData.value = Pair(null, shareFrom)
            }
        }
    }

}
