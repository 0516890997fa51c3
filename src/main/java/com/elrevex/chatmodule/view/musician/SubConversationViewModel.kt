/*
 * Logs into the Tencent IM SDK, logs out, loads the conversation list and deletes a conversation,
 * and reports each outcome through LiveData fields the UI observes. Login runs in an IO coroutine:
 * the SDK is initialized, and then TUILogin reports the result into loginObs. The list and delete
 * requests go through LogicRouter.asynExecute with the current user's id and access token. Their
 * results land in chatListObs or deleteMsgObs, and failures from either go to the shared errObs.
 * Both requests return without doing anything when getUserLoginInfo yields null.
 */
package com.elrevex.chatmodule.view.musician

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
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.GenerateTestUserSig
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SubConversationViewModel : ViewModel() {

    /**
     * Shared by getMsgList and deleteMsgByID; receives the string form of the failed result's
     * data, which is "null" when data is null.
     */
    val errObs = MutableLiveData<String>()

    /**
     * Holds the success flag, an error message (empty on success) and the caller's type and
     * extraParams passed back unchanged, so the observer knows which action needed the login.
     */
    val loginObs = MutableLiveData<Triple<Boolean, String, Pair<Int, Map<String, Any>>>>()

    fun loginForChat(
        sdkAppId: Int,
        userId: String,
        userSig: String,
        config: V2TIMSDKConfig?,
        type: Int,
        extraParams: Map<String, Any>
    ) {
        // Every result is sent with postValue because it comes from this IO coroutine or from an
        // SDK callback rather than the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            V2TIMManager.getInstance().initSDK(BaseApplication.getInstance(), sdkAppId, config)
            // If initialization returns false, login is never attempted and the else branch posts
            // a failure.
            if (V2TIMManager.getInstance().initSDK(BaseApplication.getInstance(), sdkAppId, config)) {

                TUILogin.login(
                    BaseApplication.getInstance(),
                    sdkAppId,
                    userId,
                    userSig,
                    TUILoginConfig(),
                    object :
                        TUICallback() {
                        override fun onError(code: Int, desc: String?) {
                            Log.e("tencent_im_sdk", "登录失败<${code}>：${desc}")
                            // A null desc is replaced with a fixed failure message, so the message
                            // slot is never null.
                            loginObs.postValue(Triple(false, desc ?: "登录失败！", Pair(type, extraParams)))
                        }

                        override fun onSuccess() {
                            Log.e("tencent_im_sdk", "登录成功！")
                            loginObs.postValue(Triple(true, "", Pair(type, extraParams)))
                        }
                    }
                )

            } else {
                Log.e("tencent_im_sdk", "初始化失败！")
                loginObs.postValue(Triple(false, "初始化失败！", Pair(type, extraParams)))
            }
        }
    }


    /**
     * Only logs the result; no LiveData is updated, so observers are not told whether logout
     * succeeded.
     */
    fun unLogin() {
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onError(code: Int, desc: String) {
                Log.e("tencent_im_sdk", "退出登录失败！<${code}>:$desc")
            }

            override fun onSuccess() {
                Log.e("tencent_im_sdk", "退出登录成功！")
            }
        })
    }

    val chatListObs = MutableLiveData<ArrayList<ItemUserChatEntity>>()

    //获取会话列表
    fun getMsgList() {
        val userInfo = getUserLoginInfo() ?: return
        LogicRouter.asynExecute(
            "IM-音乐人主页-聊天会话-获取所有单聊会话列表", mapOf(
                "access_userid" to userInfo.id,
                "access_token" to userInfo.tokens.access_token,
            )
        ) {
            if (it.isSuccess) {
                try {
                    val gson = Gson()
                    val type = object : TypeToken<ItemChatListEntity>() {}.type
                    // Any exception from parsing or from the non-null cast goes to the catch
                    // below, which posts an empty list instead of an error.
                    val chatList = gson.fromJson(it.`data`?.toString() ?: "", type) as ItemChatListEntity
                    // The same unread total, with null treated as 0, is posted under two event
                    // names.
                    EventBus.getDefault().post(JSInterfaceEvent("update_im_unread_count", (chatList.totalCountUnReadMsg ?: 0).toString()))
                    EventBus.getDefault().post(JSInterfaceEvent("update_chat_menu_unread_count", (chatList.totalCountUnReadMsg ?: 0).toString()))
                    val finalList = ArrayList<ItemUserChatEntity>()


                    finalList.addAll(chatList.userList ?: ArrayList())

                    // linkUser entries become web items (webType true, clickUrl set) and are shown
                    // before the normal chats.
                    if ((chatList.linkUser?.size ?: 0) > 0) {
                        val schoolMsgList = ArrayList<ItemUserChatEntity>()
                        chatList.linkUser?.forEach {
                            schoolMsgList.add(
                                ItemUserChatEntity(
                                    userName = it.name,
                                    userImg = it.img,
                                    unReadMsgCount = it.unReadMsgCount,
                                    lastMsgContent = it.lastMsgContent,
                                    createTimestamp = it.createTimestamp,
                                    webType = true,
                                    clickUrl = it.url
                                )
                            )

                        }
                        // Inserting at index 0 keeps their order ahead of the user chats: userList
                        // [A, B] and linkUser [X, Y] give [X, Y, A, B].
                        finalList.addAll(0, schoolMsgList)
                    }
                    chatListObs.postValue(finalList)
                } catch (e: Exception) {
                    chatListObs.postValue(ArrayList())
                }
            } else {
                errObs.postValue("${it.`data`}")
            }
        }
    }

    val deleteMsgObs = MutableLiveData<Pair<Int, Boolean>>()

    //删除消息
    fun deleteMsgByID(userID: String, pos: Int) {
        val userInfo = getUserLoginInfo() ?: return
        LogicRouter.asynExecute(
            "IM-消息列表-根据ID删除消息", mapOf(
                "access_userid" to userInfo.id,
                "access_token" to userInfo.tokens.access_token,
                "userId" to userID
            )
        ) {
            if (it.isSuccess) {
                // Success means the data's string form is exactly "true"; any other value,
                // including null, posts false. pos is passed back so the UI knows which row to
                // remove.
                deleteMsgObs.postValue(Pair(pos, "true" == "${it.`data`}"))
            } else {
                errObs.postValue("${it.`data`}")
            }
        }
    }

}
