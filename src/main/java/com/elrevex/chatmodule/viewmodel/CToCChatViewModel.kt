/*
 * Runs one-to-one chat on the Tencent V2TIM SDK: loading history, sending text and voice messages,
 * and fetching voice files. Each operation reports through its own pair of LiveData, one for
 * success and one for errors, posted from SDK or LogicRouter callbacks. A voice fetch takes two
 * steps. The public downloadSoundFile resolves the element's URL on a new thread, then the private
 * overload hands that URL to a LogicRouter download route. The shared flag currentIsDownloadSound
 * is set before a fetch starts and cleared by its outcome, so a call made during a fetch is
 * dropped.
 */
package com.elrevex.chatmodule.viewmodel

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.fastjson.JSON
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMSoundElem
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication

class CToCChatViewModel : ViewModel() {

    val historyMsgErrorObs = MutableLiveData<String>()
    val messageListObs = MutableLiveData<ArrayList<V2TIMMessage>>()
    val getSoundFileErrorObs = MutableLiveData<String>()
    val getSoundFileObs = MutableLiveData<String>()
    val sendTextMsgErrorMsg = MutableLiveData<String>()
    val sendTextMsgOkObs = MutableLiveData<V2TIMMessage>()
    val sendSoundMsgErrorMsg = MutableLiveData<String>()
    val sendSoundMsgOkObs = MutableLiveData<V2TIMMessage>()


    fun requestHistoryMessage(userID: String) {

        // Passing Int.MAX_VALUE as the count and null as the last message asks for the whole
        // history, starting from the newest message.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(
            userID,
            Int.MAX_VALUE,
            null,
            object : V2TIMValueCallback<List<V2TIMMessage>> {

                override fun onSuccess(p0: List<V2TIMMessage>?) {
                    Log.e("xiang_record", "获取消息历史：${JSON.toJSONString(p0)}")
                    // A null list posts nothing, so observers are not notified at all.
                    if (p0 == null) {
                        return
                    }
                    // The SDK list is copied into an ArrayList to match the LiveData's element
                    // type.
                    messageListObs.postValue(ArrayList(p0))

                }

                override fun onError(p0: Int, p1: String?) {
                    historyMsgErrorObs.postValue("$p0:$p1")
                }

            })
    }

    // Set while a voice file is being fetched, so only one download runs at a time
    @Volatile
    private var currentIsDownloadSound = false

    fun downloadSoundFile(soundElem: V2TIMSoundElem) {
        Thread {
            // The check and the set happen together under this ViewModel's lock, so two threads
            // cannot both see false and start a fetch. A rejected call returns silently.
            synchronized(this@CToCChatViewModel) {
                if (currentIsDownloadSound) {
                    return@Thread
                }
                currentIsDownloadSound = true
            }
            soundElem.getUrl(object : V2TIMValueCallback<String> {
                override fun onSuccess(p0: String?) {
                    if (TextUtils.isEmpty(p0)) {
                        getSoundFileErrorObs.postValue("获取语音地址失败！")
                        // The flag is cleared on every failure path, so a later call can retry.
                        currentIsDownloadSound = false
                        return
                    }
                    // The elvis operator only satisfies the non-null parameter, because isEmpty
                    // has already ruled out null.
                    downloadSoundFile(p0 ?: "", soundElem.uuid)
                }

                override fun onError(p0: Int, p1: String?) {
                    getSoundFileErrorObs.postValue("$p0,$p1")
                    currentIsDownloadSound = false
                }

            })
        }.start()
    }

    /**
     * The file is named by the element's uuid. For example, uuid "ab12" is stored at <external
     * files dir>/amber/audio/ab12.amr, and that same path is posted on success.
     */
    private fun downloadSoundFile(url: String, uuid: String) {
        val downloadPath = BaseApplication.instance.getExternalFilesDir(null)?.absolutePath?.toString()

        LogicRouter.asynExecute(
            "下载-文件下载",
            mapOf("url" to url, "localPath" to "$downloadPath/amber/audio/$uuid.amr", "fileName" to "$uuid.amr")
        ) {
            if (it.isSuccess()) {
                getSoundFileObs.postValue("${downloadPath}/amber/audio/$uuid.amr")
                currentIsDownloadSound = false
            } else if (it.code == 5) {
                getSoundFileErrorObs.postValue("语音获取失败！")
                currentIsDownloadSound = false
            }
        }
    }

    fun sendTextMsg(msg: String, receiverUserID: String) {
        // Text uses the V2TIMManager convenience sender, while voice goes through the message
        // manager.
        V2TIMManager.getInstance().sendC2CTextMessage(msg, receiverUserID, object : V2TIMValueCallback<V2TIMMessage> {
            override fun onSuccess(message: V2TIMMessage?) {
                sendTextMsgOkObs.postValue(message)
            }

            override fun onError(code: Int, desc: String) {
                sendTextMsgErrorMsg.postValue("$code:$desc")
            }

        })
    }

    fun sendSoundMsg(
        soundFilePath: String,
        duration: Int,
        receiverUserID: String,
    ) {
        // The sound message is built from a local file path and its duration, and the SDK uploads
        // the file during sending.
        val v2TIMSoundMessage =
            V2TIMManager.getMessageManager().createSoundMessage(soundFilePath, duration)
        V2TIMManager.getMessageManager().sendMessage(
            v2TIMSoundMessage, receiverUserID, null, 2, false, null, object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(p0: V2TIMMessage?) {
                    // A null message on success is not posted.
                    if (p0 != null) {
                        sendSoundMsgOkObs.postValue(p0)
                    }
                }

                override fun onError(p0: Int, p1: String?) {
                    sendSoundMsgErrorMsg.postValue("$p0:$p1")
                }

                // Upload progress is ignored, so no LiveData shows progress.
                override fun onProgress(p0: Int) {}

            })
    }
}
