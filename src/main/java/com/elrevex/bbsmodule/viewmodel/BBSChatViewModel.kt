/*
 * Sends the group chat's requests through LogicRouter by logic name and turns each answer into a
 * value on its own LiveData. Those values are the message page or an error text, like outcomes, a
 * member's talk settings, mute outcomes, and whether a resale order was cancelled. Requests that
 * act for the signed-in user get its access token and id from account. Every result is posted with
 * postValue from the router callback, so screens observe the exposed LiveData rather than waiting
 * on return values.
 */
package com.elrevex.bbsmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.bbsmodule.entity.BBSChatMessageEntity
import com.elrevex.bbsmodule.entity.UserTalkSettingInfoEntity
import com.elrevex.chatmodule.entity.CoterieChatOrderInfoEntity
import com.google.gson.Gson
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

/**
 * An album's group chat (BBS): its posts page by page, likes, the members' talk settings and the
 * resale orders its posts point at.
 */
class BBSChatViewModel : ViewModel() {

    /**
     * Receives loadMessageList's failure text: the answer's data, or a fixed fallback message when
     * the answer has none.
     */
    private val errorMessage = MutableLiveData<String>()
    private val messageList = MutableLiveData<BBSChatMessageEntity>()

    /** (liked, position, success) */
    private val likeResult = MutableLiveData<Triple<Boolean, Int, Boolean>>()
    private val userTalkSettingInfo = MutableLiveData<UserTalkSettingInfoEntity>()
    /**
     * Receives loadUserTalkSetting's failure text, posted in place of userTalkSettingInfo.
     */
    private val disableChat = MutableLiveData<String>()
    private val userTalkSettingWithPosition = MutableLiveData<Pair<UserTalkSettingInfoEntity, Int>>()
    /**
     * Receives the row position from muteUser when that member's settings could not be read.
     */
    private val artistPosition = MutableLiveData<Int>()

    /** (muted, success) */
    private val muteStatus = MutableLiveData<Pair<Boolean, Boolean>>()

    /** (dealId, the order was cancelled) */
    private val orderCancelResult = MutableLiveData<Pair<String, Boolean>>()

    /**
     * The getters hand out the mutable LiveData itself, so observers attach here; postValue keeps
     * only the latest value if several arrive before the main thread delivers them.
     */
    fun errorMessage(): MutableLiveData<String> = errorMessage
    fun messageList(): MutableLiveData<BBSChatMessageEntity> = messageList
    fun likeResult(): MutableLiveData<Triple<Boolean, Int, Boolean>> = likeResult
    fun userTalkSettingInfo(): MutableLiveData<UserTalkSettingInfoEntity> = userTalkSettingInfo
    fun disableChat(): MutableLiveData<String> = disableChat
    fun userTalkSettingWithPosition(): MutableLiveData<Pair<UserTalkSettingInfoEntity, Int>> = userTalkSettingWithPosition
    fun artistPosition(): MutableLiveData<Int> = artistPosition
    fun muteStatus(): MutableLiveData<Pair<Boolean, Boolean>> = muteStatus
    fun orderCancelResult(): MutableLiveData<Pair<String, Boolean>> = orderCancelResult

    /**
     * Reads the login info at call time, so each request carries the current token and id, or
     * nulls when nobody is signed in; extra pairs follow them, and in mapOf a later pair with the
     * same key wins.
     */
    private fun account(vararg more: Pair<String, Any?>) = mapOf(
        "access_token" to getUserLoginInfo()?.tokens?.access_token,
        "access_userid" to getUserLoginInfo()?.id,
        *more
    )

    fun loadMessageList(groupId: String, page: Int, pageSize: Int) {
        // The page query goes out as a JSON string, not as a map like the other requests.
        val body = JSONObject().put("groupId", groupId).put("pageNum", page).put("pageSize", pageSize)
        LogicRouter.asynExecute("BBS-根据群组ID查询对应的聊天列表", body.toString()) {
            // A non-success answer and JSON that Gson cannot parse both yield null and fall
            // through to errorMessage.
            val list = if (it.isSuccess()) runCatching { Gson().fromJson(it.data?.toString() ?: "", BBSChatMessageEntity::class.java) }.getOrNull() else null
            if (list != null) messageList.postValue(list) else errorMessage.postValue(it.data?.toString() ?: "网络不稳定")
        }
    }

    /** type "0" likes, "1" takes the like back. */
    fun setLike(id: String, type: String, position: Int) {
        LogicRouter.asynExecute("BBS-群组聊天-点赞帖子", mapOf("bbsId" to id, "type" to type)) {
            // liked comes from type alone: "0" posts true and any other type false, while success
            // tells whether the server accepted it.
            likeResult.postValue(Triple("0" == type, position, it.isSuccess()))
        }
    }

    /** The signed-in member's own settings; a group that can't be read closes its chat. */
    fun loadUserTalkSetting(userId: String, groupId: String) {
        LogicRouter.asynExecute("BBS-群组聊天-根据ID查询用户禁言状态", account("groupId" to groupId, "userId" to userId)) {
            val info = if (it.isSuccess()) runCatching { Gson().fromJson(it.data?.toString() ?: "", UserTalkSettingInfoEntity::class.java) }.getOrNull() else null
            if (info != null) userTalkSettingInfo.postValue(info) else disableChat.postValue(it.data?.toString() ?: "网络不稳定")
        }
    }

    /** Another member's settings for the creator's mute dialog; if they can't be read, that member's page opens instead. */
    fun muteUser(userId: String, groupId: String, position: Int) {
        LogicRouter.asynExecute("BBS-群组聊天-根据ID查询用户禁言状态", account("groupId" to groupId, "userId" to userId)) {
            val info = if (it.isSuccess()) runCatching { Gson().fromJson(it.data?.toString() ?: "", UserTalkSettingInfoEntity::class.java) }.getOrNull() else null
            // Both branches carry position, so the screen can act on the same row whether the
            // lookup worked or not.
            if (info != null) userTalkSettingWithPosition.postValue(Pair(info, position)) else artistPosition.postValue(position)
        }
    }

    fun setMute(mute: Boolean, userId: String, groupId: String) {
        val name = if (mute) "BBS-群组聊天-禁言指定用户" else "BBS-群组聊天-解除禁言指定用户"
        LogicRouter.asynExecute(name, account("groupId" to groupId, "userId" to userId)) {
            // Counts as done only when the call succeeds and its data reads exactly "true"; the
            // requested mute flag is echoed back either way.
            muteStatus.postValue(Pair(mute, it.isSuccess() && "true" == it.data?.toString()))
        }
    }

    /** Looks the order of a purchase post up: sub-status "9" is a cancelled order. */
    fun cancelOrder(dealId: String) {
        LogicRouter.asynExecute("BBS-群组聊天-转售类型消息-查询求购/转售订单详情", mapOf("dealId" to dealId)) {
            val order = if (it.isSuccess()) runCatching { Gson().fromJson(it.data?.toString() ?: "", CoterieChatOrderInfoEntity::class.java) }.getOrNull() else null
            // A failed call or an unparsable order leaves order null, which posts false, the same
            // as an order that is not cancelled.
            orderCancelResult.postValue(Pair(dealId, "9" == order?.orderSubStatus))
        }
    }

    /** Entering or leaving the group's page marks its posts read. */
    fun leaveGroup(groupId: String) {
        // The answer is ignored; nothing is posted on success or failure.
        LogicRouter.asynExecute("BBS-群组聊天-聊天页-已读所有消息", account("groupId" to groupId)) {}
    }
}
