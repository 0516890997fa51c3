/*
 * Backs a group-management screen. Each server call builds a parameter map from the logged-in
 * user's token and id, then runs a named LogicRouter action asynchronously. The outcome is posted
 * into a LiveData field the screen observes, and failures go to errMsgObs. The share-image paths
 * chain three asynchronous steps: Glide loads a bitmap, saveAndZip writes it as a PNG on a
 * background thread, and zipShareImg compresses that file with Luban before the bytes are posted.
 * Results arrive off the main thread, which is why every update uses postValue rather than
 * setValue.
 */
package com.elrevex.oldprojectmodule.view.bbs.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.GroupManagerInfoEntity
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.addUrlZipParams
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale

class BBSGroupManagerViewModel : ViewModel() {

    /**
     * Receives a user-facing message when a call fails or its reply can't be parsed, and falls
     * back to a fixed text when the failure carries no data.
     */
    val errMsgObs = MutableLiveData<String>()

    val groupInfoObs = MutableLiveData<GroupManagerInfoEntity>()

    /**
     * call 标识设置，result 设置的结果
     */
    val notificationSettingObs = MutableLiveData<Pair<Boolean, Boolean>>()


    /**
     * Same shape as notificationSettingObs: the first value is the requested state, the second is
     * whether the server answered the text "true".
     */
    val allowedCommentObs = MutableLiveData<Pair<Boolean, Boolean>>()

    /**
     * First holds the title and description, second the link, and third the compressed image
     * bytes, as assembled by downloadWeiboShareImg.
     */
    val weiboShareInfoObs = MutableLiveData<Triple<android.util.Pair<String, String>, String, ByteArray>>()

    /**
     * Carries the share entity, the decoded compressed head image, and the caller's type value
     * passed through unchanged.
     */
    val shareHeadImg = MutableLiveData<Triple<Share, Bitmap, Int>>()

    val createQrCodeObs = MutableLiveData<Bitmap>()

    /**
     * 获取指定群的群管理相关设置信息
     */
    fun getGroupManagerInfo(groupID: String) {
        // Both identity values may be null when no login info exists; mapOf keeps null entries
        // rather than dropping them.
        val map: Map<String, Any?> = mapOf(
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "access_userid" to getUserLoginInfo()?.id,
            "groupId" to groupID
        )
        LogicRouter.asynExecute("BBS-群组聊天-获取指定群的群管理相关设置信息", map) { logicResult ->
            if (logicResult.isSuccess) {
                try {
                    val type = object : TypeToken<GroupManagerInfoEntity>() {}.type
                    // A null or empty data string makes Gson return null, which is then posted
                    // as-is; malformed JSON throws and ends in the catch block.
                    val groupInfo: GroupManagerInfoEntity? =
                        Gson().fromJson(logicResult?.data?.toString() ?: "", type)
                    groupInfoObs.postValue(groupInfo)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    errMsgObs.postValue("网络不稳定")
                }
            } else {
                errMsgObs.postValue(logicResult?.data?.toString() ?: "网络不稳定")
            }
        }
    }


    /**
     * 设置消息免打扰
     */
    fun notificationSetting(groupID: String, open: Boolean) {
        val map: Map<String, Any?> = mapOf(
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "access_userid" to getUserLoginInfo()?.id,
            "groupId" to groupID,
            "userStatus" to if (open) "1" else "0"
        )
        LogicRouter.asynExecute("BBS-群组聊天-群管理-消息免打扰设置", map) { logicResult ->
            if (logicResult.isSuccess) {
                try {
                    notificationSettingObs.postValue(
                        Pair(open, "true" == logicResult?.data?.toString())
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    errMsgObs.postValue("网络不稳定")
                }
            } else {
                errMsgObs.postValue(logicResult?.data?.toString() ?: "网络不稳定")
            }
        }
    }


    /**
     * 全员禁止-允许发帖和评论设置
     */
    fun setAllowedComment(groupID: String, open: Boolean) {
        val map: Map<String, Any?> = mapOf(
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "access_userid" to getUserLoginInfo()?.id,
            "groupId" to groupID,
            "muteStatus" to if (open) "1" else "0"
        )
        LogicRouter.asynExecute("BBS-群组聊天-群管理-全员禁止&允许发帖和评论", map) { logicResult ->
            if (logicResult.isSuccess) {
                try {
                    allowedCommentObs.postValue(
                        Pair(open, "true" == logicResult?.data?.toString())
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    errMsgObs.postValue("网络不稳定")
                }
            } else {
                errMsgObs.postValue(logicResult?.data?.toString() ?: "网络不稳定")
            }
        }
    }

    private fun downloadImg(imgUrl: String, success: (String) -> Unit) {
        // Uses the application context, so the load is not tied to any Activity lifecycle.
        Glide.with(BaseApplication.Companion.instance).asBitmap().load(imgUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    saveAndZip(resource, success)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // On a failed load the bundled default head image is saved instead, so the
                    // success callback still receives a file path.
                    val bitmap = BitmapFactory.decodeResource(
                        BaseApplication.instance.resources,
                        R.mipmap.ic_default_head_img
                    )
                    saveAndZip(bitmap, success)
                }
            })
    }

