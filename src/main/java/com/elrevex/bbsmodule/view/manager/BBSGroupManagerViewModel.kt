package com.elrevex.bbsmodule.view.manager

import storage.CacheDirUtils
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.s_2
import compress.CompressListener
import network.AnalyticsTracker
import network.ApiResponse
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.bbsmodule.entity.GroupManagerInfoEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.entity.Share
import com.elrevex.resourcelib.utils.UserUtils
import com.valmelio.commonlibrary.base.BaseApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import target.ImageTarget
import transition.ImageTransition
import urls.ImageUrlHelper

/**
 * 群管理的view-model
 */
class BBSGroupManagerViewModel : ViewModel() {

    val messageLiveData = s_2<String>()
    val groupManagerInfoLiveData = s_2<GroupManagerInfoEntity>()
    val userStatusLiveData = s_2<Pair<Boolean, Boolean>>()
    val muteStatusLiveData = s_2<Pair<Boolean, Boolean>>()
    val weiboShareLiveData = s_2<Triple<android.util.Pair<String, String>, String, ByteArray>>()
    val shareInfoLiveData = s_2<Triple<Share, Bitmap, Int>>()
    val qrCodeLiveData = s_2<Bitmap>()


    fun downloadWeiboShareImg(
            imgUrl: String,
            title: String,
            des: String,
            link: String
    ) {
        loadHeadImage(ImageUrlHelper.getImageUrl(imgUrl)) {
            compressImage(BaseApplication.getInstance(), it) {
                // A failed compression emits nothing; the share is dropped without a message.
                if (it == null) return@compressImage
                weiboShareLiveData.l(Triple(android.util.Pair(title, des), link, it))
            }
        }
    }


    /**
     * 下载分享数据的头像
     */
    fun downloadShareHeadImg(context: Context, shareInfo: Share, type: Int) {
        // img is passed as is, unlike downloadWeiboShareImg, which resolves the URL through
        // ImageUrlHelper first.
        loadHeadImage(shareInfo.img) { icon ->
            compressImage(context, icon) {
                if (it == null) return@compressImage
                // The compressed bytes are decoded again, so the emitted Bitmap is the reduced
                // image, not the one Glide loaded.
                shareInfoLiveData.l(Triple(shareInfo, BitmapFactory.decodeByteArray(it, 0, it.size), type))
            }
        }
    }


