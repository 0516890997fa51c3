/*
 * Backs an auto-reply settings screen: it compresses and uploads media, creates, lists and deletes
 * auto-reply messages, downloads voice files and fetches a fan count. Each request goes through
 * LogicRouter.asynExecute under a route name, and the result is pushed into a private
 * MutableLiveData that the screen observes through the accessor methods at the end of the class.
 * Image uploads run zipImgAndUpload, then uploadFile, then uploadInfoObs. The caller's record and
 * image listeners travel inside that payload so the observer can pass them on. Most failures land
 * in errorMsg, except upload failures, which go to uploadErrorObs.
 */
package com.elrevex.chatmodule.viewmodel

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.chatmodule.entity.ItemAutoReplyInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import java.io.File
import java.util.Locale
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Holds no state other than the LiveData fields, and results are posted with postValue, so route
 * callbacks can run on any thread.
 */
class ChatAutoReplySettingViewModel : ViewModel() {

    private var fansCountObs = MutableLiveData<String>() //粉丝人数订阅
    /**
     * Payload layout: the inner Triple is (uploaded local file, server "outUrl", voice duration),
     * the Pair is (record listener, image listener), and the last Int is the sendType passed into
     * uploadFile.
     */
    private var uploadInfoObs = MutableLiveData<Triple<Triple<File, String, Int>, Pair<((String, String, String, Int) -> Unit)?, ((String, String, Int, Int, Long) -> Unit)?>, Int>>()  //上传订阅
    private var uploadErrorObs = MutableLiveData<String>() //上传错误订阅
    private var progressForUploadObs = MutableLiveData<Float>() //上传进度订阅

    private var errorMsg = MutableLiveData<String>() //错误订阅

    /**
     * Pairs the caller's text callback with the create route's response data as a string.
     */
    private var createAutoTextMsgObs = MutableLiveData<Pair<((String) -> Unit), String>>() // 创建消息订阅
    /**
     * Layout: (response string, (local file, file URL, voice seconds), voice callback).
     */
    private var createAutoAudioMsgObs =
        MutableLiveData<Triple<String, Triple<File, String, Int>, ((String, String, String, Int) -> Unit)>>()  //创建语音消息订阅
    /**
     * Layout: (response string, (local file, file URL, (width, height))), image callback).
     */
    private var createAutoImageMsgObs =
        MutableLiveData<Triple<String, Triple<File, String, Pair<Int, Int>>, ((String, String, Int, Int, Long) -> Unit)>>() //创建图片消息订阅

    /**
     * The three lists are forwarded in the order the list route returns them; a missing or
     * non-Triple result becomes three empty lists.
     */
    private var autoReplyListObs =
        MutableLiveData<Triple<ArrayList<ItemAutoReplyInfo>, ArrayList<ItemAutoReplyInfo>, ArrayList<ItemAutoReplyInfo>>>() //自动回复列表信息订阅
    private var autoReplyForFocusOnObs = MutableLiveData<Pair<ArrayList<ItemAutoReplyInfo>, ArrayList<ItemAutoReplyInfo>>>() //关注相关自动回复信息订阅
    /**
     * Carries (layoutID, pos) back to the screen; neither value is sent to the server.
     */
    private var deleteMsgObs = MutableLiveData<Pair<Int, Int>>() //删除对应消息订阅
    /**
     * Carries (downloaded local path string, (sendType, pos, view)).
     */
    private var downloadVoiceObs = MutableLiveData<Pair<String, Triple<Int, Int, View>>>() //下载语音文件
    /**
     * Uploads whether compression succeeds or fails, so the caller always reaches uploadFile;
     * voiceDuration is left at its default 0 here.
     */
    fun zipImgAndUpload(
        sendType: Int,
        context: Context,
        userID: String,
        token: String,
        path: String,
        mBtnRecordClickListener: ((String, String, String, Int) -> Unit)? = null,
        mBtnImgClickListener: ((String, String, Int, Int, Long) -> Unit)? = null
    ) {
        Luban.with(context)
            .load(path)
            .ignoreBy(500) // 不压缩内存小于  比如500K的图片
            .setTargetDir(zipImgPathDir(context)) //压缩路径
            .filter {
                //是否压缩：不压缩gif图
                !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault())
                    .endsWith(".gif")
            }.setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(index: Int, compressFile: File?) {
                    Log.e("ImgCompress", "压缩前路径：$path")
                    Log.e("ImgCompress", "压缩后路径：${compressFile?.absolutePath}")
                    Log.e("ImgCompress", "压缩后文件大小：${compressFile?.length()?.toString()}")
                    uploadFile(
                        sendType = sendType,
                        userID = userID,
                        token = token,
                        filePath = if (compressFile != null && compressFile.exists()) compressFile.absolutePath else path,
                        mBtnRecordClickListener = mBtnRecordClickListener
                        , mBtnImgClickListener = mBtnImgClickListener
                    )
                }

