/*
 * Backs a circle chat screen: each public method sends one named request through
 * LogicRouter.asynExecute and posts the outcome to a LiveData, either as a result/error pair of
 * observers or as a tuple carrying a success flag and echoed arguments. Response data is turned
 * into a string and parsed with Gson, and parse exceptions go to the same failure path as failed
 * requests. The only shared state is coterieInfoObs: getChatHistory loads it for page 1 and reads
 * its group id for every later page, so page 1 must finish first.
 */
package com.elrevex.chatmodule.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.chatmodule.entity.CoterieChatMessageInfo
import com.elrevex.chatmodule.entity.CoterieChatOrderInfoEntity
import com.elrevex.chatmodule.entity.CoterieFCInfoEntity
import com.elrevex.chatmodule.entity.CoterieInfoEntity
import com.elrevex.chatmodule.entity.UserTalkSettingInfoEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

class CoterieCircleViewModel : ViewModel() {

    //圈子-根据群组ID获取对应的聊天列表
    val chatHistoryListObs = MutableLiveData<CoterieChatMessageInfo>()
    /**
     * Gets the failure text from either the circle-info step or the list request.
     */
    val chatHistoryListErrObs = MutableLiveData<String>()

    /**
     * Page 1 first fetches circle info, which also refreshes coterieInfoObs, and only then asks
     * for messages. Later pages skip that step and take the group id from coterieInfoObs, so
     * without an earlier successful page 1 they send an empty group id.
     */
    fun getChatHistory(pageIndex: Int, pageSize: Int,circleID:String="") {

        if (pageIndex == 1) {
            getCoterieInfo(circleID) {
                // A null result from a failed request or a parse error counts as empty here, so
                // the error observer gets the fallback text and no list request is made.
                if (TextUtils.isEmpty(it?.groupId)) chatHistoryListErrObs.postValue("网络不稳定")
                else getCoterieChatList(it?.groupId ?: "", pageIndex, pageSize)
            }
        } else {
            getCoterieChatList(coterieInfoObs.value?.groupId ?: "", pageIndex, pageSize)
        }
    }


    private fun getCoterieChatList(groupID: String, pageIndex: Int, pageSize: Int) {
        val paramObj = JSONObject()
        paramObj.put("groupId", groupID)
        paramObj.put("pageNum", pageIndex)
        paramObj.put("pageSize", pageSize)
        LogicRouter.asynExecute("BBS-根据群组ID查询对应的聊天列表", paramObj.toString()) {

            if (it.isSuccess()) {
                try {
                    val mType = object : TypeToken<CoterieChatMessageInfo>() {}.type
                    // Gson gives null for an empty string, so a success with null data posts null
                    // to chatHistoryListObs rather than an error.
                    val resultBean = Gson().fromJson<CoterieChatMessageInfo>(it.data?.toString() ?: "", mType)
                    chatHistoryListObs.postValue(resultBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                    chatHistoryListErrObs.postValue("数据异常")
                }
            } else {
                // On failure the response data, when present, is passed on as the error text.
                chatHistoryListErrObs.postValue(it.data?.toString() ?: "网络不稳定")
            }
        }
    }

    //帖子点赞或者点赞删除
    val loveResObs = MutableLiveData<Triple<Boolean, Int, Boolean>>()

    /**
     * Posts a Triple of (type equals "0", pos, success). The first flag comes from the argument,
     * not the response, so it is set even on failure. pos lets the caller update the matching row.
     */
    fun btnLoveOperate(id: String, type: String, pos: Int) {
        LogicRouter.asynExecute(
            "BBS-群组聊天-点赞帖子",
            mapOf("bbsId" to id, "type" to type)
        ) {
            if (it.isSuccess()) {
                try {
                    loveResObs.postValue(Triple("0" == type, pos, true))
                } catch (e: Exception) {
                    e.printStackTrace()
                    loveResObs.postValue(Triple("0" == type, pos, false))
                }
            } else loveResObs.postValue(Triple("0" == type, pos, false))
        }
    }

    //我当前的是否有禁言状态
    val currentTalkSettingInfoObs = MutableLiveData<UserTalkSettingInfoEntity>()
    /**
     * Parse failures post the fixed fallback text, while failed requests forward the response
     * data.
     */
    val currentTalkSettingErrObs = MutableLiveData<String>()

    fun queryCurrentUserTalkStatus(userID: String, groupID: String) {
        LogicRouter.asynExecute(
            "BBS-群组聊天-根据ID查询用户禁言状态",
            mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "groupId" to groupID,
                "userId" to userID
            )
        ) {
            if (it.isSuccess()) {
                try {
                    val mType = object : TypeToken<UserTalkSettingInfoEntity>() {}.type
                    val resultBean =
                        Gson().fromJson<UserTalkSettingInfoEntity>(it.data?.toString() ?: "", mType)
                    currentTalkSettingInfoObs.postValue(resultBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                    currentTalkSettingErrObs.postValue("网络不稳定")
                }
            } else {
                currentTalkSettingErrObs.postValue(it.data?.toString() ?: "网络不稳定")
            }
        }
    }

    //查询其他用户是否有禁言状态
    val userTalkSettingInfoObs = MutableLiveData<Pair<UserTalkSettingInfoEntity, Int>>()
    /**
     * Carries only the row position, so the caller learns which row failed but gets no message.
     */
    val userTalkSettingErrObs = MutableLiveData<Int>()

    /**
     * Uses the same route and parameters as queryCurrentUserTalkStatus, but echoes pos with the
     * result so that answers for several rows can each be matched to their row.
     */
    fun queryOtherUserTalkStatus(userID: String, groupID: String, pos: Int) {
        LogicRouter.asynExecute(
            "BBS-群组聊天-根据ID查询用户禁言状态",
            mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "groupId" to groupID,
                "userId" to userID
            )
        ) {
            if (it.isSuccess()) {
                try {
                    val mType = object : TypeToken<UserTalkSettingInfoEntity>() {}.type
                    val resultBean =
                        Gson().fromJson<UserTalkSettingInfoEntity>(it.data?.toString() ?: "", mType)
                    // LiveData may merge quick successive posts, so only the last pair might be
                    // delivered.
                    userTalkSettingInfoObs.postValue(Pair(resultBean, pos))

                } catch (e: Exception) {
                    e.printStackTrace()
                    userTalkSettingErrObs.postValue(pos)
                }
            } else {
                userTalkSettingErrObs.postValue(pos)
            }
        }
    }

