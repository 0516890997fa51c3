/*
 * Loads a post's detail and the logged-in user's mute and identity settings in parallel through
 * two named LogicRouter routes, then reports one combined result. setParams must run before run so
 * that the post id and group id are set. run zips the two async callbacks, copies the creator flag
 * into the post detail, and reports through markResult on the main thread: code 4 with a
 * detail-and-settings pair, or code 5 with a message.
 */
package com.elrevex.bbsmodule.logic

import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.logicroutermodule.LogicResult
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.bbsmodule.entity.BBSDynamicDetailEntity
import com.elrevex.bbsmodule.entity.UserTalkSettingInfoEntity
import com.elrevex.resourcelib.utils.UserUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class GetDynamicInfoIncludeIdentityLogic : BaseAsynLogic() {
    var dynamicId = ""

    var groupId = ""

    companion object {

        /**
         * 根据帖子id获取某个帖子的详情
         */
        fun handleDynamicDetail(callBack: (success: Boolean, detail: BBSDynamicDetailEntity?, errorMsg: String) -> Unit, it: LogicResult) {
            // A failed result passes the string form of data as the error message. A success is
            // parsed as JSON, and null data becomes an empty string, which Gson parses to null, so
            // the callback gets (true, null, ""). A parse exception gives false with a fixed
            // message.
            if (it.isSuccess) {
                try {
                    val ptToken = object : TypeToken<BBSDynamicDetailEntity?>() {

                    }.type

                    val result =
                        Gson().fromJson<BBSDynamicDetailEntity?>(it.data?.toString()?:"", ptToken)

                    callBack.invoke(true, result, "")
                } catch (e: Exception) {
                    e.printStackTrace()
                    callBack.invoke(false, null, "数据异常!")
                }
            } else {
                callBack.invoke(false, null, it.data.toString())
            }
        }

        /**
         * 查询用户的禁言状态以及【身份权限】
         */
        fun handleUserTalkSetting(callBack: (detail: UserTalkSettingInfoEntity?) -> Unit, it: LogicResult) {
            // Unlike handleDynamicDetail, every failure here (route failure, parse error) reaches
            // the callback only as null, with no message.
            if (it.isSuccess) {
                try {
                    val ptToken = object : TypeToken<UserTalkSettingInfoEntity?>() {

                    }.type

                    val result =
                        Gson().fromJson<UserTalkSettingInfoEntity?>(it.data?.toString()?:"", ptToken)

                    callBack.invoke(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                    callBack.invoke(null)
                }
            } else {
                callBack.invoke(null)
            }
        }
    }


    /**
     * 根据帖子id获取某个帖子的详情
     */
    fun fetchDynamicDetail(dynamicId: String, callBack: (success: Boolean, detail: BBSDynamicDetailEntity?, errorMsg: String) -> Unit) {
        // The route expects the post id under the key "bbsId", not "dynamicId".
        val data = mapOf<String, String>(
            "bbsId" to dynamicId
        )
        LogicRouter.asynExecute("BBS-群组聊天-根据ID获取某个帖子的详情", data) {
            handleDynamicDetail(callBack, it)
        }
    }

    /**
     * 查询用户的禁言状态以及【身份权限】
     */
    fun fetchLoginUserOwner(groupId: String, callBack: (detail: UserTalkSettingInfoEntity?) -> Unit) {
        // The token and both user ids come from the stored login info. Each one is null when there
        // is no login info, which is why the map allows null values.
        val data = mapOf<String, String?>(
            "access_token" to UserUtils.getLoginInfo()?.tokens?.access_token,
            "access_userid" to UserUtils.getLoginInfo()?.id,
            "groupId" to groupId,
            "userId" to UserUtils.getLoginInfo()?.id
        )
        LogicRouter.asynExecute("BBS-群组聊天-根据ID查询用户禁言状态", data) {
            handleUserTalkSetting(callBack, it)
        }
    }


    /**
     * An absent key leaves the field as an empty string, which is then sent to the routes as is.
     */
    override fun setParams(params: MutableMap<Any, Any>) {
        this.dynamicId = params["dynamicID"]?.toString() ?: ""
        this.groupId = params["groupID"]?.toString() ?: ""
    }

    override fun run() {
        Thread {
            // zip waits for one emission from each source and combines them in pairs. The sources
            // only call onNext and never complete, so each route callback that fires feeds one
            // pair.
            Observable.zip<Triple<Boolean,BBSDynamicDetailEntity?,String>, UserTalkSettingInfoEntity, Pair<Triple<Boolean,BBSDynamicDetailEntity?,String>, UserTalkSettingInfoEntity>>(
                Observable.create({
                    fetchDynamicDetail(dynamicId) { success, detail, errorMsg ->
                        it.onNext(
                            Triple(
                                success,
                                detail,
                                errorMsg
                            )
                        )
                    }
                }),
                Observable.create({
                    // A null setting is replaced by an empty entity because RxJava 3 rejects null
                    // emissions. Its isCreator is then treated as false below.
                    fetchLoginUserOwner(groupId) { detail ->
                        it.onNext(detail ?: UserTalkSettingInfoEntity())
                    }
                }),
                BiFunction { t1: Triple<Boolean, BBSDynamicDetailEntity?, String>, t2: UserTalkSettingInfoEntity ->
                    t1.second?.loginUserIsGroupOwner = t2.isCreator ?: false
                    return@BiFunction t1 to t2
                }
            )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Pair<Triple<Boolean, BBSDynamicDetailEntity?, String>, UserTalkSettingInfoEntity>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Pair<Triple<Boolean, BBSDynamicDetailEntity?, String>, UserTalkSettingInfoEntity>) {
                        // Example: (true, detail, "") gives code 4. (true, null, "") gives the
                        // fixed unstable-network message. (false, null, msg) gives code 5 with
                        // msg.
                        if (t.first.first) {
                            if (t.first.second != null) {
                                markResult(4, t.first.second to t.second)
                            } else {
                                markResult(5, "网络不稳定")
                            }
                        } else {
                            markResult(5, t.first.third)
                        }
                    }

                    // Any exception in the chain, including one from the BiFunction, ends in code
                    // 5 with a fixed message.
                    override fun onError(e: Throwable) {
                        markResult(5, "数据异常！")
                    }

                    override fun onComplete() {
                    }

                })
        }.start()
    }
}
