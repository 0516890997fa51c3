package com.elrevex.chatmodule.logic

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.chatmodule.entity.AmberCustomerServiceEntity
import com.elrevex.chatmodule.entity.TIMConversation
import com.elrevex.chatmodule.utils.getHuPoServiceIDForChat
import com.elrevex.chatmodule.utils.getMsgTypeStr
import com.tencent.imsdk.conversation.Conversation
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.valmelio.businessmudule.entity.ItemIMChannelGroup
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.annotation.Logic
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject
import java.lang.reflect.Field
import java.lang.reflect.Method

@Logic("IM - 获取最终显示的消息回话列表")
class GetMyConversationListLogic : BaseAsynLogic() {

    override fun run() {
        // The list work runs off the main thread, but when logged in the getAllList callback is
        // delivered on the main thread via observeOn. When not logged in it runs on this thread
        // instead.
        Thread {
            getAllList {

                // 最终结果集合
                val result = ArrayList<TIMConversation>()
                // 客服会话在会话列表中的下标
                var stableIndex = -1
                var totalUnReadCount = 0 // 所有人消息总和

                /// 与自己有关联的消息回话列表
                if (it.first.second.size == 0) {
                    it.first.first.forEachIndexed { i, t ->
                        if (getHuPoServiceIDForChat() == t.userID) {
                            stableIndex = i
                        }
                    }
                } else {
                    // stableIndex indexes the raw IM list, not result, because the entry is read
                    // back from it.first.first when it is pinned.
                    it.first.first.forEachIndexed { i, t ->
                        if (it.first.second.indexOf(
                                t.userID,
                            ) >= 0
                        ) {
                            result.add(TIMConversation(t.unreadCount, t))
                            totalUnReadCount += t.unreadCount.toInt()
                        }
                        if (getHuPoServiceIDForChat() == t.userID) {
                            stableIndex = i
                        }
                    }
                }

                /// 处理频道列表
                if (it.first.third.size > 0 && it.first.first.size > 0) {
                    // Each channel sums the unread counts of every IM conversation whose userID is
                    // in its subscribeUserIds. Its preview is the lastMessage of the first match,
                    // in IM list order.
                    it.first.third.forEachIndexed { index, itemIMChannelGroup ->
                        var messageCount = 0
                        var finalMessage: V2TIMMessage? = null
                        it.first.first.forEach {
                            if (itemIMChannelGroup.subscribeUserIds.indexOf(it.userID) >= 0) {
                                messageCount += it.unreadCount.toInt()
                                if (finalMessage == null) {
                                    finalMessage = it.lastMessage
                                }
                            }
                        }
                        // These write into the fetched channel objects in place, and the same list
                        // is returned to the caller.
                        it.first.third[index].messageCount = messageCount
                        it.first.third[index].subTimeStamp =
                            finalMessage?.timestamp ?: 0L
                        it.first.third[index].msgContent = finalMessage?.getMsgTypeStr() ?: "暂无消息~"
                        // Channel unread counts go into the same total as the subscribed
                        // conversations. A user matched both ways adds its count twice.
                        totalUnReadCount += messageCount
                    }

                    //重新排序
                    it.first.third.sortByDescending { it.subTimeStamp }
                }

                // Newest first. Conversations without a last message count as 0 and fall to the
                // end.
                result.sortByDescending { it.imMessage?.lastMessage?.timestamp ?: 0L }

                // The customer-service entry is pinned at index 0 after sorting. It is filtered
                // out first so a subscribed service user does not appear twice.
                if (stableIndex >= 0) {
                    // 去掉列表中的客服会话，再把它置顶
                    val filtered = result.filter { getHuPoServiceIDForChat() != it.imMessage?.userID }
                    result.clear()
                    result.addAll(filtered)
                    val conversation: V2TIMConversation = it.first.first[stableIndex]
                    result.add(0, TIMConversation(conversation.unreadCount, conversation))
                } else {
                    //客服会话不在会话列表中时拿不到客服的信息，这里模拟一个默认的客服会话并置顶
                    var heatConversation: V2TIMConversation = V2TIMConversation()

                    // The IM SDK offers no public way to build a conversation for a user with no
                    // history. Reflection fills the private fields of Conversation and attaches it
                    // through setConversation. Renaming any of these fields or the method breaks
                    // this with a reflection exception.
                    var heatConversationAction: Conversation = Conversation()
                    run {
                        val c2cUserIDField: Field = Conversation::class.java.getDeclaredField("c2cUserID")
                        c2cUserIDField.isAccessible = true
                        c2cUserIDField.set(heatConversationAction, it.second.id.orEmpty())

                        val c2cRemarkField: Field = Conversation::class.java.getDeclaredField("c2cRemark")
                        c2cRemarkField.isAccessible = true
                        c2cRemarkField.set(heatConversationAction, it.second.nickanme.orEmpty())

                        val c2cFaceUrlField: Field = Conversation::class.java.getDeclaredField("c2cFaceUrl")
                        c2cFaceUrlField.isAccessible = true
                        c2cFaceUrlField.set(heatConversationAction, it.second.avatarurl.toString())

                        val conversationTypeField: Field = Conversation::class.java.getDeclaredField("conversationType")
                        conversationTypeField.isAccessible = true
                        // conversationType is set to 1 as the SDK value this code relies on.
                        conversationTypeField.set(heatConversationAction, 1)

                        //设置客服
                        val method: Method = V2TIMConversation::class.java.getDeclaredMethod("setConversation", Conversation::class.java)
                        method.isAccessible = true
                        method.invoke(heatConversation, heatConversationAction)
                    }

                    // The placeholder has no messages, so its unread count is 0 and it adds
                    // nothing to the total.
                    result.add(0, TIMConversation(0, heatConversation))
                }

                // 返回结果，利用markResult
                markResult(
                    4, Triple(
                        result,
                        it.first.third, // 频道列表
                        totalUnReadCount, // 所有人消息总和
                    )
                )
            }
        }.start()
    }

