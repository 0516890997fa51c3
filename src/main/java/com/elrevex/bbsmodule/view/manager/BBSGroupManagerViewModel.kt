/*
 * Backs a group-management screen. It fetches a group's settings, switches its do-not-disturb and
 * group-mute flags through LogicRouter, builds share payloads around a remote image, and requests
 * a QR code bitmap. Every result reaches observers through postValue on a LiveData, and failed
 * settings calls post a text to messageLiveData. Share images take a fixed path: Glide loads the
 * bitmap (or a bundled default head image on failure), a new thread saves it as a PNG file, Luban
 * compresses that file, and the resulting bytes are posted. These steps run on Glide, worker and
 * Luban callbacks, so postValue is used rather than setValue.
 */
package com.elrevex.bbsmodule.view.manager

import com.valmelio.resourcelib.utils.album.zipImgPathDir
import com.valmelio.resourcelib.ext.addUrlZipParams
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import top.zibin.luban.OnCompressListener
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.LogicResult
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.bbsmodule.entity.GroupManagerInfoEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.entity.Share
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.resourcelib.base.BaseApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 群管理的view-model
 */
class BBSGroupManagerViewModel : ViewModel() {

    val messageLiveData = MutableLiveData<String>()
    val groupManagerInfoLiveData = MutableLiveData<GroupManagerInfoEntity>()
    /**
     * First is the status that was requested; second is true only when the server replied with the
     * exact text "true".
     */
    val userStatusLiveData = MutableLiveData<Pair<Boolean, Boolean>>()
    /**
     * Same shape as userStatusLiveData, for the group mute switch.
     */
    val muteStatusLiveData = MutableLiveData<Pair<Boolean, Boolean>>()
    /**
     * Holds (title, description), the link, and the compressed image bytes.
     */
    val weiboShareLiveData = MutableLiveData<Triple<android.util.Pair<String, String>, String, ByteArray>>()
    /**
     * Holds the share, its image decoded from the compressed bytes, and the caller's type value
     * passed through unchanged.
     */
    val shareInfoLiveData = MutableLiveData<Triple<Share, Bitmap, Int>>()
    /**
     * Receives null whenever the QR request fails, so observers must handle a null bitmap.
     */
    val qrCodeLiveData = MutableLiveData<Bitmap>()


    fun downloadWeiboShareImg(
            imgUrl: String,
            title: String,
            des: String,
            link: String
    ) {
        // The URL gets addUrlZipParams before loading, unlike downloadShareHeadImg, which loads
        // shareInfo.img as given.
        loadHeadImage(imgUrl.addUrlZipParams()) {
            compressImage(BaseApplication.getInstance(), it) {
                // When compression fails nothing is posted, not even a message, so the observer
                // simply never fires.
                if (it == null) return@compressImage
                weiboShareLiveData.postValue(Triple(android.util.Pair(title, des), link, it))
            }
        }
    }


    /**
     * 下载分享数据的头像
     */
    fun downloadShareHeadImg(context: Context, shareInfo: Share, type: Int) {
        loadHeadImage(shareInfo.img) { icon ->
            compressImage(context, icon) {
                if (it == null) return@compressImage
                shareInfoLiveData.postValue(Triple(shareInfo, BitmapFactory.decodeByteArray(it, 0, it.size), type))
            }
        }
    }