    fun zipShareImg(context: Context, path: String, callback: (ByteArray) -> Unit) {
        // ignoreBy(18) leaves files under 18 KB uncompressed, and the filter skips compression for
        // empty paths and GIFs.
        Luban.with(context).load(path).ignoreBy(18)
            .setTargetDir(zipImgPathDir(context, "/share/zip/")).filter {
                !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault()).endsWith(".gif"))
            }.setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(index: Int, compressFile: File?) {
                    Log.e("ShareZip", "压缩前路径：" + path)
                    Log.e("ShareZip", "压缩后路径：" + compressFile?.absolutePath)
                    Log.e("ShareZip", "压缩后文件大小：" + compressFile?.length())
                    // If compression produced no file, the uncompressed source bytes are handed to
                    // the callback, so the callback fires on success and on error alike.
                    if (compressFile?.exists() == true) {
                        callback.invoke(compressFile.readBytes())
                    } else {
                        callback.invoke(File(path).readBytes())
                    }
                }

                override fun onError(index: Int, e: Throwable?) {
                    callback.invoke(File(path).readBytes())
                }
            }).launch()
    }

    fun saveAndZip(bitmap: Bitmap, callback: (String) -> Unit) {
        // Encoding and writing run on a plain background thread, so the callback and every step
        // chained after it also start off the main thread.
        Thread {
            val bos = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument 100 does not change the output; size
            // reduction happens later in zipShareImg.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            val path =
                BaseApplication.instance.getExternalFilesDir(null)?.absolutePath + "/share/"
            // A millisecond timestamp in the name gives each call its own file, e.g.
            // share_head_<millis>.png.
            val fileName = path + "share_head_${Date().time}.png"

            val folder = File(path)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            try {
                FileOutputStream(fileName).use { fos ->
                    fos.write(bos.toByteArray())
                    fos.flush()
                }
                bos.close()
                callback.invoke(fileName)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }.start()
    }

    fun downloadWeiboShareImg(imgUrl: String, title: String, des: String, link: String) {
        // Zip parameters are added to the URL before the download; the chain then saves the image
        // as a PNG, compresses it, and posts the result.
        downloadImg(imgUrl.addUrlZipParams()) { filePath ->
            zipShareImg(BaseApplication.instance, filePath) {
                weiboShareInfoObs.postValue(Triple(android.util.Pair(title, des), link, it))
            }
        }
    }

    fun downloadShareHeadImg(context: Context, shareInfo: Share, type: Int) {
        downloadImg(shareInfo.img) { filePath ->
            zipShareImg(context, filePath) {
                shareHeadImg.postValue(
                    Triple(shareInfo, BitmapFactory.decodeByteArray(it, 0, it.size,), type)
                )
            }
        }
    }


    fun createQRCode(address: String) {
        // The result data is cast straight to Bitmap; any other type throws ClassCastException,
        // and null is posted, the same as when the call fails.
        LogicRouter.asynExecute("二维码-创建一张好看的二维码呢", mapOf("content" to address)) { logicResult ->
            if (logicResult.isSuccess) {
                try {
                    createQrCodeObs.postValue(logicResult.data as Bitmap)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    createQrCodeObs.postValue(null)
                }
            } else {
                createQrCodeObs.postValue(null)
            }
        }
    }

}
