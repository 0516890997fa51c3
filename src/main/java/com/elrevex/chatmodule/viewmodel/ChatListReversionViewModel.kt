package com.elrevex.chatmodule.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.chatmodule.entity.ItemChatListEntity
import com.elrevex.chatmodule.entity.ItemSpecialChatEntity
import com.elrevex.chatmodule.entity.TopChannelListEntity
import com.luck.picture.lib.utils.ValueOf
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
import org.json.JSONObject
import java.lang.reflect.Type

class ChatListReversionViewModel : ViewModel() {

    private var errorMsg = MutableLiveData<String?>()
    private var chatListObs = MutableLiveData<ItemChatListEntity?>()//消息列表接口
    private var loginObs = MutableLiveData<Pair<Boolean, String>>()//登录腾讯云
    private var deleteMsgObs = MutableLiveData<Pair<Int, Boolean>>()//根据ID删除消息列表用户
    private var deleteFansGroupObs = MutableLiveData<Pair<Int, Boolean>>()//根据ID删除粉丝群会话
    private var totalUnReadCountObs = MutableLiveData<Int?>()//获取消息列表接口总未读数

    private var supportDataList = MutableLiveData<TopChannelListEntity>()//我订阅的创作者列表
    private var supportDataListErrorObs = MutableLiveData<String?>()//我订阅的创作者列表失败信息
    private var focusOnDataList = MutableLiveData<TopChannelListEntity>()//我关注的创作者列表
    private var focusOnDataListErrorObs = MutableLiveData<String?>()//我关注的创作者列表失败信息
    private var historyDataList = MutableLiveData<TopChannelListEntity>()//我浏览的创作者列表
    private var historyDataListErrorObs = MutableLiveData<String?>()//我浏览的创作者列表失败信息

    //更多订阅关注历史数据
    private var morePartListObs = MutableLiveData<TopChannelListEntity>()//分页加载的订阅/关注/浏览创作者列表
    private var morePartErrorObs = MutableLiveData<String?>()//分页加载的订阅/关注/浏览创作者列表失败信息


    fun loginForChat(sdkAppId: Int, userId: String, userSig: String, config: V2TIMSDKConfig?) {
        GlobalScope.launch(Dispatchers.IO) {
            V2TIMManager.getInstance().initSDK(
                BaseApplication.getInstance(), sdkAppId, config
            )
            val v2TIMManager = V2TIMManager.getInstance().initSDK(
                BaseApplication.getInstance(), sdkAppId, config
            )
            if (v2TIMManager) {
                TUILogin.login(BaseApplication.getInstance(),
                    sdkAppId,
                    userId,
                    userSig,
                    TUILoginConfig(),
                    object : TUICallback() {
                        override fun onError(errorCode: Int, errorMessage: String?) {
                            Log.e("tencent_im_sdk", "登录失败<${errorCode}>：$errorMessage")
                            loginObs.postValue(Pair(false, errorMessage ?: "登录失败！"))
                        }

                        override fun onSuccess() {
                            Log.e("tencent_im_sdk", "登录成功！")
                            loginObs.postValue(Pair(true, ""))
                        }
                    })
            } else {
                Log.e("tencent_im_sdk", "初始化失败！")
                loginObs.postValue(Pair(false, "初始化失败！"))
            }
        }
    }

