/*
 * Backs an auto-reply settings screen: it compresses and uploads media, creates, lists and deletes
 * auto-reply messages, downloads voice files and fetches the PASS list. Every operation sends a
 * named route to LogicRouter.asynExecute with a parameter map, usually carrying access_userid and
 * access_token. The completion lambda publishes results into a MutableLiveData for the UI to
 * observe, mostly through postValue, which works from any thread. Media follows a chain:
 * zipImgAndUpload calls uploadFile, and uploadInfoObs returns the file, its URL and the caller's
 * listeners. The UI is expected to pass those back into createAutoReplyMsg, and this class never
 * invokes the lambdas; it only passes them through LiveData payloads.
 */
package com.elrevex.chatmodule.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.chatmodule.entity.ItemAutoReplyInfo
import com.valmelio.businessmudule.entity.PushedPassListEntity
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.album.zipImgPathDir
import java.io.File
import java.util.Locale
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Holds no request state between calls; each method builds its own parameters, and only the
 * observables are shared.
 */
class SmartMsgSettingViewModel : ViewModel() {

    /**
     * Payload is ((uploaded file, outUrl, voice duration), (record listener, image listener),
     * sendType), so the observer can pick whichever listener is non-null.
     */
    val uploadInfoObs =
        MutableLiveData<Triple<Triple<File, String, Int>, Pair<((imgPath: String, fileName: String, outURL: String, duration: Int) -> Unit)?, ((imgPath: String, imgUrl: String, width: Int, height: Int, imgSize: Long) -> Unit)?>, Int>>()
    /**
     * Receives a fixed text when the upload response cannot be parsed, otherwise the failure's
     * data as text.
     */
    val uploadErrorObs = MutableLiveData<String>()
    /**
     * Upload progress as a fraction, for example 250 of 1000 gives 0.25.
     */
    val progressForUploadObs = MutableLiveData<Float>()

    /**
     * Shared error channel for the create, query, delete and download operations.
     */
    val errorMsg = MutableLiveData<String>()

    //创建消息，返回data字段，以及重载回调方法
    private val createAutoTextMsgObs =
        MutableLiveData<Pair<((msgID: String) -> Unit), String>>()

    /**
     * Exposes the same private instance, so text-message results from both create methods arrive
     * here.
     */
    val createAutoMsgObs: MutableLiveData<Pair<((msgID: String) -> Unit), String>>
        get() = createAutoTextMsgObs

    //创建语音消息，返回data字段，以及重载回调方法
    val createAutoAudioMsgObs =
        MutableLiveData<Triple<String, Triple<File, String, Int>, ((imgPath: String, fileName: String, outURL: String, duration: Int) -> Unit)>>()

    //创建图片消息，返回data字段，以及重载回调方法
    val createAutoImageMsgObs =
        MutableLiveData<Triple<String, Triple<File, String, Pair<Int, Int>>, ((imgPath: String, imgUrl: String, width: Int, height: Int, imgSize: Long) -> Unit)>>()

    //查询自动回复的列表
    val autoReplyListObs =
        MutableLiveData<Triple<ArrayList<ItemAutoReplyInfo>, ArrayList<ItemAutoReplyInfo>, ArrayList<ItemAutoReplyInfo>>>()

    /**
     * Two lists from the focus-related route, or two empty lists when the result has another
     * shape.
     */
    val autoReplyForFocusOnObs =
        MutableLiveData<Pair<ArrayList<ItemAutoReplyInfo>, ArrayList<ItemAutoReplyInfo>>>()

    //删除指定的自动回复
    val deleteMsgObs = MutableLiveData<Pair<Int, Int>>()

    /**
     * Payload is (result data as text, (sendType, pos, view)), so the observer knows which row and
     * view to update.
     */
    val downloadVoiceObs = MutableLiveData<Pair<String, Triple<Int, Int, View>>>()

