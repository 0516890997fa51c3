/*
 * Each public method starts one named LogicRouter operation and posts its outcome to a LiveData
 * that the chat screen observes. postValue is used, so the callback may arrive on any thread.
 * Replies are read as text through data(), and message lists are parsed by Gson. Loading failures
 * post a message to errorMsg or chatListResult, falling back to "网络不稳定" when the reply has no
 * text. Actions post only a success flag. The only state kept is the last value of each LiveData.
 */
package com.elrevex.creator.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.creator.entity.ItemPassBBSChatEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

/**
 * A pass's chat room as its creator runs it (「互动-聊天室-…」): the message list page by page, the pinned
 * messages, sending text and pictures, pinning, deleting, muting a member and the room's status.
 */
class BBSChatViewModel : ViewModel() {
    val errorMsg = MutableLiveData<String>()
    val sendResult = MutableLiveData<Boolean>()
    /** (total pages, the page's messages) */
    val chatListData = MutableLiveData<Pair<Int, List<ItemPassBBSChatEntity>>>()
    /** (success, message) of a page that could not be loaded */
    val chatListResult = MutableLiveData<Pair<Boolean, String>>()
    val topListData = MutableLiveData<ArrayList<ItemPassBBSChatEntity>>()
    /**
     * This is another name for the same LiveData object as topListData, not a copy.
     */
    val topChatList get() = topListData
    /** (from the pinned list, (row, view), (pinned, muted)) */
    val popupMenuData = MutableLiveData<Triple<Boolean, Pair<Int, View>, Pair<Boolean, Boolean>>>()
    /** (pin asked for, success) */
    val topResult = MutableLiveData<Pair<Boolean, Boolean>>()
    /** (row, success) */
    val deleteResult = MutableLiveData<Pair<Int, Boolean>>()
    val muteResult = MutableLiveData<Boolean>()
    val unmuteResult = MutableLiveData<Boolean>()
    /** "1" fans only, "2" all users, else closed */
    val roomStatus = MutableLiveData<String>()
    val roomStatusResult = MutableLiveData<Boolean>()
    val uploadImageError = MutableLiveData<String>()
    /** (local path, (progress, url, done)) */
    val uploadImageResult = MutableLiveData<Pair<String, Triple<Float, String, Boolean>>>()

    /**
     * Null data becomes "". Callers read that as an empty reply, and on failure the text is used
     * as the error message.
     */
    private fun data(result: LogicResult) = result.data?.toString() ?: ""

    /**
     * Gson returns null for empty input, and that case becomes an empty list.
     */
    private fun messages(json: String): ArrayList<ItemPassBBSChatEntity> =
        Gson().fromJson(json, object : TypeToken<ArrayList<ItemPassBBSChatEntity>>() {}.type) ?: arrayListOf()

    fun getChatList(specialId: String, page: Int, pageSize: Int) {
        LogicRouter.asynExecute("互动-聊天室-聊天记录列表", mapOf("specialId" to specialId, "pageNum" to page, "pageSize" to pageSize)) {
            // reply is null when the call failed or its data is not a JSON object; both cases go
            // to chatListResult.
            val reply = if (it.isSuccess()) runCatching { JSONObject(data(it)) }.getOrNull() else null
            if (reply != null) {
                // A missing totalPage counts as 1 and a missing list as an empty page. Example:
                // {"totalPage":3,"list":[…]} posts (3, the parsed messages).
                chatListData.postValue(Pair(reply.optInt("totalPage", 1), messages(reply.optJSONArray("list")?.toString() ?: "[]")))
            } else {
                chatListResult.postValue(Pair(false, data(it).ifEmpty { "网络不稳定" }))
            }
        }
    }

    fun getTopList(specialId: String) {
        LogicRouter.asynExecute("互动-聊天室-置顶消息-置顶列表", mapOf("specialId" to specialId)) {
            // Empty data on success is an empty pinned list, not an error. Data that cannot be
            // parsed falls through to errorMsg.
            val list = if (it.isSuccess()) runCatching { messages(data(it).ifEmpty { "[]" }) }.getOrNull() else null
            if (list != null) topListData.postValue(list) else errorMsg.postValue(data(it).ifEmpty { "网络不稳定" })
        }
    }