    /**
     * 加载头像
     */
    private fun loadHeadImage(url: String, callback: (String) -> Unit) {
        Glide.with(BaseApplication.getInstance()).b().M0(url).A0(
                object : ImageTarget<Bitmap>() {

                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(
                            resource: Bitmap,
                            transition: ImageTransition<in Bitmap>?
                    ) {
                        // The PNG is written on a new thread, so callback, and everything chained
                        // from it, runs off the main thread.
                        saveShareBitmapAsync(resource, callback)
                    }


                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // On load failure the bundled default head image is saved instead, so the
                        // share still proceeds with a placeholder avatar.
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
        top.zibin.luban.Luban.with(context)
                .l(path)
                .i(18)
                .n(CacheDirUtils.getDirPath(context, "/share/zip/"))
                .h { !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif") }
                .m(ImageCompressCallback(path, callback)).j()
    }


    /** 获取群管理设置 */
    fun fetchGroupManagerInfo(groupID: String) {
        AnalyticsTracker.request(
                "BBS-群组聊天-获取指定群的群管理相关设置信息",
                mapOf(
                        "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                        "access_userid" to UserUtils.getLoginInfo()?.id,
                        "groupId" to groupID
                )
        ) { d: ApiResponse ->
            if (d.isSuccess()) {
                try {
                    val type = object : TypeToken<GroupManagerInfoEntity>() {}.type
                    val entity: GroupManagerInfoEntity? =
                            Gson().fromJson(d.data?.toString() ?: "", type)
                    groupManagerInfoLiveData.l(
                            entity
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    messageLiveData.l("网络不稳定")
                }
            } else {
                // On failure the server's data text is shown; the fallback message is used only
                // when data is null.
                messageLiveData.l(d.data?.toString() ?: "网络不稳定")
            }
        }
    }

    /** 修改消息免打扰 */
    fun updateMessageDisturb(groupID: String, status: Boolean) {
        AnalyticsTracker.request(
                "BBS-群组聊天-群管理-消息免打扰设置",
                mapOf(
                        "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                        "access_userid" to UserUtils.getLoginInfo()?.id,
                        "groupId" to groupID,
                        "userStatus" to if (status) "1" else "0"
                )
        ) { apiResponse: ApiResponse ->
            if (apiResponse.isSuccess()) {
                try {
                    // first is the requested state; second is true only when data prints exactly
                    // "true", so null data ("null") or "1" gives false.
                    userStatusLiveData.l(
                            Pair(status, "true" == apiResponse.data.toString())
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    messageLiveData.l("网络不稳定")
                }
            } else {
                messageLiveData.l(apiResponse.data?.toString() ?: "网络不稳定")
            }
        }
    }

    /** 修改发言状态 */
    fun updateGroupMute(groupID: String, status: Boolean) {
        AnalyticsTracker.request(
                "BBS-群组聊天-群管理-全员禁止&允许发帖和评论",
                mapOf(
                        "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
                        "access_userid" to UserUtils.getLoginInfo()?.id,
                        "groupId" to groupID,
                        "muteStatus" to if (status) "1" else "0"
                )
        ) { apiResponse: ApiResponse ->
            if (apiResponse.isSuccess()) {
                try {
                    muteStatusLiveData.l(
                            Pair(status, "true" == apiResponse.data.toString())
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    messageLiveData.l("网络不稳定")
                }
            } else {
                messageLiveData.l(apiResponse.data?.toString() ?: "网络不稳定")
            }
        }
    }

    /**
     * 压缩监听器
     */
    private class ImageCompressCallback(val path: String, val callback: (ByteArray?) -> Unit) :
            CompressListener {
        override fun onStart() {}

        override fun onCompressSuccess(file: File?) {
            Log.e("devlog", "压缩前路径：$path")
            Log.e("devlog", "压缩后路径：${file?.absolutePath}")
            Log.e("devlog", "压缩后文件大小：${file?.length()}")
            // A null or missing output file reports null, the same as onError, so callers see one
            // failure signal.
            if (file == null || !file.exists()) {
                callback(null)
                return
            }
            // The whole compressed file is read into memory.
            callback(file.readBytes())
        }

        override fun onError(e: Throwable?) {
            callback(null)
        }
    }

    /**
     * 保存分享数据的图片到本地缓存中
     */
    private fun saveBitmapToCache(bitmap: Bitmap, callback: (String) -> Unit) {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val dir = StringBuilder()
                .append(BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath)
                .append("/share/").toString()
        // The millisecond timestamp gives each call its own file name; nothing here deletes old
        // files.
        val filePath = dir + "share_head_${Date().time}.png"
        val file = File(dir)
        if (!file.exists()) {
            file.mkdirs()
        }
        val fos = FileOutputStream(filePath)
        fos.write(baos.toByteArray())
        fos.flush()
        fos.close()
        baos.close()
        callback(filePath)
    }

    /**
     * 异步保存分享数据中的头像
     */
    fun saveShareBitmapAsync(bitmap: Bitmap, callback: (String) -> Unit) {
        Thread {
            saveBitmapToCache(bitmap, callback)
        }.start()
    }

    /**
     * 生成二维码
     */
    fun createQrCode(address: String) {
        AnalyticsTracker.request(
                "二维码-创建一张好看的二维码呢",
                mapOf("content" to address)
        ) {
            if (it.isSuccess()) {
                try {
                    qrCodeLiveData.l(
                            it.data as Bitmap
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    qrCodeLiveData.l(
                            null
                    )
                }
            } else {
                qrCodeLiveData.l(
                        null
                )
            }
        }
    }
}
