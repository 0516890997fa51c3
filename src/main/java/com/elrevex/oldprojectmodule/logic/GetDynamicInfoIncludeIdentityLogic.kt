/*
 * Loads one post's detail and the logged-in user's talk settings for a group at the same time,
 * marks on the post whether that user created the group, and reports the result. The post ID and
 * group ID come from setParams, which has to run before run. run starts a new thread that wraps
 * each callback-based lookup in an Observable emitting one item, and Observable.zip joins the two
 * items. The outcome reaches markResult on the Android main thread: code 4 with Pair(post,
 * settings), or code 5 with a message.
 */
package com.elrevex.oldprojectmodule.logic

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.BBSDynamicDetailEntity
import com.elrevex.oldprojectmodule.entity.UserTalkSettingInfoEntity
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

/**
 * describe：BBS-群组聊天-根据ID获取某个帖子的详情（包含当前登录用户身份）
 */
@Logic("BBS-群组聊天-根据ID获取某个帖子的详情（包含当前登录用户身份）")
class GetDynamicInfoIncludeIdentityLogic : BaseAsynLogic() {

    /**
     * Holds the value of the "dynamicID" key, converted with toString, or an empty string when the
     * key is missing; it is sent as "bbsId".
     */
    private var dynamicID = ""
    /**
     * Holds the value of the "groupID" key, or an empty string; it is sent as "groupId" in the
     * settings query.
     */
    private var groupID = ""

    override fun setParams(params: Map<Any, Any>) {
        dynamicID = params["dynamicID"]?.toString() ?: ""
        groupID = params["groupID"]?.toString() ?: ""
    }

    override fun run() {
        Thread {
            val dynamicDetailObservable =
                Observable.create<Triple<Boolean, BBSDynamicDetailEntity?, String>> {
                    // The emitter gets exactly one onNext from the callback and never completes or
                    // errors, so zip waits for this single item.
                    getDynamicDetail(dynamicID) { success: Boolean, entity: BBSDynamicDetailEntity?, errMsg: String ->
                        it.onNext(Triple(success, entity, errMsg))
                    }
                }

            val loginUserIsGroupOwnerObservable =
                Observable.create<UserTalkSettingInfoEntity> {
                    // A null settings result is replaced by a default entity so that zip still
                    // receives an item; isCreator then counts as false in the zip function.
                    getLoginUserIsGroupOwner(groupID) { info: UserTalkSettingInfoEntity? ->
                        it.onNext(info ?: UserTalkSettingInfoEntity())
                    }
                }

            // Wait for both requests and mark on the post whether the login user created the group
            Observable.zip(
                dynamicDetailObservable,
                loginUserIsGroupOwnerObservable,
                object : BiFunction<Triple<Boolean, BBSDynamicDetailEntity?, String>, UserTalkSettingInfoEntity, Pair<Triple<Boolean, BBSDynamicDetailEntity?, String>, UserTalkSettingInfoEntity>> {
                    override fun apply(
                        dynamicDetail: Triple<Boolean, BBSDynamicDetailEntity?, String>,
                        loginUserIsGroupOwner: UserTalkSettingInfoEntity
                    ): Pair<Triple<Boolean, BBSDynamicDetailEntity?, String>, UserTalkSettingInfoEntity> {
                        // Changes the parsed post in place; when the post is null nothing is set,
                        // and a null isCreator is stored as false.
                        dynamicDetail.second?.loginUserIsGroupOwner =
                            loginUserIsGroupOwner.isCreator ?: false

                        return Pair(dynamicDetail, loginUserIsGroupOwner)
                    }
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    object :
                        Observer<Pair<Triple<Boolean, BBSDynamicDetailEntity?, String>, UserTalkSettingInfoEntity>> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(t: Pair<Triple<Boolean, BBSDynamicDetailEntity?, String>, UserTalkSettingInfoEntity>) {
                            // If the detail call succeeded with a non-null post, the result is
                            // code 4; if it succeeded but parsing gave null (for example empty
                            // data parsed as ""), the result is code 5 with a fixed text; if it
                            // failed, the result is code 5 with the message the call returned.
                            if (t.first.first) {
                                if (t.first.second != null) {
                                    markResult(4, Pair(t.first.second, t.second))
                                } else {
                                    markResult(5, "网络不稳定")
                                }
                            } else {
                                markResult(5, t.first.third)
                            }
                        }

                        // Any exception thrown in the chain, including one from the zip function,
                        // is reported as code 5 with a fixed text.
                        override fun onError(e: Throwable) {
                            markResult(5, "数据异常！")
                        }

                        override fun onComplete() {

                        }
                    }
                )
        }.start()
    }

    private fun getDynamicDetail(
        dynamicID: String,
        callBack: (Boolean, BBSDynamicDetailEntity?, String) -> Unit
    ) {
        // Delegates to another routed logic by its name and passes the post ID under "bbsId".
        LogicRouter.asynExecute(
            "BBS-群组聊天-根据ID获取某个帖子的详情",
            mapOf(
                "bbsId" to dynamicID
            )
        ) {
            if (it.isSuccess) {
                try {
                    val type = object : TypeToken<BBSDynamicDetailEntity>() {}.type
                    // Null data is parsed as "", which gives a null entity but still reports
                    // success; parse exceptions are caught below.
                    val entity = Gson().fromJson<BBSDynamicDetailEntity>(
                        it.data?.toString() ?: "",
                        type
                    )
                    callBack(true, entity, "")
                } catch (e: Exception) {
                    e.printStackTrace()
                    callBack(false, null, "数据异常!")
                }
            } else {
                // A failed call passes on the string form of its data as the error message.
                callBack(false, null, it.data.toString())
            }
        }
    }

    private fun getLoginUserIsGroupOwner(
        groupID: String,
        callBack: (UserTalkSettingInfoEntity?) -> Unit
    ) {
        // Uses the group mute-status query with the login user as both the caller and the subject;
        // when getUserLoginInfo returns null, the token and ID values in the map are null.
        LogicRouter.asynExecute(
            "BBS-群组聊天-根据ID查询用户禁言状态",
            mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
                "groupId" to groupID,
                "userId" to getUserLoginInfo()?.id
            )
        ) {
            // A router failure and a parse exception both end up as a null callback, which the
            // caller turns into a default entity.
            if (it.isSuccess) {
                try {
                    val type = object : TypeToken<UserTalkSettingInfoEntity>() {}.type
                    val entity = Gson().fromJson<UserTalkSettingInfoEntity>(
                        it.data?.toString() ?: "",
                        type
                    )
                    callBack(entity)
                } catch (e: Exception) {
                    e.printStackTrace()
                    callBack(null)
                }
            } else {
                callBack(null)
            }
        }
    }
}