    /**
     * 加载头像
     */
    private fun loadHeadImage(url: String, callback: (String) -> Unit) {
        // Loads through the application context, so the request is not bound to an activity's
        // lifecycle.
        Glide.with(BaseApplication.getInstance()).asBitmap().load(url).into(
                object : CustomTarget<Bitmap>() {

                    // Nothing to release here, because the bitmap is handed straight to
                    // saveShareBitmapAsync and not kept by this target.
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                    ) {
                        saveShareBitmapAsync(resource, callback)
                    }


                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // Falls back to the bundled default head image, so the callback still
                        // receives a saved file path when the download fails.
                        val resource = BitmapFactory.decodeResource(
                                BaseApplication.getInstance().resources,
                                R.mipmap.ic_default_head_img
                        )
                        saveShareBitmapAsync(resource, callback)
                    }

                }
        )
    }


    /**
     * 压缩图片
     */
    fun compressImage(context: Context, path: String, callback: (ByteArray?) -> Unit) {
        // Files up to the ignoreBy threshold are left uncompressed, and the filter keeps empty
        // paths and GIFs out of compression.
        top.zibin.luban.Luban.with(context)
                .load(path)
                .ignoreBy(18)
                .setTargetDir(zipImgPathDir(context, "/share/zip/"))
                .filter { !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif") }
                .setCompressListener(ImageCompressCallback(path, callback)).launch()
    }


    /** 获取群管理设置 */
    fun fetchGroupManagerInfo(groupID: String) {
        // When no login info exists, the token and user id go into the map as null values.
        LogicRouter.asynExecute(
                "BBS-群组聊天-获取指定群的群管理相关设置信息",
                mapOf(
                        "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                        "access_userid" to UserUtils.getLoginInfo()?.id,
                        "groupId" to groupID
                )
        ) { d: LogicResult ->
            if (d.isSuccess()) {
                try {
                    val type = object : TypeToken<GroupManagerInfoEntity>() {}.type
                    val entity: GroupManagerInfoEntity? =
                            Gson().fromJson(d.data?.toString() ?: "", type)
                    groupManagerInfoLiveData.postValue(
                            entity
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    messageLiveData.postValue("网络不稳定")
                }
            } else {
                // The server's data text doubles as the error message, with a default text when it
                // is null.
                messageLiveData.postValue(d.data?.toString() ?: "网络不稳定")
            }
        }
    }

    /** 修改消息免打扰 */
    fun updateMessageDisturb(groupID: String, status: Boolean) {
        // The Boolean is sent as "1" or "0".
        LogicRouter.asynExecute(
                "BBS-群组聊天-群管理-消息免打扰设置",
                mapOf(
                        "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                        "access_userid" to UserUtils.getLoginInfo()?.id,
                        "groupId" to groupID,
                        "userStatus" to if (status) "1" else "0"
                )
        ) { apiResponse: LogicResult ->
            if (apiResponse.isSuccess()) {
                try {
                    // Null data gives the text "null" through toString, so the second value is
                    // false; only a reply of exactly "true" makes it true.
                    userStatusLiveData.postValue(
                            Pair(status, "true" == apiResponse.data.toString())
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    messageLiveData.postValue("网络不稳定")
                }
            } else {
                messageLiveData.postValue(apiResponse.data?.toString() ?: "网络不稳定")
            }
        }
    }

    /** 修改发言状态 */
    fun updateGroupMute(groupID: String, status: Boolean) {
        // Same request and reply handling as updateMessageDisturb, with the flag sent as
        // muteStatus.
        LogicRouter.asynExecute(
                "BBS-群组聊天-群管理-全员禁止&允许发帖和评论",
                mapOf(
                        "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                        "access_userid" to UserUtils.getLoginInfo()?.id,
                        "groupId" to groupID,
                        "muteStatus" to if (status) "1" else "0"
                )
        ) { apiResponse: LogicResult ->
            if (apiResponse.isSuccess()) {
                try {
                    muteStatusLiveData.postValue(
                            Pair(status, "true" == apiResponse.data.toString())
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    messageLiveData.postValue("网络不稳定")
                }
            } else {
                messageLiveData.postValue(apiResponse.data?.toString() ?: "网络不稳定")
            }
        }
    }

    /**
     * 压缩监听器
     */
    private class ImageCompressCallback(val path: String, val callback: (ByteArray?) -> Unit) :
            OnCompressListener {
        override fun onStart() {}

        /**
         * Logs the source path, the output path and the compressed size before checking the
         * result.
         */
        override fun onSuccess(index: Int, file: File?) {
            Log.e("devlog", "压缩前路径：$path")
            Log.e("devlog", "压缩后路径：${file?.absolutePath}")
            Log.e("devlog", "压缩后文件大小：${file?.length()}")
            // A null or missing output file is reported as null bytes, the same as a compression
            // error.
            if (file == null || !file.exists()) {
                callback(null)
                return
            }
            // Reads the whole compressed file into memory.
            callback(file.readBytes())
        }

        /**
         * Every error collapses to a null result, and the exception is not logged.
         */
        override fun onError(index: Int, e: Throwable?) {
            callback(null)
        }
    }

    /**
     * 保存分享数据的图片到本地缓存中
     */
    private fun saveBitmapToCache(bitmap: Bitmap, callback: (String) -> Unit) {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        // Uses the app's external files directory, or internal storage when getExternalFilesDir
        // returns null.
        val dir = StringBuilder()
                .append((BaseApplication.getInstance().getExternalFilesDir(null) ?: BaseApplication.getInstance().filesDir).absolutePath)
                .append("/share/").toString()
        // The name carries the current time in milliseconds, so each save normally writes a new
        // file.
        val filePath = dir + "share_head_${Date().time}.png"
        val file = File(dir)
        // Creates the share directory on first use so that FileOutputStream can open the file.
        if (!file.exists()) {
            file.mkdirs()
        }
        FileOutputStream(filePath).use { fos ->
            fos.write(baos.toByteArray())
            fos.flush()
        }
        baos.close()
        // The callback runs on the worker thread, so compressImage is started from that thread.
        callback(filePath)
    }

    /**
     * 异步保存分享数据中的头像
     */
    fun saveShareBitmapAsync(bitmap: Bitmap, callback: (String) -> Unit) {
        // A new thread is started for each call so that file I/O stays off Glide's main-thread
        // callback.
        Thread {
            saveBitmapToCache(bitmap, callback)
        }.start()
    }

    /**
     * 生成二维码
     */
    fun createQrCode(address: String) {
        // The address is sent as the QR content, and the reply data is expected to be a Bitmap.
        LogicRouter.asynExecute(
                "二维码-创建一张好看的二维码呢",
                mapOf("content" to address)
        ) {
            if (it.isSuccess()) {
                try {
                    // Any other reply type makes the cast throw; the catch then posts null, the
                    // same as an unsuccessful result.
                    qrCodeLiveData.postValue(
                            it.data as Bitmap
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    qrCodeLiveData.postValue(
                            null
                    )
                }
            } else {
                qrCodeLiveData.postValue(
                        null
                )
            }
        }
    }
}