    fun unLogin() {
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
                override fun onError(code: Int, desc: String) {
                    Log.e("tencent_im_sdk", "退出登录失败！<$code>:$desc")
                }

                override fun onSuccess() {
                    Log.e("tencent_im_sdk", "退出登录成功！")
                }
            })
    }

    fun getMsgList() {
        val userInfo = getUserLoginInfo() ?: return
        val thisModel = this
        LogicRouter.asynExecute("IM-消息列表-查询接口完整的消息列表", mapOf(
            Pair("access_userid", userInfo.id),
            Pair("access_token", userInfo.tokens.access_token),
        )) {
            if (it.isSuccess()) {
                val type: Type =
                    object : TypeToken<ItemChatListEntity>() {}.type
                val gson = Gson()
                val data = it.data?.toString() ?: ""
                val dataList: ItemChatListEntity = gson.fromJson<ItemChatListEntity>(data, type) ?: run {
                    thisModel.chatListObs.postValue(null)
                    return@asynExecute
                }
                //将 myGroupFans、specialList、myFansList 合并到 specialList
                val temp = ArrayList<ItemSpecialChatEntity>()
                temp.addAll(dataList.myGroupFans ?: arrayListOf())
                temp.addAll(dataList.specialList ?: arrayListOf())
                temp.addAll(dataList.myFansList ?: arrayListOf())
                dataList.specialList = temp
                thisModel.chatListObs.postValue(dataList)
            } else {
                thisModel.errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun getTotalChatUnReadCount() {
        val userInfo = getUserLoginInfo() ?: return
        val thisModel = this
        LogicRouter.asynExecute("IM-消息列表-获取消息总未读数", mapOf(
            Pair("access_userid", userInfo.id),
            Pair("access_token", userInfo.tokens.access_token),
        )) {
            if (it.isSuccess()) {
                try {
                    val count = ValueOf.toInt(it.data.toString())
                    thisModel.totalUnReadCountObs.postValue(count)
                } catch (e: Exception) {
                    thisModel.totalUnReadCountObs.postValue(0)
                }
            } else {
                thisModel.totalUnReadCountObs.postValue(0)
            }
        }
    }

    fun deleteMsgByID(userID: String, pos: Int) {
        val userInfo = getUserLoginInfo() ?: return
        val thisModel = this
        LogicRouter.asynExecute("IM-消息列表-根据ID删除消息", mapOf(
            Pair("access_userid", userInfo.id),
            Pair("access_token", userInfo.tokens.access_token),
            Pair("userId", userID),//被删除消息列表的人的id
        )) {
            if (it.isSuccess()) {
                val status = "true" == it.data.toString()
                thisModel.deleteMsgObs.postValue(Pair(pos, status))
            } else {
                thisModel.errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun deleteFansGroup(groupId: String, pos: Int) {
        val userInfo = getUserLoginInfo() ?: return
        val thisModel = this
        LogicRouter.asynExecute("IM-消息列表-根据ID删除粉丝群会话", mapOf(
            Pair("access_userid", userInfo.id),
            Pair("access_token", userInfo.tokens.access_token),
            Pair("groupId", groupId),//被删除会话ID
            Pair("disPlayStatus", "2"),
        )) {
            if (it.isSuccess()) {
                val status = "true" == it.data.toString()
                thisModel.deleteFansGroupObs.postValue(Pair(pos, status))
            } else {
                thisModel.errorMsg.postValue(it.data.toString())
            }
        }
    }

    fun getMySupportList(pageNum: Int, pageSize: Int) {
        val thisModel = this
        LogicRouter.asynExecute(
            "创作者主页-顶部-我订阅的创作者列表", mapOf(
                Pair("pageNum", pageNum.toString()),
                Pair("pageSize", pageSize.toString())
            )
        ) {
            if (it.isSuccess()) {
                val type: Type =
                    object : TypeToken<TopChannelListEntity>() {}.type
                val gson = Gson()
                val data = it.data?.toString() ?: ""
                val entity: TopChannelListEntity = gson.fromJson(data, type)
                thisModel.supportDataList.postValue(entity)
            } else {
                thisModel.supportDataListErrorObs.postValue(it.data.toString())
            }
        }
    }

    fun getMyFocusOnList(pageNum: Int, pageSize: Int) {
        val param = JSONObject()
        param.put("pageNum", pageNum)
        param.put("pageSize", pageSize)
        val thisModel = this
        LogicRouter.asynExecute("关注-创作者-我关注的创作者列表", param.toString()) {
            if (it.isSuccess()) {
                val type: Type =
                    object : TypeToken<TopChannelListEntity>() {}.type
                val gson = Gson()
                val data = it.data?.toString() ?: ""
                val entity: TopChannelListEntity = gson.fromJson(data, type)
                thisModel.focusOnDataList.postValue(entity)
            } else {
                thisModel.focusOnDataListErrorObs.postValue(it.data.toString())
            }
        }
    }

    fun getLookHistoryList(pageNum: Int, pageSize: Int) {
        val thisModel = this
        LogicRouter.asynExecute(
            "创作者主页-顶部-我浏览的创作者列表", mapOf(
                Pair("pageNum", pageNum.toString()),
                Pair("pageSize", pageSize.toString())
            )
        ) {
            if (it.isSuccess()) {
                val type: Type =
                    object : TypeToken<TopChannelListEntity>() {}.type
                val gson = Gson()
                val data = it.data?.toString() ?: ""
                val entity: TopChannelListEntity = gson.fromJson(data, type)
                thisModel.historyDataList.postValue(entity)
            } else {
                thisModel.historyDataListErrorObs.postValue(it.data.toString())
            }
        }
    }

    fun getPartMySupportList(pageNum: Int, pageSize: Int) {
        val thisModel = this
        LogicRouter.asynExecute(
            "创作者主页-顶部-我订阅的创作者列表", mapOf(
                Pair("pageNum", pageNum.toString()),
                Pair("pageSize", pageSize.toString())
            )
        ) {
            if (it.isSuccess()) {
                val type: Type =
                    object : TypeToken<TopChannelListEntity>() {}.type
                val gson = Gson()
                val data = it.data?.toString() ?: ""
                val entity: TopChannelListEntity = gson.fromJson(data, type)
                thisModel.morePartListObs.postValue(entity)
            } else {
                thisModel.morePartErrorObs.postValue(it.data.toString())
            }
        }
    }

    fun getPartMyFocusOnList(pageNum: Int, pageSize: Int) {
        val param = JSONObject()
        param.put("pageNum", pageNum)
        param.put("pageSize", pageSize)
        val thisModel = this
        LogicRouter.asynExecute("关注-创作者-我关注的创作者列表", param.toString()) {
            if (it.isSuccess()) {
                val type: Type =
                    object : TypeToken<TopChannelListEntity>() {}.type
                val gson = Gson()
                val data = it.data?.toString() ?: ""
                val entity: TopChannelListEntity = gson.fromJson(data, type)
                thisModel.morePartListObs.postValue(entity)
            } else {
                thisModel.morePartErrorObs.postValue(it.data.toString())
            }
        }
    }

    fun getPartLookHistoryList(pageNum: Int, pageSize: Int) {
        val thisModel = this
        LogicRouter.asynExecute(
            "创作者主页-顶部-我浏览的创作者列表", mapOf(
                Pair("pageNum", pageNum.toString()),
                Pair("pageSize", pageSize.toString())
            )
        ) {
            if (it.isSuccess()) {
                val type: Type =
                    object : TypeToken<TopChannelListEntity>() {}.type
                val gson = Gson()
                val data = it.data?.toString() ?: ""
                val entity: TopChannelListEntity = gson.fromJson(data, type)
                thisModel.morePartListObs.postValue(entity)
            } else {
                thisModel.morePartErrorObs.postValue(it.data.toString())
            }
        }
    }

    fun errorMsg(): MutableLiveData<String?> = errorMsg

    fun chatListObs(): MutableLiveData<ItemChatListEntity?> = chatListObs

    fun loginObs(): MutableLiveData<Pair<Boolean, String>> = loginObs

    fun deleteMsgObs(): MutableLiveData<Pair<Int, Boolean>> = deleteMsgObs

    fun deleteFansGroupObs(): MutableLiveData<Pair<Int, Boolean>> = deleteFansGroupObs

    fun totalUnReadCountObs(): MutableLiveData<Int?> = totalUnReadCountObs

    fun supportDataList(): MutableLiveData<TopChannelListEntity> = supportDataList

    fun supportDataListErrorObs(): MutableLiveData<String?> = supportDataListErrorObs

    fun focusOnDataList(): MutableLiveData<TopChannelListEntity> = focusOnDataList

    fun focusOnDataListErrorObs(): MutableLiveData<String?> = focusOnDataListErrorObs

    fun historyDataList(): MutableLiveData<TopChannelListEntity> = historyDataList

    fun historyDataListErrorObs(): MutableLiveData<String?> = historyDataListErrorObs

    fun morePartListObs(): MutableLiveData<TopChannelListEntity> = morePartListObs

    fun morePartErrorObs(): MutableLiveData<String?> = morePartErrorObs

}