    private fun getAllList(callback: ((Pair<Triple<ArrayList<V2TIMConversation>, ArrayList<String>, ArrayList<ItemIMChannelGroup>>, AmberCustomerServiceEntity>) -> Unit)) {
        // A missing login yields empty lists and a default customer-service entity, so callers
        // always get a result.
        getUserLoginInfo()?.let {
            val getIMList =
                Observable.create<ArrayList<V2TIMConversation>> { obs: ObservableEmitter<ArrayList<V2TIMConversation>> ->
                    getIMConversationList {
                        obs.onNext(
                            it
                        )
                    }
                }
            val getSubscribeUserList = Observable.create<ArrayList<String>> { obs ->
                getSubscribeUserIds(it.id, it.tokens.access_token) {
                    obs.onNext(
                        it
                    )
                }
            }
            val getSubscribeChannelList = Observable.create<ArrayList<ItemIMChannelGroup>> { obs ->
                getChannelList(
                    it.id,
                    it.tokens.access_token
                ) {
                    obs.onNext(
                        it
                    )
                }
            }

            val getAmberCustomerServiceID = Observable.create<AmberCustomerServiceEntity> { obs ->
                getAmberCustomerServiceInfo(
                    it.id,
                    it.tokens.access_token
                ) {
                    obs.onNext(
                        it
                    )
                }
            }

            // Each source emits exactly once and never completes, so zip emits a single combined
            // value. If any request never calls back, the callback never fires.
            Observable.zip(
                getIMList,
                getSubscribeUserList,
                getSubscribeChannelList,
                getAmberCustomerServiceID,
            ) { imlist, subscribeUserList, subscribeChannelList, amberCustomserviceEntity ->
                Pair(
                    Triple(
                        imlist,
                        subscribeUserList,
                        subscribeChannelList,
                    ), amberCustomserviceEntity
                )
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    Observer<Pair<Triple<ArrayList<V2TIMConversation>, ArrayList<String>, ArrayList<ItemIMChannelGroup>>, AmberCustomerServiceEntity>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(it: Pair<Triple<ArrayList<V2TIMConversation>, ArrayList<String>, ArrayList<ItemIMChannelGroup>>, AmberCustomerServiceEntity>) {
                        callback.invoke(it)
                    }

                    // Any failure still reports an empty result, so run() always reaches
                    // markResult.
                    override fun onError(e: Throwable) {
                        callback.invoke(
                            Pair(
                                Triple(
                                    arrayListOf(),
                                    arrayListOf(),
                                    arrayListOf()
                                ), AmberCustomerServiceEntity()
                            )
                        )
                    }

                    override fun onComplete() {}
                })
        } ?: callback.invoke(
            Pair(
                Triple(
                    arrayListOf(),
                    arrayListOf(),
                    arrayListOf()
                ), AmberCustomerServiceEntity()
            )
        )
    }

    /**
     * 获取IM所有的会话列表
     */
    private fun getIMConversationList(callBack: (ArrayList<V2TIMConversation>) -> Unit) {
        // Starting at 0 with Int.MAX_VALUE as the count fetches every conversation in one page.
        // SDK errors give an empty list.
        V2TIMManager.getConversationManager()
            .getConversationList(0, Int.MAX_VALUE, object :
                V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(p0: V2TIMConversationResult?) {
                    callBack(p0?.conversationList?.let {
                        ArrayList(it)
                    } ?: arrayListOf())
                }

                override fun onError(p0: Int, p1: String?) {
                    callBack(arrayListOf())
                }
            })
    }

    /**
     * 获取当前用户订阅的所有用户ID列表
     */
    private fun getSubscribeUserIds(
        userID: String,
        token: String, callBack: (ArrayList<String>) -> Unit,
    ) {
        LogicRouter.asynExecute(
            "IM - 获取当前用户订阅的所有用户ID列表", mapOf(
                "access_userid" to userID,
                "access_token" to token,
            )
        ) {
            if (it.isSuccess()) {
                try {
                    // Empty data makes JSONObject throw. A missing key gives "" from optString,
                    // which Gson turns into null, and that fails on the non-null declaration.
                    // Either way the catch returns an empty list.
                    val json = JSONObject(it.data?.toString() ?: "")
                    val list1: ArrayList<String> = Gson().fromJson<ArrayList<String>>(
                        json.optString("userViews"),
                        object : TypeToken<ArrayList<String?>?>() {}.type
                    )

                    val list2: ArrayList<String> = Gson().fromJson<ArrayList<String>>(
                        json.optString("friends"),
                        object : TypeToken<ArrayList<String?>?>() {}.type
                    )

                    // The two lists are merged without removing duplicates. Callers only test
                    // membership with indexOf.
                    list1.addAll(list2)
                    callBack(list1)
                } catch (e: Exception) {
                    e.printStackTrace()
                    callBack(arrayListOf())
                }
            } else {
                callBack(arrayListOf())
            }
        }
    }

    /**
     * 获取用户订阅的频道列表
     */
    private fun getChannelList(
        userID: String,
        token: String,
        callBack: (ArrayList<ItemIMChannelGroup>) -> Unit,
    ) {
        LogicRouter.asynExecute(
            "IM - 获取订阅频道会话列表", mapOf(
                "access_userid" to userID,
                "access_token" to token,
            )
        ) {
            if (it.isSuccess()) {
                try {
                    // data is expected to be a JSON array of channel groups. Anything else falls
                    // back to an empty list.
                    val list1: ArrayList<ItemIMChannelGroup> = Gson().fromJson<ArrayList<ItemIMChannelGroup>>(
                        it.data?.toString() ?: "",
                        object : TypeToken<ArrayList<ItemIMChannelGroup?>?>() {}.type
                    )
                    callBack(list1)
                } catch (e: Exception) {
                    e.printStackTrace()
                    callBack(arrayListOf())
                }
            } else {
                callBack(arrayListOf())
            }
        }
    }

    /**
     * 获取琥珀智能客服信息
     */
    private fun getAmberCustomerServiceInfo(
        userID: String,
        token: String,
        callBack: (AmberCustomerServiceEntity) -> Unit,
    ) {
        LogicRouter.asynExecute(
            "IM-客服-获取琥珀智能客服信息", mapOf(
                "access_userid" to userID,
                "access_token" to token,
            )
        ) {
            if (it.isSuccess()) {
                try {
                    // A failed or empty response yields a default entity, so the placeholder
                    // conversation is still built from its fields.
                    val data: AmberCustomerServiceEntity = Gson().fromJson<AmberCustomerServiceEntity>(
                        it.data?.toString() ?: "",
                        object : TypeToken<AmberCustomerServiceEntity?>() {}.type
                    )
                    callBack(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                    callBack(AmberCustomerServiceEntity())
                }
            } else {
                callBack(AmberCustomerServiceEntity())
            }
        }
    }

}
