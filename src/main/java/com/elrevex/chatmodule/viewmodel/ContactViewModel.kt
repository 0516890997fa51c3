/*
 * Loads the contact tree and recommended channels through LogicRouter, parses each JSON payload
 * with Gson, and logs into the IM SDK. Results and failures are posted to LiveData fields. The
 * login flag uses android.util.Pair, so observers read its first and second fields rather than
 * those of a Kotlin Pair.
 */
package com.elrevex.chatmodule.viewmodel

import android.content.Context
import android.util.Log
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.chatmodule.entity.ChannelListEntity
import com.elrevex.chatmodule.entity.ContactRootNode
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig
import com.valmelio.businessmudule.utils.GenerateTestUserSig
import com.valmelio.logicroutermodule.LogicRouter

@Suppress("UNCHECKED_CAST")
class ContactViewModel: ViewModel() {

    val errorMsg=MutableLiveData<String>()
    val contactInfoObs=MutableLiveData<ArrayList<ContactRootNode>>()
    val channelInfoObs=MutableLiveData<ArrayList<ChannelListEntity>>()
    var loginObs=MutableLiveData<Pair<Boolean,String>>()//登录IM成功失败

    fun requestContactInfo(userID:String,token:String){
        // The same user ID is sent both as access_userid and as userId.
        LogicRouter.asynExecute("通讯录-获取通讯录列表",mapOf("access_userid" to userID,"access_token" to token,"userId" to userID)){
            if(it.isSuccess){
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds ContactRootNode objects instead of generic maps.
                val mutableType = object : TypeToken<ArrayList<ContactRootNode>>() {}.type
                contactInfoObs.postValue(Gson().fromJson<ArrayList<ContactRootNode>?>(it.data?.toString() ?:"",mutableType))
            }else{
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun getChannelList(userID:String){
        LogicRouter.asynExecute("创作者-通讯录-获取推荐频道列表信息",mapOf("userId" to userID)){
            if(it.isSuccess){
                val mutableType = object : TypeToken<ArrayList<ChannelListEntity>>() {}.type
                channelInfoObs.postValue(Gson().fromJson<ArrayList<ChannelListEntity>?>(it.data?.toString() ?:"",mutableType))
            }else{
                errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun loginIM(context: Context?,userId:String?,sdkAppId:Int,config: V2TIMSDKConfig?){
        // Initialisation uses the sdkAppId argument, while login takes both the app ID and the
        // user signature from GenerateTestUserSig; a null userId becomes an empty string for both.
        if(V2TIMManager.getInstance().initSDK(context,sdkAppId,config)){
            TUILogin.login(context!!,GenerateTestUserSig.getSDKAppID(),userId ?: "",GenerateTestUserSig.genTestUserSig(userId ?: ""),TUILoginConfig(),object : TUICallback(){
                override fun onSuccess() {
                    Log.e("tencent_im_sdk", "登录成功！")
                    loginObs.postValue(Pair(true, ""))
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    Log.e("tencent_im_sdk", "登录失败<${errorCode}>：${errorMessage}")
                    loginObs.postValue(Pair(false, errorMessage))
                }
            })
        }else{
            Log.e("tencent_im_sdk", "初始化失败！")
            loginObs.postValue(Pair(false, "初始化失败！"))
        }
    }

    fun unLogin(){
        // This releases the SDK through unInitSDK without calling logout first; a later loginIM
        // initialises it again before logging in.
        V2TIMManager.getInstance().unInitSDK()
    }


}
