/*
 * Builds a channel's subscriber list and fills each subscriber in from the matching IM
 * conversation. run starts a thread that calls getAllList, which zips two Observables: one wraps
 * the IM SDK conversation fetch, and one wraps a router call for subscribers, picked by
 * isSubscribeAlbum. When both have emitted, the pair arrives on the Android main thread. Each
 * subscriber whose userId matches a conversation's userID gets that conversation's last message
 * text, timestamp and unread count. When listType is 0 the list is sorted newest first, and the
 * result is always marked with code 4. setParams must run before run, since every fetch reads the
 * fields it sets.
 */
package com.elrevex.chatmodule.logic

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.chatmodule.entity.ItemSubscribeEntity
import com.elrevex.chatmodule.entity.SubscribeInfoEntity
import com.elrevex.chatmodule.utils.getMsgTypeStr
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.annotation.Logic
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

@Logic("IM - 根据频道ID获取下面的订阅者列表")
class GetSubscribeListByIDLogic : BaseAsynLogic() {

    /**
     * listType is also sent as the type parameter in both subscriber requests, not only used for
     * the local sort.
     */
    var listType = 0 //为0时在客户端按最后消息时间倒序排序
    private var specialId = ""
    private var isAsc = false
    private var isSubscribeAlbum = false

    /**
     * Missing or wrongly typed entries fall back to defaults; for example, a listType stored as a
     * Long or String becomes 0 because the safe cast fails.
     */
    override fun setParams(params: MutableMap<Any, Any>) {
        this.listType = params["listType"] as? Int ?: 0
        this.specialId = params["specialId"]?.toString() ?: ""
        this.isAsc = params["isAsc"] as? Boolean ?: false
        this.isSubscribeAlbum = params["isSubscribeAlbum"] as? Boolean ?: false
    }

    override fun run() {
        Thread {
            getAllList {
                // If either list is empty, nothing is merged or sorted, and the subscriber list is
                // delivered as it is, possibly empty.
                if (it.first.size != 0 && it.second.size != 0) {
                    //用对应会话的最后消息、时间和未读数填充订阅者
                    it.second.forEachIndexed { index, itemSubscribeEntity ->
                        for (conversation in it.first) {
                            // The inner loop does not stop at the first match, so if two
                            // conversations share a userID, the later one's values win.
                            if (itemSubscribeEntity.userId == conversation.userID) {
                                it.second[index].msgContent = conversation.lastMessage?.getMsgTypeStr() ?: "暂无消息~"
                                // The SDK timestamp in seconds is turned into milliseconds, so
                                // 1700000000 becomes 1700000000000. With no last message it
                                // becomes 0, which puts that subscriber last in the descending
                                // sort below.
                                it.second[index].subTimeStamp = (conversation.lastMessage?.timestamp ?: 0L) * 1000
                                it.second[index].unreadNum = conversation.unreadCount.toString()
                            }
                        }
                    }
                    if (listType == 0) {
                        it.second.also { itItem ->
                            if (itItem.size > 1) {
                                // compareValues takes o2 first, which gives descending order, so
                                // the latest message comes first.
                                itItem.sortWith { o1, o2 ->
                                    compareValues(o2.subTimeStamp, o1.subTimeStamp)
                                }
                            }
                        }
                    }

                    markResult(4, it.second)
                } else {
                    markResult(4, it.second)
                }
            }
            
        }.start()
    }