    //禁言用户
    val enableUserTalkObs = MutableLiveData<Pair<Boolean, Boolean>>()

    /**
     * open picks the route: true sends the first request name and false the second. The result is
     * (open, ok), where ok is true only when the request succeeds and its data equals the string
     * "true". For example, a success with data "false" gives (open, false).
     */
    fun enableUserTalk(open: Boolean, userID: String, groupID: String) {
        val remoteMsg = if (open) "BBS-群组聊天-禁言指定用户" else "BBS-群组聊天-解除禁言指定用户"
        LogicRouter.asynExecute(
            remoteMsg,
            mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "groupId" to groupID,
                "userId" to userID
            )
        ) {
            if (it.isSuccess()) {
                enableUserTalkObs.postValue(Pair(open, "true" == it?.data))
            } else {
                enableUserTalkObs.postValue(Pair(open, false))
            }
        }
    }

    //已读所有消息
    fun readAllMsg(groupID: String) {
        // The empty callback ignores both success and failure, so nothing observes the result.
        LogicRouter.asynExecute(
            "BBS-群组聊天-聊天页-已读所有消息",
            mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "groupId" to groupID
            )
        ) {}
    }

    //转售类型消息-查询求购/转售订单详情
    val resaleOrderIsCancelObs = MutableLiveData<Triple<CoterieChatOrderInfoEntity?, Boolean, String>>()

    /**
     * The Triple echoes isBuy and dealId next to the parsed entity. On request or parse failure
     * the entity is null, so the observer can still tell which deal the reply belongs to.
     */
    fun queryResaleOrderIsCancel(dealId: String, isBuy: Boolean) {
        LogicRouter.asynExecute(
            "BBS-群组聊天-转售类型消息-查询求购/转售订单详情",
            mapOf("dealId" to dealId)
        ) {
            if (it.isSuccess()) {
                try {
                    val mType = object : TypeToken<CoterieChatOrderInfoEntity>() {}.type
                    val resultBean = Gson().fromJson<CoterieChatOrderInfoEntity>(it.data?.toString() ?: "", mType)
                    resaleOrderIsCancelObs.postValue(Triple(resultBean, isBuy, dealId))
                } catch (e: Exception) {
                    e.printStackTrace()
                    resaleOrderIsCancelObs.postValue(Triple(null, isBuy, dealId))
                }
            } else {
                resaleOrderIsCancelObs.postValue(Triple(null, isBuy, dealId))
            }
        }
    }

    //圈子信息
    val coterieInfoObs = MutableLiveData<CoterieInfoEntity>()

    /**
     * Posts to coterieInfoObs and then calls back with the same entity. On failure only the
     * callback runs, with null, and any earlier coterieInfoObs value is left in place.
     */
    private fun getCoterieInfo(circleID: String, callBack: (cb: CoterieInfoEntity?) -> Unit) {
        val paramsMap = hashMapOf(
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id
        )
        // With an empty circleID the request carries only the login fields.
        if (!TextUtils.isEmpty(circleID)) {
            paramsMap["groupId"] = circleID
        }
        LogicRouter.asynExecute("IM-工作台圈子-获取圈子信息", paramsMap) {
            if (it.isSuccess()) {
                try {
                    val mType = object : TypeToken<CoterieInfoEntity>() {}.type
                    val coterieInfoEntity = Gson().fromJson<CoterieInfoEntity>(it.data?.toString() ?: "", mType)
                    // postValue delivers later on the main thread, but the callback runs right
                    // away, so code in the callback may still read the old coterieInfoObs value.
                    coterieInfoObs.postValue(coterieInfoEntity)
                    callBack.invoke(coterieInfoEntity)
                } catch (e: Exception) {
                    e.printStackTrace()
                    callBack.invoke(null)
                }
            } else {
                callBack.invoke(null)
            }
        }
    }

    //查询当前用户 忽略 的用户
    val fcInfoObs = MutableLiveData<CoterieFCInfoEntity?>()
    /**
     * Every outcome posts to fcInfoObs: the parsed entity on success, or null for a failed request
     * or a parse exception. The exception is not logged here.
     */
    fun getFcInfo(queryUserID: String) {
        LogicRouter.asynExecute(
            "IM-工作台圈子-获取封藏信息",
            mapOf(
                "access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "currentUserId" to queryUserID
            )
        ) {
            if (it.isSuccess()) {
                try {
                    val mType = object : TypeToken<CoterieFCInfoEntity>() {}.type
                    val coterieInfoEntity = Gson().fromJson<CoterieFCInfoEntity>(it.data?.toString() ?: "", mType)
                    fcInfoObs.postValue(coterieInfoEntity)
                } catch (e: Exception) {
                    fcInfoObs.postValue(null)
                }
            } else {
                fcInfoObs.postValue(null)
            }
        }
    }
}
