/*
 * Routes message-notice requests through LogicRouter by route name and publishes each outcome into
 * LiveData that the screen observes. Each public action picks a route and passes user id, token
 * and other values as a string map. Its callback then posts either a result or the result data as
 * error text. Broadcast push messages (list type 1, or the isBroadcastReceiver flag) use different
 * routes from the other message types. List-loading failures go to loadListErrorMsg, while delete,
 * read and unread-count failures share errorMsg. All results use postValue, so a callback may run
 * off the main thread.
 */
package com.elrevex.oldprojectmodule.view.notice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.valmelio.businessmudule.entity.AllTypeUnReadInfo
import com.valmelio.businessmudule.entity.NoticeMessageInfo
import com.valmelio.logicroutermodule.ILogicController
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.entity.JPushMessage

import java.util.Date

class MessageNoticeViewModel : ViewModel() {
    private val errorMsg = MutableLiveData<String>()
    private val loadListErrorMsg = MutableLiveData<String>()
    private val messageListObg = MutableLiveData<NoticeMessageInfo>()
    /**
     * Holds the time in milliseconds of the last successful delete, not the id that was deleted.
     */
    private val delMsgObs = MutableLiveData<Long>()//删除消息返回结果
    private val unReadCountObs = MutableLiveData<AllTypeUnReadInfo>()//未读消息数量返回结果
    private val broadcastMessageListObs = MutableLiveData<List<JPushMessage>>()//广播推送有关的消息列表
    /**
     * Like delMsgObs, this carries only the time at which a read-status change succeeded.
     */
    private val readStatusObs = MutableLiveData<Long>()//消息已读状态回传

    /**
     * 获取各类型消息列表
     */
    fun getMessageList(access_userid: String, access_token: String, type: Int, pageSize: Int, pageIndex: Int): ILogicController =
        if (type == 1) {
            // Type 1 sends no parameters, so user id, token, page size and page index are ignored
            // for broadcast messages. A success with null data returns without posting, which
            // leaves observers with neither a list nor an error.
            LogicRouter.asynExecute("消息通知-查询本地数据库-查询广播推送消息") {
                if (it.isSuccess()) {
                    @Suppress("UNCHECKED_CAST")
                    broadcastMessageListObs.postValue(it.data as List<JPushMessage>? ?: return@asynExecute)
                } else {
                    // A null data value reaches observers as the text "null", because toString()
                    // is called on the nullable value.
                    loadListErrorMsg.postValue(it.data.toString())
                }
            }
        } else {
            LogicRouter.asynExecute(
                "消息通知-根据消息类型获取消息列表",
                mapOf<String, String>(
                    "access_userid" to access_userid,
                    "access_token" to access_token,
                    "type" to type.toString(),
                    "limit" to pageSize.toString(),
                    "page" to pageIndex.toString()
                )
            ) {
                if (it.isSuccess()) {
                    // The data text is parsed with fastjson; null data returns early and posts
                    // nothing.
                    messageListObg.postValue(JSON.parseObject(it.data?.toString() ?: return@asynExecute, NoticeMessageInfo::class.java))
                } else {
                    loadListErrorMsg.postValue(it.data.toString())
                }
            }
        }

    /**
     * 删除指定通知消息
     */
    fun delMsgById(access_userid: String, access_token: String, id: String, type: Int): ILogicController =
        if (type == 1) {
            // The local delete is keyed only by msgID; user id and token are not sent.
            LogicRouter.asynExecute("消息通知-查询本地数据库-删除指定广播推送消息", mapOf("msgID" to id)) {
                if (it.isSuccess()) {
                    //更新时间
                    delMsgObs.postValue(Date().time)
                } else {
                    errorMsg.postValue(it.data.toString())
                }
            }
        } else {
            LogicRouter.asynExecute(
                "消息通知-删除指定通知消息",
                mapOf<String, String>(
                    "access_userid" to access_userid,
                    "access_token" to access_token,
                    "id" to id
                )
            ) {
                if (it.isSuccess()) {
                    // The server reply counts only when its text is exactly "true". Any other
                    // successful reply posts nothing, to either observer.
                    if ("true" == it.data.toString()) {
                        //更新时间
                        delMsgObs.postValue(Date().time)
                    }
                } else {
                    errorMsg.postValue(it.data.toString())
                }
            }
        }

    /**
     * 获取各类型消息未读数量
     */
    fun getAllTypeUnReadCount(access_userid: String, access_token: String) {
        // Unlike the other actions, this one does not return the ILogicController.
        LogicRouter.asynExecute(
            "消息通知-获取各类型消息未读数",
            mapOf<String, String>(
                "access_userid" to access_userid,
                "access_token" to access_token
            )
        ) {
            if (it.isSuccess()) {
                // Parsed with Gson rather than fastjson. Null data becomes the text "null", which
                // Gson turns into null, so observers can receive a null value.
                unReadCountObs.postValue(Gson().fromJson(it.data.toString(), AllTypeUnReadInfo::class.java))
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    /**
     * 根据消息ID更改是否已读状态
     */
    fun readMessage(access_userid: String, access_token: String, msgID: String, type: Int, isBroadcastReceiver: Boolean): ILogicController =
        if (isBroadcastReceiver) {
            // Both branches send the same four values and post the same timestamp. Only the route
            // name differs, and isBroadcastReceiver chooses it rather than type.
            LogicRouter.asynExecute(
                "消息通知-查询本地数据库-根据消息ID更改是否已读状态",
                mapOf<String, String>(
                    "access_userid" to access_userid,
                    "access_token" to access_token,
                    "id" to msgID,
                    "type" to type.toString()
                )
            ) {
                if (it.isSuccess()) {
                    readStatusObs.postValue(Date().time)
                } else {
                    errorMsg.postValue(it.data.toString())
                }
            }
        } else {
            LogicRouter.asynExecute(
                "消息通知-根据消息ID更改是否已读状态",
                mapOf<String, String>(
                    "access_userid" to access_userid,
                    "access_token" to access_token,
                    "id" to msgID,
                    "type" to type.toString()
                )
            ) {
                if (it.isSuccess()) {
                    readStatusObs.postValue(Date().time)
                } else {
                    errorMsg.postValue(it.data.toString())
                }
            }
        }

    /**
     * Each accessor returns the MutableLiveData itself, so callers can both observe it and post to
     * it.
     */
    fun errorMsg() = errorMsg

    fun messageListObg() = messageListObg

    fun delMsgObs() = delMsgObs

    fun unReadCountObs() = unReadCountObs

    fun broadcastMessageListObs() = broadcastMessageListObs

    fun readStatusObs() = readStatusObs

    fun loadListErrorMsg() = loadListErrorMsg
}
