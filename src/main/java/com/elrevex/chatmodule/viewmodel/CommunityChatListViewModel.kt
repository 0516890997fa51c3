/*
 * Drives the community chat list through LogicRouter commands for login, fetching the user chat
 * list and deleting a conversation by user ID. Each callback posts its result to one LiveData
 * field. The list and delete calls first read the stored login info and return without posting
 * anything when there is none.
 */
package com.elrevex.chatmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.chatmodule.entity.ItemChatListEntity
import com.elrevex.chatmodule.entity.ItemUserChatEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.utils.GsonUtils

class CommunityChatListViewModel:ViewModel() {//社区

    val errObs=MutableLiveData<String>()
    /**
     * On success the caller's type and params are echoed back unchanged, so the observer knows
     * which action triggered the login.
     */
    val loginObs=MutableLiveData<Pair<Int,Map<String,Any>>>()
    val chatListObs=MutableLiveData<ArrayList<ItemUserChatEntity>>()
    val deleteMsgObs=MutableLiveData<Pair<Int,Boolean>>()

    fun loginForChat(type:Int,params:Map<String,Any>){
        LogicRouter.asynExecute("腾讯IM SDK登录"){
            if(it.isSuccess){
                loginObs.postValue(Pair(type,params))
            }else{
                errObs.postValue(it.data?.toString() ?:"")
            }
        }
    }

    fun getMsgList(){
        val userInfo=getUserLoginInfo() ?: return
        LogicRouter.asynExecute("国际版-获取音乐人聊天列表",mapOf("access_userid" to userInfo.id,"access_token" to userInfo.tokens.access_token)){
            if(it.isSuccess){
                // Parse failures, a null entity and router failures all post an empty list, so
                // observers never get an error for this request.
                chatListObs.postValue(try {
                    val entity=GsonUtils.mInstance.toObject(it.data?.toString()?:"",ItemChatListEntity::class.java)
                    entity?.userList ?: ArrayList()
                }catch (e:Exception){
                    ArrayList()
                })
            }else{
                chatListObs.postValue(ArrayList())
            }
        }
    }

    fun deleteMsgByID(userID:String,pos:Int){
        val userInfo=getUserLoginInfo() ?: return
        LogicRouter.asynExecute("IM-消息列表-根据ID删除消息",mapOf(Pair("access_userid",userInfo.id),Pair("access_token",userInfo.tokens.access_token),Pair("userId",userID))){
            if(it.isSuccess){
                // Success counts only when the payload's string form is exactly "true"; a null
                // payload becomes "null" and yields false.
                deleteMsgObs.postValue(Pair(pos,"true" == it.data.toString()))
            }else{
                errObs.postValue(it.data.toString())
            }
        }
    }

}