                // A compression error still uploads, using the uncompressed original.
                override fun onError(index: Int, e: Throwable) {
                    uploadFile(
                        sendType = sendType,
                        userID = userID,
                        token = token,
                        filePath = path, mBtnRecordClickListener = mBtnRecordClickListener
                        , mBtnImgClickListener = mBtnImgClickListener
                    )
                }
            }).launch()
    }

    fun uploadFile(
        sendType: Int,
        userID: String,
        token: String,
        filePath: String,
        voiceDuration: Int = 0,
        mBtnRecordClickListener: ((String, String, String, Int) -> Unit)? = null,
        mBtnImgClickListener: ((String, String, Int, Int, Long) -> Unit)? = null
    ) {
        // The credentials are nested under "requestParms", separate from the "file" path in the
        // route map.
        val requestParms = mapOf(
            "access_userid" to userID,
            "access_token" to token
        )
        val map = mapOf("file" to filePath, "requestParms" to requestParms)
        // This one callback can fire many times: code 6 reports progress, success reports the
        // final URL, and anything else is a failure.
        LogicRouter.asynExecute("文件上传-大文件上传", map) {
            if (it.isSuccess) {
                val json = try {
                    // Null data becomes "", which JSONObject rejects, so it is reported as an
                    // upload failure.
                    JSONObject(it.data?.toString() ?: "")
                } catch (e: Exception) {
                    uploadErrorObs.postValue("文件上传失败！")
                    return@asynExecute
                }
                // A response without "outUrl" still posts success, with an empty URL.
                val videoUrl = json.optString("outUrl", "")
                uploadInfoObs.postValue(
                    Triple(
                        Triple(
                            File(filePath),
                            videoUrl,
                            voiceDuration
                        ), Pair(mBtnRecordClickListener, mBtnImgClickListener), sendType
                    )
                )
            } else if (it.code == 6) {
                // 上传进度：已上传大小 / 总大小
                val dataMap = try {
                    // Due to type erasure, this cast only checks that data is a Triple; anything
                    // else is reported as an upload failure.
                    it.data as Triple<Long, Long, Boolean>
                } catch (e: Exception) {
                    uploadErrorObs.postValue("文件上传失败！")
                    return@asynExecute
                }
                // Uploaded bytes divided by total bytes, e.g. 2,500,000 / 10,000,000 = 0.25; a
                // total of 0 gives NaN or Infinity in float division, not an exception.
                val progress = dataMap.first.toFloat() * 1F / dataMap.second.toFloat()
                // Sets the value on the main thread instead of calling postValue, because
                // postValue keeps only the latest pending value and would drop progress steps
                // posted faster than the main thread handles them.
                Handler(Looper.getMainLooper()).post {
                    progressForUploadObs.value = progress
                }
            } else {
                // If data is null, the posted message is the string "null".
                uploadErrorObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * Decodes the whole bitmap on a new thread just to read its size, then calls back on the main
     * thread; if decoding returns null, the exception is caught and the callback is never invoked.
     */
    fun getImageInfo(filePath: String, callback: (Int, Int) -> Unit) {
        Thread {
            val bitmap = BitmapFactory.decodeFile(filePath)
            Handler(Looper.getMainLooper()).post {
                try {
                    callback(bitmap.width, bitmap.height)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()

    }

    /**
     * Builds one request for text, image or voice messages; each callback that is passed gets its
     * own observer post, so passing both voiceCallback and imageCallback fires both.
     */
    fun createAutoReplyMsg(
        userID: String,
        token: String,
        specialId: String,
        sendType: Int,
        msgType: Int,
        content: String,
        size: Long = 0,
        second: Int = 0,
        width: Int = 0,
        height: Int = 0,
        textCallback: ((String) -> Unit)? = null,
        voiceCallback: ((String, String, String, Int) -> Unit)? = null,
        imageCallback: ((String, String, Int, Int, Long) -> Unit)? = null,
        file: File? = null,
        fileUrl: String? = null,
        isSubscribeAlbum: Boolean = false
    ) {
        // For example, chat type 5 becomes 2, so the image branch below adds size, width and
        // height; type 3 stays 3 and adds size and second.
        val realMsgType = getTypeByChatMessageType(msgType)
        val map = hashMapOf(
            "access_userid" to userID,
            "access_token" to token,
            "userId" to userID,
            "specialId" to specialId,
            "sendType" to sendType.toString(),
            "msgType" to realMsgType.toString(),
            "content" to content,
            "isSub" to if (isSubscribeAlbum) "1" else "0"
        )
        when (realMsgType) {
            2 -> { // 图片
                map["size"] = size.toString()
                map["width"] = width.toString()
                map["height"] = height.toString()
            }
            3 -> { // 语音
                map["size"] = size.toString()
                map["second"] = second.toString()
            }
        }
        LogicRouter.asynExecute("IM-创建自动回复消息", map) {
            if (it.isSuccess) {
                // The text post needs only the callback, with no file or URL check.
                textCallback?.let { callback ->
                    createAutoTextMsgObs.postValue(Pair(callback, it.data.toString()))
                }
                // Voice and image posts need file and fileUrl too; without either, success posts
                // nothing for that type.
                if (voiceCallback != null && file != null && fileUrl != null) {
                    createAutoAudioMsgObs.postValue(
                        Triple(
                            it.data.toString(), Triple(
                                file, fileUrl, second
                            ), voiceCallback
                        )
                    )
                }
                if (imageCallback != null && file != null && fileUrl != null) {
                    createAutoImageMsgObs.postValue(
                        Triple(
                            it.data.toString(), Triple(
                                file, fileUrl, Pair(width, height)
                            ), imageCallback
                        )
                    )
                }
            } else {
                // Failures post the response data's string form, the same as the other routes.
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun queryAutoReplyList(
        userID: String,
        token: String,
        specialId: String,
        isSubscribeAlbum: Boolean = false
    ) {
        // Unlike creation, the list query sends no "userId" field, only the access credentials.
        val map = mapOf(
            "access_userid" to userID,
            "access_token" to token,
            "specialId" to specialId,
            "isSub" to if (isSubscribeAlbum) "1" else "0",
        )
        LogicRouter.asynExecute("IM-自动回复-获取已设置的回复列表", map) {
            if (it.isSuccess) {
                try {
                    autoReplyListObs.postValue(
                        it.data as? Triple<ArrayList<ItemAutoReplyInfo>,
                                ArrayList<ItemAutoReplyInfo>, ArrayList<ItemAutoReplyInfo>> ?: Triple(
                            ArrayList(),
                            ArrayList(),
                            ArrayList()
                        )
                    )
                } catch (e: Exception) {
                    errorMsg.postValue("数据异常！")
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * pos and layoutID are sent only back through deleteMsgObs so the screen can find the row to
     * remove.
     */
    fun deleteMsgByID(msgID: String, userID: String, token: String, pos: Int, layoutID: Int) {
        LogicRouter.asynExecute(
            "IM-自动回复-根据ID删除对应的自动回复",
            mapOf(
                "access_userid" to userID,
                "access_token" to token,
                "id" to msgID
            )
        ) {
            if (it.isSuccess) {
                deleteMsgObs.postValue(Pair(layoutID, pos))
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun downloadAudioFile(url: String, msgID: String, view: View, pos: Int, sendType: Int) {
        // The file is saved as "<msgID>.voice" under amber/audio in the app's external files
        // directory, so downloading the same msgID again targets the same path.
        val externalPath = BaseApplication.instance.getExternalFilesDir(null)?.absolutePath
        LogicRouter.asynExecute(
            "下载-文件下载",
            mapOf(
                "url" to url,
                "localPath" to "$externalPath/amber/audio/$msgID.voice",
                "fileName" to "$msgID.voice"
            )
        ) {
            if (it.isSuccess) {
                // The view is handed back so the observer can act on the row that asked for the
                // download.
                downloadVoiceObs.postValue(Pair(it.data.toString(), Triple(sendType, pos, view)))
            } else {
                // Only code 5 reaches errorMsg; other failure codes post nothing.
                if (it.code == 5) {
                    errorMsg.postValue("语音损坏，无法播放！")
                }
            }
        }
    }

    fun queryFansCount(userID: String, token: String, specialId: String) {
        LogicRouter.asynExecute(
            "IM-粉丝-根据专辑获取专辑下粉丝人数",
            mapOf(
                "access_userid" to userID,
                "access_token" to token,
                "specialId" to specialId
            )
        ) {
            if (it.isSuccess) {
                // Null data is reported as "0" fans.
                fansCountObs.postValue(it.data?.toString() ?: "0")
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun getFocusOnMsgSettingList(userID: String, token: String) {
        LogicRouter.asynExecute(
            "IM-消息自动回复设置-关注相关",
            mapOf(
                "access_userid" to userID,
                "access_token" to token
            )
        ) {
            if (it.isSuccess) {
                try {
                    // Same fallback as the list query, with two empty lists instead of three.
                    autoReplyForFocusOnObs.postValue(
                        it.data as? Pair<java.util.ArrayList<ItemAutoReplyInfo>,
                                java.util.ArrayList<ItemAutoReplyInfo>> ?: Pair(
                            java.util.ArrayList(),
                            java.util.ArrayList()
                        )
                    )
                } catch (e: Exception) {
                    errorMsg.postValue("数据异常！")
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Same as createAutoReplyMsg except that "isSub" is fixed to "2". It posts to the same three
     * observers, so observers cannot tell which method created the message.
     */
    fun createFocusOnAutoReplyMsg(
        userID: String,
        token: String,
        specialId: String,
        sendType: Int,
        msgType: Int,
        content: String,
        size: Long = 0,
        second: Int = 0,
        width: Int = 0,
        height: Int = 0,
        textCallback: ((String) -> Unit)? = null,
        voiceCallback: ((String, String, String, Int) -> Unit)? = null,
        imageCallback: ((String, String, Int, Int, Long) -> Unit)? = null,
        file: File? = null,
        fileUrl: String? = null
    ) {
        val realMsgType = getTypeByChatMessageType(msgType)
        val map = hashMapOf(
            "access_userid" to userID,
            "access_token" to token,
            "userId" to userID,
            "specialId" to specialId,
            "sendType" to sendType.toString(),
            "msgType" to realMsgType.toString(),
            "content" to content,
            "isSub" to "2"
        )
        when (realMsgType) {
            2 -> { // 图片
                map["size"] = size.toString()
                map["width"] = width.toString()
                map["height"] = height.toString()
            }
            3 -> { // 语音
                map["size"] = size.toString()
                map["second"] = second.toString()
            }
        }
        LogicRouter.asynExecute("IM-创建自动回复消息", map) {
            if (it.isSuccess) {
                textCallback?.let { callback ->
                    createAutoTextMsgObs.postValue(Pair(callback, it.data.toString()))
                }
                if (voiceCallback != null && file != null && fileUrl != null) {
                    createAutoAudioMsgObs.postValue(
                        Triple(
                            it.data.toString(), Triple(
                                file, fileUrl, second
                            ), voiceCallback
                        )
                    )
                }
                if (imageCallback != null && file != null && fileUrl != null) {
                    createAutoImageMsgObs.postValue(
                        Triple(
                            it.data.toString(), Triple(
                                file, fileUrl, Pair(width, height)
                            ), imageCallback
                        )
                    )
                }
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * Each accessor returns the MutableLiveData itself, so callers can also set values on it.
     */
    fun uploadInfoObs() = uploadInfoObs

    fun uploadErrorObs() = uploadErrorObs

    fun progressForUploadObs() = progressForUploadObs

    /**
     * Returns the text-message observer despite the shorter name.
     */
    fun createAutoMsgObs() = createAutoTextMsgObs

    fun createAutoAudioMsgObs() = createAutoAudioMsgObs

    fun createAutoImageMsgObs() = createAutoImageMsgObs

    fun errorMsg() = errorMsg

    fun autoReplyListObs() = autoReplyListObs

    fun deleteMsgObs() = deleteMsgObs

    fun downloadVoiceObs() = downloadVoiceObs

    fun fansCountObs() = fansCountObs

    fun autoReplyForFocusOnObs() = autoReplyForFocusOnObs

    // 聊天消息类型转为接口消息类型：3 -> 3（语音），5 -> 2（图片），其余 -> 1
    private fun getTypeByChatMessageType(msgType: Int): Int {
        return when (msgType) {
            3 -> 3
            5 -> 2
            else -> 1
        }
    }
}