    //查询全部的PASS列表
    val allPassListObs = MutableLiveData<ArrayList<PushedPassListEntity>>()
    /**
     * Set alongside an empty allPassListObs, letting observers tell a failure from an empty list.
     */
    val allPassListErrObs = MutableLiveData<String>()

    /**
     * 压缩并且上传图片
     */
    @SuppressLint("NewApi")
    fun zipImgAndUpload(
        sendType: Int,
        context: Context,
        userID: String,
        token: String,
        path: String,
        mBtnRecordClickListener: ((imgPath: String, fileName: String, outURL: String, duration: Int) -> Unit)? = null,
        mBtnImgClickListener: ((imgPath: String, imgUrl: String, width: Int, height: Int, imgSize: Long) -> Unit)? = null
    ) {
        // Luban compresses the file and then calls the listener, and both outcomes continue to
        // uploadFile, so a compression failure never stops the upload.
        Luban.with(context)
            .load(path)
            .ignoreBy(500)
            .setTargetDir(zipImgPathDir(context))
            .filter { _ -> !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif") }
            .setCompressListener(object : OnCompressListener {
                // No progress is reported for the compression step.
                override fun onStart() {
                }

                // If the compressed file does not exist, the original path is uploaded instead.
                override fun onSuccess(index: Int, compressFile: File?) {
                    Log.e("CompressImg", "压缩前路径：${path}")
                    Log.e("CompressImg", "压缩后路径：${compressFile?.absolutePath}")
                    Log.e("CompressImg", "压缩后文件大小：${compressFile?.length()}")
                    // Voice duration is fixed at 0 because only images reach this path.
                    uploadFile(
                        sendType,
                        userID,
                        token,
                        if (compressFile?.exists() == true) compressFile.absolutePath else path,
                        0,
                        mBtnRecordClickListener = mBtnRecordClickListener,
                        mBtnImgClickListener = mBtnImgClickListener
                    )
                }

                // Falls back to uploading the uncompressed original.
                override fun onError(index: Int, e: Throwable?) {
                    uploadFile(
                        sendType,
                        userID,
                        token,
                        path,
                        0,
                        mBtnRecordClickListener = mBtnRecordClickListener,
                        mBtnImgClickListener = mBtnImgClickListener
                    )
                }
            }).launch()
    }

    /**
     * 上传文件
     */
    fun uploadFile(
        sendType: Int,
        userID: String,
        token: String,
        filePath: String,
        voiceDuration: Int = 0,
        mBtnRecordClickListener: ((imgPath: String, fileName: String, outURL: String, duration: Int) -> Unit)? = null,
        mBtnImgClickListener: ((imgPath: String, imgUrl: String, width: Int, height: Int, imgSize: Long) -> Unit)? = null
    ) {
        // Credentials travel as a nested map under "requestParms", separate from the file path.
        val requestParams = mapOf(
            "access_userid" to userID,
            "access_token" to token
        )

        LogicRouter.asynExecute(
            "文件上传-大文件上传", mapOf(
                "file" to filePath,
                "requestParms" to requestParams
            )
        ) {
            // The callback has three outcomes: success carries the URL, code 6 carries progress,
            // and anything else is an error.
            if (it.isSuccess()) {
                val outUrl = try {
                    // If data is null, the empty string makes JSONObject throw, so this reports a
                    // failure. A missing outUrl key instead yields "", and success is still
                    // posted.
                    JSONObject(it.data?.toString() ?: "").optString("outUrl", "")
                } catch (e: Exception) {
                    uploadErrorObs.postValue("文件上传失败！")
                    return@asynExecute
                }
                // Posts a new File built from filePath, not the compressed file object, together
                // with the listeners passed in.
                uploadInfoObs.postValue(
                    Triple(
                        Triple(
                            File(filePath),
                            outUrl,
                            voiceDuration
                        ), Pair(
                            mBtnRecordClickListener,
                            mBtnImgClickListener
                        ), sendType
                    )
                )
            } else if (it.code == 6) {
                val progress = try {
                    // Progress is expected as (done, total, flag), and a value of any other type
                    // is reported as an upload failure.
                    it.data as Triple<Long, Long, Boolean>
                } catch (e: Exception) {
                    //回调失败的时候显示对应的弹窗
                    uploadErrorObs.postValue("文件上传失败！")
                    return@asynExecute
                }
                // Multiplying by 1.0f forces float division, so 250 and 1000 give 0.25 rather than
                // integer 0.
                val percent = progress.first * 1.0f / progress.second
                // Uses setValue on the main looper instead of postValue, because postValue keeps
                // only the latest pending value and could drop intermediate progress steps.
                Handler(Looper.getMainLooper()).post { progressForUploadObs.value = percent }
            } else {
                //回调失败的时候显示对应的弹窗
                uploadErrorObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * 获取图片的宽高
     */
    fun getImageInfo(filePath: String, callback: (width: Int, height: Int) -> Unit) {
        // Decoding runs on a plain background thread, and the callback is always delivered on the
        // main thread.
        Thread(Runnable {
            // decodeFile returns null for a missing or unreadable file.
            val bitmap = BitmapFactory.decodeFile(filePath)
            Handler(Looper.getMainLooper()).post {
                try {
                    // A null bitmap throws here and is caught, so the callback is simply not
                    // called in that case.
                    callback(bitmap.width, bitmap.height)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }).start()

    }

    /**
     * 创建快捷回复消息
     * fileUrl、file用于创建
     */
    fun createAutoReplyMsg(
        userID: String, token: String,
        specialId: String,
        sendType: Int, msgType: Int, content: String,
        size: Long = 0,
        second: Int = 0,
        width: Int = 0,
        height: Int = 0,
        textCallback: ((id: String) -> Unit)? = null,
        voiceCallback: ((imgPath: String, fileName: String, outURL: String, duration: Int) -> Unit)? = null,
        imageCallback: ((imgPath: String, imgUrl: String, width: Int, height: Int, imgSize: Long) -> Unit)? = null,
        file: File? = null,
        fileUrl: String? = null,
        isSubscribeAlbum: Boolean = false
    ) {
        // Maps the caller's type to the server code before it is used both as a parameter and as
        // the branch selector.
        val msgTypeStr = getTypeByChatMessageType(msgType)
        val paramsMap = hashMapOf(
            "access_userid" to userID,
            "access_token" to token,
            "userId" to userID,
            "specialId" to specialId,
            "sendType" to sendType.toString(),
            "msgType" to msgTypeStr.toString(),
            "content" to content,
            "isSub" to if (isSubscribeAlbum) "1" else "0"
        )
        // Only codes 3 and 2 get extra fields. For example, msgType 5 maps to 2 and adds size,
        // width and height, while code 1 sends only the base map.
        when (msgTypeStr) {
            3 -> {
                paramsMap["size"] = size.toString()
                paramsMap["second"] = second.toString()
            }

            2 -> {
                paramsMap["size"] = size.toString()
                paramsMap["width"] = width.toString()
                paramsMap["height"] = height.toString()
            }
        }
        // On success, each non-null callback posts to its own observable, so passing several
        // callbacks triggers several posts.
        LogicRouter.asynExecute("IM-创建自动回复消息", paramsMap) {
            if (it.isSuccess()) {
                // 消息创建成功，显示在列表中
                textCallback?.run {
                    createAutoTextMsgObs.postValue(Pair(this, it.data.toString()))
                }
                voiceCallback?.run {
                    // The voice result is posted only when both file and fileUrl are given;
                    // otherwise success produces no post at all.
                    if (file != null && fileUrl != null) createAutoAudioMsgObs.postValue(
                        Triple(
                            it.data.toString(),
                            Triple(file, fileUrl, second),
                            this
                        )
                    )
                }
                imageCallback?.run {
                    // Same rule as the voice case, with (width, height) packed in place of the
                    // duration.
                    if (file != null && fileUrl != null) createAutoImageMsgObs.postValue(
                        Triple(
                            it.data.toString(),
                            Triple(file, fileUrl, Pair(width, height)),
                            this
                        )
                    )
                }
            } else {
                //回调失败的时候显示对应的弹窗
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 查询自动回复列表
     */
    fun queryAutoReplyList(
        userID: String,
        token: String,
        specialId: String,
        isSubscribeAlbum: Boolean = false
    ) {
        val paramsMap = mapOf(
            "access_userid" to userID,
            "access_token" to token,
            "specialId" to specialId,
            "isSub" to if (isSubscribeAlbum) "1" else "0"
        )
        LogicRouter.asynExecute("IM-自动回复-获取已设置的回复列表", paramsMap) {
            if (it.isSuccess()) {
                try {
                    // The safe cast gives null for a value that is not a Triple, and that case
                    // posts three empty lists instead of an error.
                    val pair = it.data as? Triple<ArrayList<ItemAutoReplyInfo>, ArrayList<ItemAutoReplyInfo>, ArrayList<ItemAutoReplyInfo>>
                    autoReplyListObs.postValue(
                        pair ?: Triple(
                            arrayListOf(),
                            arrayListOf(),
                            arrayListOf()
                        )
                    )
                } catch (e: Exception) {
                    // Reached only if building or posting the result throws.
                    errorMsg.postValue("数据异常！")
                }
            } else {
                //回调失败的时候显示对应的弹窗
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 删除指定的自动回复
     */
    fun deleteMsgByID(msgID: String, userID: String, token: String, pos: Int, layoutID: Int) {
        val paramsMap = mapOf(
            "access_userid" to userID,
            "access_token" to token,
            "id" to msgID
        )
        // On success, the UI gets (layoutID, pos) in that order to remove the row; the message ID
        // itself is not echoed back.
        LogicRouter.asynExecute("IM-自动回复-根据ID删除对应的自动回复", paramsMap) {
            if (it.isSuccess()) {
                deleteMsgObs.postValue(Pair(layoutID, pos))
            } else {
                //回调失败的时候显示对应的弹窗
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 下载语音文件
     */
    fun downloadAudioFile(url: String, msgID: String, view: View, pos: Int, sendType: Int) {
        // Uses the app-specific external files directory from the application instance, not the
        // passed view's context.
        val voiceFolder =
            BaseApplication.instance.getExternalFilesDir(null)?.absolutePath
        // The local file is named after the message ID, so downloading the same message again
        // targets the same path.
        val voicePath = "$voiceFolder/amber/audio/${msgID}.voice"
        LogicRouter.asynExecute(
            "下载-文件下载", mapOf(
                "url" to url,
                "localPath" to voicePath,
                "fileName" to "${msgID}.voice"
            )
        ) {
            // Success posts the result data as text, keyed with sendType, pos and view.
            if (it.isSuccess()) {
                downloadVoiceObs.postValue(Pair(it.data.toString(), Triple(sendType, pos, view)))
            } else if (it.code == 5) {
                //回调失败的时候显示对应的弹窗
                errorMsg.postValue("语音损坏，无法播放！")
            }
        }
    }

    /**
     * 消息类型转换
     */
    private fun getTypeByChatMessageType(type: Int): Int {
        // Translates the caller's type code into the server's code: 3 stays 3, 5 becomes 2, and
        // every other value becomes 1.
        return when (type) {
            3 -> {
                3
            }

            5 -> {
                2
            }

            else -> {
                1
            }
        }
    }

    /**
     * 获取关注回复的列表
     */
    fun getFocusOnMsgSettingList(userID: String, token: String) {
        // Takes no specialId and no flag; the route name alone selects the focus-related settings.
        LogicRouter.asynExecute(
            "IM-消息自动回复设置-关注相关",
            mapOf("access_userid" to userID, "access_token" to token)
        ) {
            if (it.isSuccess()) {
                try {
                    // A result that is not a Pair falls back to two empty lists below.
                    val triple =
                        it.data as? Pair<ArrayList<ItemAutoReplyInfo>, ArrayList<ItemAutoReplyInfo>>
                    autoReplyForFocusOnObs.postValue(triple ?: Pair(arrayListOf(), arrayListOf()))
                } catch (e: Exception) {
                    errorMsg.postValue("数据异常！")
                }
            } else {
                //回调失败的时候显示对应的弹窗
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 创建关注相关的自动回复消息
     */
    fun createFocusOnAutoReplyMsg(
        userID: String, token: String,
        specialId: String,
        sendType: Int, msgType: Int, content: String,
        size: Long = 0,
        second: Int = 0,
        width: Int = 0,
        height: Int = 0,
        textCallback: ((id: String) -> Unit)? = null,
        voiceCallback: ((imgPath: String, fileName: String, outURL: String, duration: Int) -> Unit)? = null,
        imageCallback: ((imgPath: String, imgUrl: String, width: Int, height: Int, imgSize: Long) -> Unit)? = null,
        file: File? = null,
        fileUrl: String? = null
    ) {
        // Mirrors createAutoReplyMsg step for step, except that isSub is always "2" and there is
        // no subscribe flag.
        val msgTypeStr = getTypeByChatMessageType(msgType)
        val paramsMap = hashMapOf(
            "access_userid" to userID,
            "access_token" to token,
            "userId" to userID,
            "specialId" to specialId,
            "sendType" to sendType.toString(),
            "msgType" to msgTypeStr.toString(),
            "content" to content,
            "isSub" to "2"
        )
        // The same code-dependent extra fields as in createAutoReplyMsg.
        when (msgTypeStr) {
            3 -> {
                paramsMap["size"] = size.toString()
                paramsMap["second"] = second.toString()
            }

            2 -> {
                paramsMap["size"] = size.toString()
                paramsMap["width"] = width.toString()
                paramsMap["height"] = height.toString()
            }
        }
        // Results reuse the same observables as createAutoReplyMsg, so observers cannot tell which
        // method produced them.
        LogicRouter.asynExecute("IM-创建自动回复消息", paramsMap) {
            if (it.isSuccess()) {
                // 消息创建成功，显示在列表中
                textCallback?.run {
                    createAutoTextMsgObs.postValue(Pair(this, it.data.toString()))
                }
                voiceCallback?.run {
                    // Posted only when both file and fileUrl are present.
                    if (file != null && fileUrl != null) createAutoAudioMsgObs.postValue(
                        Triple(
                            it.data.toString(),
                            Triple(file, fileUrl, second),
                            this
                        )
                    )
                }
                imageCallback?.run {
                    // Posted only when both file and fileUrl are present.
                    if (file != null && fileUrl != null) createAutoImageMsgObs.postValue(
                        Triple(
                            it.data.toString(),
                            Triple(file, fileUrl, Pair(width, height)),
                            this
                        )
                    )
                }
            } else {
                //回调失败的时候显示对应的弹窗
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 从后台获取PASS列表
     */
    fun queryAllPass() {
        // Request failures and parse errors both post an empty list, and also post a message to
        // allPassListErrObs so observers can tell a failure from having no items.
        LogicRouter.asynExecute("PASS动态上传-获取全部已发布的PASS列表") {
            if (it.isSuccess()) {
                try {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds PushedPassListEntity objects rather than maps.
                    val type =
                        object : TypeToken<ArrayList<PushedPassListEntity>>() {}.type
                    val parseList =
                        Gson().fromJson<ArrayList<PushedPassListEntity>>(
                            it.data?.toString() ?: "",
                            type
                        )
                    allPassListObs.postValue(parseList)
                } catch (e: Exception) {
                    // A parse failure clears the list and then reports the error.
                    allPassListObs.postValue(arrayListOf())
                    allPassListErrObs.postValue("数据异常！")
                }
            } else {
                // The failure's data text is reported after an empty list is posted.
                allPassListObs.postValue(arrayListOf())
                allPassListErrObs.postValue(it.data.toString())
            }
        }
    }
}