    /** text is msgType 1, a picture (its url with its size) msgType 2 */
    fun sendMessage(specialId: String, content: String, msgType: Int, imgWidth: Int = 0, imgHeight: Int = 0) {
        // Text messages send imgWidth and imgHeight as 0 by default.
        val params = mapOf("specialId" to specialId, "content" to content, "msgType" to msgType, "imgWidth" to imgWidth, "imgHeight" to imgHeight)
        LogicRouter.asynExecute("互动-聊天室-发送消息", params) { sendResult.postValue(it.isSuccess()) }
    }

    /** The row's pinned and muted state decide what its menu offers. */
    fun onItemLongClick(userId: String, messageId: String, position: Int, view: View, isTopList: Boolean) {
        // position and view are not sent to the server. They are carried through to popupMenuData
        // so the observer can anchor the menu at the pressed row.
        LogicRouter.asynExecute("互动-聊天室-查询用户&消息状态<置顶、禁言>", mapOf("userId" to userId, "id" to messageId)) {
            val state = if (it.isSuccess()) runCatching { JSONObject(data(it)) }.getOrNull() else null
            if (state != null) {
                // optBoolean gives false for a missing key. A reply without these keys therefore
                // opens the menu for an unpinned, unmuted message.
                popupMenuData.postValue(Triple(isTopList, Pair(position, view), Pair(state.optBoolean("isTop"), state.optBoolean("isMuted"))))
            } else {
                errorMsg.postValue(data(it).ifEmpty { "网络不稳定" })
            }
        }
    }

    fun setTop(messageId: String, isTop: Boolean) {
        // The pin flag is sent as 1 or 0. topResult echoes isTop so the observer knows which of
        // the two actions finished.
        LogicRouter.asynExecute("互动-聊天室-置顶&取消置顶操作", mapOf("id" to messageId, "top" to if (isTop) 1 else 0)) {
            topResult.postValue(Pair(isTop, it.isSuccess()))
        }
    }

    fun deleteMessage(messageId: String, position: Int) {
        // The row position is echoed so the observer can remove that row when the delete succeeds.
        LogicRouter.asynExecute("互动-聊天室-根据ID删除某条消息", mapOf("id" to messageId)) {
            deleteResult.postValue(Pair(position, it.isSuccess()))
        }
    }

    fun muteUser(specialId: String, userId: String) {
        LogicRouter.asynExecute("互动-聊天室-禁言用户操作", mapOf("specialId" to specialId, "userId" to userId)) {
            muteResult.postValue(it.isSuccess())
        }
    }

    fun unmuteUser(specialId: String, userId: String) {
        LogicRouter.asynExecute("互动-聊天室-取消禁言用户操作", mapOf("specialId" to specialId, "userId" to userId)) {
            unmuteResult.postValue(it.isSuccess())
        }
    }

    fun getRoomInfo(specialId: String) {
        LogicRouter.asynExecute("互动-聊天室-查询聊天室设置信息", mapOf("specialId" to specialId)) {
            // A failed call posts nothing, so roomStatus keeps its last value. Successful data
            // that cannot be parsed posts "".
            if (it.isSuccess()) roomStatus.postValue(runCatching { JSONObject(data(it)).optString("status") }.getOrDefault(""))
        }
    }

    fun setRoomStatus(specialId: String, status: String) {
        LogicRouter.asynExecute("互动-聊天室-设置聊天室状态", mapOf("specialId" to specialId, "status" to status)) {
            roomStatusResult.postValue(it.isSuccess())
        }
    }

    fun uploadImage(context: Context, path: String) {
        // When no user is logged in, the method returns without posting anything.
        val user = UserUtils.getLoginInfo() ?: return
        val params = hashMapOf<Any, Any>("access_userid" to user.id, "access_token" to user.tokens.access_token)
        LogicRouter.asynExecute("文件上传-普通文件上传(小)", mapOf("files" to arrayListOf(path), "requestParms" to params)) {
            // Only codes 4 and 5 are handled; any other code posts nothing.
            when (it.code) {
                4 -> {
                    // Code 4 without an outUrl counts as an error. With a url, the result is
                    // posted as progress 1f and done.
                    val url = runCatching { JSONObject(data(it)).optString("outUrl") }.getOrDefault("")
                    if (url.isEmpty()) uploadImageError.postValue(data(it)) else uploadImageResult.postValue(Pair(path, Triple(1f, url, true)))
                }
                5 -> uploadImageError.postValue(data(it))
            }
        }
    }
}
