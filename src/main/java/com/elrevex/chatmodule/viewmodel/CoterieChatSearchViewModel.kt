/*
 * Runs two flows for the chat search screen. loginForChat initializes the IM SDK and logs in on a
 * background coroutine. It posts the result with the caller's type and extraParams echoed back, so
 * the observer can resume whatever action needed the login. getMsgList asks LogicRouter for every
 * one-to-one conversation, parses the JSON into ItemChatListEntity, and posts only the users whose
 * name matches the keyword. Both results arrive through postValue because they are produced off
 * the main thread.
 */
package com.elrevex.chatmodule.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.chatmodule.entity.ItemChatListEntity
import com.elrevex.chatmodule.entity.ItemUserChatEntity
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
 * 工作台-聊天搜索：按昵称筛选单聊会话；进入聊天前的 IM 登录
 */
class CoterieChatSearchViewModel : ViewModel() {
    //登录结果：是否成功、失败信息、调用方的操作类型与参数
    private val loginObs = MutableLiveData<Triple<Boolean, String, Pair<Int, Map<String, Any?>>>>()
    /**
     * Always receives a list, possibly empty, whenever a fetch completes.
     */
    private val chatListObs = MutableLiveData<ArrayList<ItemUserChatEntity>>()

    fun loginObs() = loginObs
    fun chatListObs() = chatListObs

    fun loginForChat(sdkAppId: Int, userId: String, userSig: String, config: V2TIMSDKConfig?, type: Int,
                     extraParams: Map<String, Any?>) {
        // Launched in GlobalScope rather than viewModelScope, so the work is not cancelled when
        // the ViewModel is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            // If initialization returns false, login is never tried and a failure with the
            // initialization message is posted.
            if (V2TIMManager.getInstance().initSDK(BaseApplication.getInstance(), sdkAppId, config)) {
                TUILogin.login(BaseApplication.getInstance(), sdkAppId, userId, userSig, TUILoginConfig(),
                    object : TUICallback() {
                        override fun onError(errorCode: Int, errorMessage: String?) {
                            Log.e("tencent_im_sdk", "登录失败<${errorCode}>：$errorMessage")
                            // A null error message is replaced by a default text, so observers
                            // always get a non-null string.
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

    /**
     * 会话列表中昵称含有 [keyword] 的单聊；空关键字为全部
     */
    fun getMsgList(keyword: String) {
        // Without a logged-in user nothing is requested or posted, so observers keep their
        // previous list.
        val userInfo = getUserLoginInfo() ?: return
        LogicRouter.asynExecute("IM-音乐人主页-聊天会话-获取所有单聊会话列表", mapOf(
            "access_userid" to userInfo.id,
            "access_token" to userInfo.tokens.access_token,
        )) {
            // Posted even on failure or parse error, so a failed search shows an empty list rather
            // than stale results.
            val result = ArrayList<ItemUserChatEntity>()
            if (it.isSuccess) {
                try {
                    val type = object : TypeToken<ItemChatListEntity>() {}.type
                    // Null data becomes an empty string, for which Gson returns null, and the safe
                    // call below then leaves the result empty.
                    val chatList = Gson().fromJson<ItemChatListEntity>(it.data?.toString() ?: "", type)
                    // An empty keyword keeps every user. Otherwise the match ignores case, so "an"
                    // keeps "Anna", and users with a null name are dropped.
                    chatList?.userList?.filterTo(result) { item ->
                        TextUtils.isEmpty(keyword) || item.userName?.contains(keyword, true) == true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            chatListObs.postValue(result)
        }
    }
}