    /**
     * When no user is logged in, an empty pair is returned at once and neither request is made.
     */
    private fun getAllList(callback: (Pair<ArrayList<V2TIMConversation>, ArrayList<ItemSubscribeEntity>>) -> Unit) {
        if (getUserLoginInfo() == null) {
            callback.invoke(Pair(ArrayList(), ArrayList()))
            return
        }

        // Each create block only calls onNext and never onComplete, so zip emits exactly one pair
        // after both sources have emitted once.
        val obsA = Observable.create<ArrayList<V2TIMConversation>> { obs ->
            getIMConversationList {
                obs.onNext(it)
            }
        }
        val obsB = Observable.create<ArrayList<ItemSubscribeEntity>> { obs ->
            getSubscribeUserList(specialId, listType, isAsc) {
                obs.onNext(it)
            }
        }

        // subscribeOn runs both create blocks, and so starts both fetches, on an IO thread.
        // observeOn hands the callback to the main thread, so the merge, sort and markResult run
        // there. An error in either source gives an empty pair.
        Observable.zip(obsA, obsB, BiFunction { t1: ArrayList<V2TIMConversation>, t2: ArrayList<ItemSubscribeEntity> -> Pair(t1, t2) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Pair<ArrayList<V2TIMConversation>, ArrayList<ItemSubscribeEntity>>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onComplete() {}
                    override fun onNext(t: Pair<ArrayList<V2TIMConversation>, ArrayList<ItemSubscribeEntity>>) {
                        callback.invoke(t)
                    }
                    override fun onError(e: Throwable) {
                        callback.invoke(Pair(ArrayList(), ArrayList()))
                    }
                })

    }

    private fun getIMConversationList(callBack: (ArrayList<V2TIMConversation>)->Unit) {
        // Offset 0 with count Int.MAX_VALUE asks for every conversation in one call. An SDK error
        // becomes an empty list so that zip still emits.
        V2TIMManager.getConversationManager().getConversationList(0, Int.MAX_VALUE,
                object : V2TIMValueCallback<V2TIMConversationResult> {
                    override fun onSuccess(conversationResult: V2TIMConversationResult?) {
                        callBack.invoke(arrayListOf<V2TIMConversation>().apply { addAll(conversationResult?.conversationList ?: arrayListOf()) })
                    }

                    override fun onError(code: Int, desc: String?) {
                        callBack.invoke(arrayListOf())
                    }
                })
    }

    private fun getSubscribeUserList(specialId: String, type:Int,  isAsc: Boolean,callBack: (ArrayList<ItemSubscribeEntity>)->Unit) {
        // The album branch sends a string map with the login id and token and parses a bare JSON
        // array with Gson. The other branch sends a JSON string body and reads the data list of a
        // SubscribeInfoEntity parsed with fastjson.
        if (isSubscribeAlbum) {
            //相册订阅
            LogicRouter.asynExecute("频道 - 订阅 - 根据频道ID获取频道下的订阅用户", mapOf("access_userid" to getUserLoginInfo()?.id, "access_token" to getUserLoginInfo()?.tokens?.access_token,"specialId" to specialId, "type" to type.toString(),"isAsc" to isAsc.toString(), "collectionFlag" to if (isSubscribeAlbum) {"true"} else {"false"})) {
                if (it.isSuccess()) {
                    try {
                        val t = object : TypeToken<ArrayList<ItemSubscribeEntity>>() {}.type
                        // Any parse exception is caught and reported as an empty list, just like a
                        // failed request.
                        val list: ArrayList<ItemSubscribeEntity> = Gson().fromJson(it.data?.toString() ?: "",t)
                        callBack.invoke(list)
                    } catch (e: Exception) {
                        callBack.invoke(arrayListOf())
                    }
                } else {
                    callBack.invoke(arrayListOf())
                }
            }
        } else {
            //sub订阅
            LogicRouter.asynExecute("IM - 根据频道ID获取频道下的订阅用户", JSONObject().apply {
                put("specialId", specialId)
                put("type", type)
                put("pageNum", 1)
                // A single page with pageSize Int.MAX_VALUE requests every subscriber at once.
                put("pageSize", Int.MAX_VALUE)
                put("isAsc", isAsc)
                // Always false here, because this branch runs only when isSubscribeAlbum is false.
                put("collectionFlag", isSubscribeAlbum)
            }.toString()) {
                if (it.isSuccess()) {
                    try {
                        val list: ArrayList<ItemSubscribeEntity> = JSON.parseObject(it.data?.toString() ?: "", SubscribeInfoEntity::class.java).data
                        callBack.invoke(list)
                    } catch (e: Exception) {
                        callBack.invoke(arrayListOf())
                    }
                } else {
                    callBack.invoke(arrayListOf())
                }
            }
        }
    }
}
