/*
 * Backs a bulk-send screen: it uploads voice files, sends messages, loads subscriber lists,
 * toggles star marks, and joins selected subscriber ids. Each call posts its outcome to its own
 * LiveData. Upload problems go to uploadErrorObs, while most other failures go to errorMsgObs.
 * uploadInfoObs and readySendUserList carry the caller's message bean along so an observer can
 * continue with it, but the ViewModel never chains its calls itself.
 */
package com.elrevex.chatmodule.viewmodel

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.chatmodule.entity.ItemSubscribeEntity
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject
import java.util.Date

class SendMoreViewModel : ViewModel() {
    /**
     * The URL from the upload reply, paired with the message passed to uploadVoice, which may be
     * null.
     */
    val uploadInfoObs: MutableLiveData<Pair<String, TUIMessageBean?>> = MutableLiveData()
    val uploadErrorObs: MutableLiveData<String> = MutableLiveData()
    val progressForVoiceObs: MutableLiveData<Float> = MutableLiveData()
    /**
     * Message, voice flag and comma-joined receiver ids built by getSelectedItems.
     */
    val readySendUserList: MutableLiveData<Triple<TUIMessageBean?, Boolean, String>> = MutableLiveData()
    /**
     * Posts the current time in milliseconds on each confirmed send, so repeated sends still yield
     * distinct values.
     */
    val sendMsgObs: MutableLiveData<Long> = MutableLiveData()
    val subscribeUserListObs: MutableLiveData<ArrayList<ItemSubscribeEntity>> = MutableLiveData()
    val errorMsgObs: MutableLiveData<String> = MutableLiveData()
    /**
     * Posts the list index given to addCollect once the star is added, so the observer can update
     * just that row.
     */
    val addCollectObs: MutableLiveData<Int> = MutableLiveData()
    val removeCollectObs:MutableLiveData<Int> = MutableLiveData()
    /**
     * 上传音频
     * @param filePath 音频文件地址
     * @param msg 音频消息
     */
    fun uploadVoice(userID: String, token: String, filePath: String, msg: TUIMessageBean?) {
        val map = mapOf(
            "access_userid" to userID,
            "access_token" to token
        )

        // Besides the final result, the callback treats code 6 as a progress report.
        LogicRouter.asynExecute(
            "文件上传-大文件上传",
            mapOf(
                "file" to filePath,
                "requestParms" to map
            )
        ) {
            if (it.isSuccess()) {
                val urlStr = it.data?.toString() ?: ""
                // A reply that is not JSON posts an error and returns from the lambda, leaving
                // uploadInfoObs untouched.
                val json = try {
                    JSONObject(urlStr)
                } catch (e: Exception) {
                    uploadErrorObs.postValue("语音上传失败！")
                    return@asynExecute
                }
                // A missing outUrl yields an empty URL that is still posted as a success.
                val str = json.optString("outUrl", "")
                uploadInfoObs.postValue(Pair(str, msg))
            } else if (it.code == 6) {
                val value = try {
                    // Type arguments are erased, so this cast only checks that data is a Triple;
                    // the Boolean part is not used here.
                    it.data as Triple<Long, Long, Boolean>
                } catch (e: Exception) {
                    uploadErrorObs.postValue("语音上传失败！")
                    return@asynExecute
                }
                // Example: first 512 and second 2048 give 0.25. A second of 0 gives NaN or
                // Infinity, and that value is posted unchanged.
                val progress = value.first.toFloat() * 1.0f / value.second.toFloat()
                //主线程更新ui
                val mainLooper = Looper.getMainLooper()
                // Setting the value on the main looper, rather than calling postValue, delivers
                // every progress step in order instead of coalescing pending updates into the
                // latest one.
                Handler(mainLooper).post{
                    progressForVoiceObs.value = progress
                }
            } else {
                uploadErrorObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * 发送消息
     * @param type 发送的消息类型：0:文字 ；2：语音 ； 3：图片； 4：视频
     * @param voiceDuration 语音的时长
     * @param voiceSize 语音的大小
     */
    fun sendMessage(
        userID: String,
        userToken: String,
        toUserID: String,
        content: String,
        type: String,
        voiceDuration: String,
        voiceSize: String,
        specialId: String
    ) {

        // Voice duration and size are sent whatever the type, and specialId goes out as groupId.
        LogicRouter.asynExecute(
            "im/batchSendMsg",
            mapOf(
                "access_userid" to userID,
                "access_token" to userToken,
                "fromAccount" to userID,
                "toAccount" to toUserID,
                "content" to content,
                "type" to type,
                "second" to voiceDuration,
                "size" to voiceSize,
                "groupId" to specialId
            )
        ) {
            if (it.isSuccess()) {
                try {
                    // Only data whose string form is exactly "true" counts as sent; any other
                    // value posts "发送失败~".
                    val result = ("true" == it.data.toString())
                    if (result) {
                        sendMsgObs.postValue(Date().time)
                    } else {
                        errorMsgObs.postValue("发送失败~")
                    }
                } catch (e: Exception) {
                    errorMsgObs.postValue("数据异常~")
                }
                Log.e("chatlog", "发送结果：" + it.data)
            } else {
                errorMsgObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * 获取订阅用户列表
     * @param type 列表类型 0、订阅用户列表 1、订阅用户收藏列表（在订阅用户中星标的用户）
     */
    fun getSubscribeUserList(specialId: String, type: Int, isAsc: Boolean, isSubscribeAlbum: Boolean = false) {
        LogicRouter.asynExecute(
            "IM - 根据频道ID获取下面的订阅者列表",
            mapOf(
                "listType" to type,
                "specialId" to specialId,
                "isAsc" to isAsc,
                "isSubscribeAlbum" to isSubscribeAlbum
            )
        ) {
            if (it.isSuccess()) {
                try {
                    // Data that is not an ArrayList becomes an empty list; the element type is not
                    // checked by this cast.
                    val result = it.data as? ArrayList<ItemSubscribeEntity>
                    subscribeUserListObs.postValue(result ?: ArrayList())
                } catch (e: Exception) {
                    errorMsgObs.postValue("数据异常~")
                }
            } else {
                errorMsgObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * 订阅用户收藏列表-添加星标
     * @param collectUserId 收藏用户id
     * @param specialId 当前频道id
     * @param pos 当前列表的索引
     * @param isSubscribeAlbum 是否是订阅专辑  true、是   false、不是
     */
    fun addCollect(collectUserId: String, specialId: String, pos: Int,isSubscribeAlbum: Boolean) {
        LogicRouter.asynExecute(
            "IM - 订阅用户列表-添加星标",
            mapOf(
                "collectUserId" to collectUserId,
                "specialId" to specialId,
                "collectionFlag" to isSubscribeAlbum.toString()
            )
        ) {
            if (it.isSuccess()) {
               addCollectObs.postValue(pos)
            } else {
                errorMsgObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * 订阅用户收藏列表-删除星标
     * @param collectUserId 收藏用户id
     * @param specialId 当前频道id
     * @param pos 当前列表的索引
     * @param isSubscribeAlbum 是否是订阅专辑  true、是   false、不是
     */
    fun removeCollect(collectUserId: String, specialId: String, pos: Int, isSubscribeAlbum: Boolean) {
        LogicRouter.asynExecute(
            "IM - 订阅用户列表-移除星标",
            mapOf(
                "collectUserId" to collectUserId,
                "specialId" to specialId,
                "collectionFlag" to isSubscribeAlbum.toString()
            )
        ) {
            if (it.isSuccess()) {
                removeCollectObs.postValue(pos)
            } else {
                errorMsgObs.postValue(it.data.toString())
            }
        }
    }

    /**
     * 从订阅用户列表中获取选中用户的id
     * @param msg 发送的消息
     */
    fun getSelectedItems(msg: TUIMessageBean?, isVoice: Boolean,dataList: ArrayList<ItemSubscribeEntity>) {
        // The scan runs on a new raw thread, hence postValue, and it reads dataList while the
        // caller still holds it.
        Thread {
            // An empty list posts nothing at all, while a non-empty list with no selected rows
            // posts an empty id string.
            if (dataList.isEmpty()) return@Thread
            val users = StringBuilder()
            dataList.forEach {
                if (it.selected) {
                    // Each selected id gets a leading comma, and the first comma is dropped below:
                    // ids 7 and 9 give ",7,9" and then "7,9".
                    users.append(","+it.userId)
                }
            }
            val userStr = users.toString()
            val entryUserStr = userStr.replaceFirst(",", "")
            readySendUserList.postValue(Triple(msg, isVoice, entryUserStr))
        }.start()

    }
}
