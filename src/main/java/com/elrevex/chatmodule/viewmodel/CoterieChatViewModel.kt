/*
 * Keeps the chat screen's IM results in LiveData holders that pages observe through the getter
 * functions, and publishes every result with postValue so that SDK and router callbacks can report
 * from any thread. loginForChat initialises the SDK before logging in, and hands the caller's type
 * and extraParams back in loginObs so the observer knows which action to resume. getMsgList and
 * deleteMsgByID first read the stored login info and return silently when there is none. Otherwise
 * they run a LogicRouter command and send success to the list, unread or delete holders, and
 * failure text to errObs.
 */
package com.elrevex.chatmodule.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.chatmodule.entity.ItemChatListEntity
import com.elrevex.chatmodule.entity.ItemUserChatEntity
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 工作台-聊天：IM 登录、单聊会话列表（含总未读数）与删除会话
 */
class CoterieChatViewModel : ViewModel() {
    /**
     * Receives the router's failure data as text from getMsgList and deleteMsgByID.
     */
    private val errObs = MutableLiveData<String>()
    //登录结果：是否成功、失败信息、调用方的操作类型与参数
    private val loginObs = MutableLiveData<Triple<Boolean, String, Pair<Int, Map<String, Any?>>>>()
    private val chatListObs = MutableLiveData<ArrayList<ItemUserChatEntity>>()
    /**
     * First is the position passed to deleteMsgByID, second whether the router's data read as the
     * string true.
     */
    private val deleteMsgObs = MutableLiveData<Pair<Int, Boolean>>()
    private val totalUnReadCountObs = MutableLiveData<Int>()

    /**
     * The getters return the mutable holders themselves, not read-only views.
     */
    fun errObs() = errObs
    fun loginObs() = loginObs
    fun chatListObs() = chatListObs
    fun deleteMsgObs() = deleteMsgObs
    fun totalUnReadCountObs() = totalUnReadCountObs

    fun loginForChat(sdkAppId: Int, userId: String, userSig: String, config: V2TIMSDKConfig?, type: Int,
                     extraParams: Map<String, Any?>) {
        GlobalScope.launch(Dispatchers.IO) {
            // Login is only tried when initSDK returns true; otherwise the caller gets a failure
            // with the initialisation message.
            if (V2TIMManager.getInstance().initSDK(BaseApplication.getInstance(), sdkAppId, config)) {
                TUILogin.login(BaseApplication.getInstance(), sdkAppId, userId, userSig, TUILoginConfig(),
                    object : TUICallback() {
                        override fun onError(errorCode: Int, errorMessage: String?) {
                            Log.e("tencent_im_sdk", "登录失败<${errorCode}>：$errorMessage")
                            // A null error message falls back to a generic text, so the Triple's
                            // String is never null.
                            loginObs.postValue(Triple(false, errorMessage ?: "登录失败！", Pair(type, extraParams)))
                        }

                        override fun onSuccess() {
                            loginObs.postValue(Triple(true, "", Pair(type, extraParams)))
                        }
                    })
            } else {
                loginObs.postValue(Triple(false, "初始化失败！", Pair(type, extraParams)))
            }
        }
    }

    fun unLogin() {
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onError(code: Int, desc: String?) {
                Log.e("tencent_im_sdk", "退出登录失败！<$code>:$desc")
            }

            override fun onSuccess() {}
        })
    }

    //获取会话列表
    fun getMsgList() {
        val userInfo = getUserLoginInfo() ?: return
        LogicRouter.asynExecute("IM-音乐人主页-聊天会话-获取所有单聊会话列表", mapOf(
            "access_userid" to userInfo.id,
            "access_token" to userInfo.tokens.access_token,
        )) {
            if (it.isSuccess) {
                try {
                    val type = object : TypeToken<ItemChatListEntity>() {}.type
                    val chatList = Gson().fromJson<ItemChatListEntity>(it.data?.toString() ?: "", type)
                    // If parsing yields null, the count posts 0 and the list an empty ArrayList,
                    // which clears the badge and the rows.
                    totalUnReadCountObs.postValue(chatList?.totalCountUnReadMsg ?: 0)
                    chatListObs.postValue(chatList?.userList ?: ArrayList())
                } catch (e: Exception) {
                    // A parse exception posts an empty list but leaves the unread count as it was.
                    chatListObs.postValue(ArrayList())
                }
            } else {
                errObs.postValue(it.data.toString())
            }
        }
    }

    //删除会话
    fun deleteMsgByID(userID: String, pos: Int) {
        val userInfo = getUserLoginInfo() ?: return
        LogicRouter.asynExecute("IM-消息列表-根据ID删除消息", mapOf(
            "access_userid" to userInfo.id,
            "access_token" to userInfo.tokens.access_token,
            "userId" to userID
        )) {
            if (it.isSuccess) {
                // The position comes back with the flag so the page can drop that row; any data
                // whose string form is not exactly true, such as false or null, counts as not
                // deleted.
                deleteMsgObs.postValue(Pair(pos, "true" == it.data.toString()))
            } else {
                errObs.postValue(it.data.toString())
            }
        }
    }
}
