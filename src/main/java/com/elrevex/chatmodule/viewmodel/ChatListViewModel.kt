/*
 * Wraps IM SDK login, logout, conversation listing and deletion behind LiveData fields that a
 * screen observes. loginForChat initialises the SDK on an IO coroutine and then logs in, reporting
 * a success flag plus message on loginObs. getChatList asks LogicRouter for the prepared list.
 * Every result is posted from callback threads with postValue, so observers receive it on the main
 * thread, and only the latest pending value survives when several are posted before dispatch.
 */
package com.elrevex.chatmodule.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.chatmodule.entity.TIMConversation
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig
import com.valmelio.businessmudule.entity.ItemIMChannelGroup
import com.valmelio.businessmudule.utils.GenerateTestUserSig
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ChatListViewModel:ViewModel() {

    val errorMsgObs=MutableLiveData<String>()
    val loginObs=MutableLiveData<Pair<Boolean,String>>()
    /**
     * Holds conversations, channel groups and an Int in the order the router delivers them; either
     * list may be null.
     */
    val chatListObs=MutableLiveData<Triple<ArrayList<TIMConversation>?,ArrayList<ItemIMChannelGroup>?,Int>>()
    val deleteConversationObs=MutableLiveData<Triple<Boolean,String,Int>>()

    fun loginForChat(sdkAppId:Int,userId:String,userSig:String,config: V2TIMSDKConfig?){
        GlobalScope.launch(Dispatchers.IO) {
            V2TIMManager.getInstance().initSDK(BaseApplication.getInstance(), sdkAppId, config)
            val isSuccess = V2TIMManager.getInstance().initSDK(BaseApplication.getInstance(), sdkAppId, config)
            // Login is attempted only after initialisation returns true; otherwise the failure is
            // posted directly and TUILogin is never called.
            if (isSuccess) {
                TUILogin.login(BaseApplication.getInstance(),sdkAppId,userId,userSig,TUILoginConfig(),object :
                    TUICallback() {
                    override fun onSuccess() {
                        Log.e("tencent_im_sdk", "登录成功！")
                        loginObs.postValue(Pair(true, ""))
                    }

                    override fun onError(p0: Int, p1: String?) {
                        Log.e("tencent_im_sdk", "登录失败<${p0}>：${p1}")
                        // A null error description falls back to a fixed failure text, so
                        // observers always get a non-null message.
                        loginObs.postValue(Pair(false, p1 ?: "登录失败！"))
                    }

                })
            } else {
                Log.e("tencent_im_sdk", "初始化失败！")
                loginObs.postValue(Pair(false, "初始化失败！"))
            }
        }
    }

    fun unLogin(){
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                Log.e("tencent_im_sdk","退出登录成功！")
            }

            override fun onError(code: Int, desc: String) {
                Log.e("tencent_im_sdk","退出登录失败！<${code}>:${desc}")
            }
        })
    }

    fun getChatList(){
        Log.e("xiang","请求列表~~~~~~~")
        LogicRouter.asynExecute("IM - 获取最终显示的消息回话列表"){
            if(it.isSuccess){
                try {
                    // Because of type erasure this cast checks only that data is a Triple; a
                    // payload that is not a Triple throws ClassCastException, which the catch
                    // turns into the error message, while wrong element types surface only when
                    // read later.
                    chatListObs.postValue(it.data as Triple<ArrayList<TIMConversation>?, ArrayList<ItemIMChannelGroup>?, Int>)
                }catch (e:Exception){
                    e.printStackTrace()
                    errorMsgObs.postValue("获取消息列表失败！")
                }
            }else{
                errorMsgObs.postValue("获取消息列表失败！")
            }
        }
    }

    fun deleteConversation(conversationID:String,pos:Int){
        V2TIMManager.getConversationManager().deleteConversation(conversationID,object : V2TIMCallback {
            override fun onSuccess() {
                // pos is echoed back unchanged on both success and failure, so the observer can
                // update the row it belongs to.
                deleteConversationObs.postValue(Triple(true,"删除成功！",pos))
            }
            override fun onError(code: Int, desc: String?) {
                deleteConversationObs.postValue(Triple(false,desc?:"删除失败！",pos))
            }
        })
    }
}
