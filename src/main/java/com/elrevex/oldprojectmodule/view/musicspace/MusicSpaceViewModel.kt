/*
 * Holds the screen's LiveData streams and fills them from asynchronous LogicRouter requests. Each
 * fetch method sends one named request and handles the reply in its callback. On success, the
 * callback posts a parsed result to that method's own LiveData. On failure, it posts the reply's
 * data text to the shared errorMsg, which every method uses. postValue is used throughout so
 * callbacks may run on any thread. Observers get the streams through the getter functions at the
 * end.
 */
package com.elrevex.oldprojectmodule.view.musicspace

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.OnSalePass
import com.elrevex.oldprojectmodule.entity.UserAccountEntity
import com.valmelio.businessmudule.entity.PushedPassListEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

class MusicSpaceViewModel : ViewModel() {

    private var userAccountEntity = MutableLiveData<UserAccountEntity>()

    /**
     * 可显示的错误信息
     */
    private var errorMsg = MutableLiveData<String>()

    /**
     * 判断第一次开通状态
     */
    private var openFirstMemberObs = MutableLiveData<Boolean>()

    /**
     * 用户已发布的PASS列表
     */
    private var userSpecialListObs = MutableLiveData<List<OnSalePass>>()

    /**
     * web用户项目列表
     */
    private var webSpecialListObs = MutableLiveData<List<OnSalePass>>()

    /**
     * 上次发布的pass的位置+全部pass列表信息
     */
    private var passListObs = MutableLiveData<Pair<Int, ArrayList<PushedPassListEntity>>>()

    /**
     * 未读数量
     */
    private var musicUnReadObs = MutableLiveData<String>()


    /******** 获取用户信息**/

    fun getUserAccount() {
        val userLoginInfo = getUserLoginInfo()
        // Token and user id come from the current login info and are null when no user is logged
        // in.
        LogicRouter.asynExecute("我的 - 订阅+作品数+pass卡+金币", mapOf(
            "access_token" to userLoginInfo?.tokens?.access_token,
            "access_userid" to getUserLoginInfo()?.id,
        ), {
            if (it.isSuccess) {
                userAccountEntity.postValue(
                    Gson().fromJson(
                        it.data?.toString() ?: "", UserAccountEntity::class.java
                    )
                )
            } else {
                errorMsg.postValue(it.data.toString())
            }
        })
    }

    /**
     * 首次开通试运营
     */
    fun openFirstMember(price: String? = null) {
        // org.json drops a key whose value is null, so calling with no price sends an object
        // without a "price" entry.
        val params = JSONObject().apply {
            put("price", price)
        }.toString()
        LogicRouter.asynExecute(
            "我的-首次开通试运营",
            params,
            extraParam = mapOf(
                "access_token" to getUserLoginInfo()?.tokens?.access_token,
                "access_userid" to getUserLoginInfo()?.id,
            )
        ) {
            if (it.isSuccess) {
                // The reply text becomes true only when it reads "true" in any letter case; any
                // other text posts false.
                openFirstMemberObs.postValue(it.data.toString().toBoolean())
            } else {
                errorMsg.postValue(it.data.toString())
            }
        }
    }


    /******** 更新动态**/
    /**
     * 获取用户已发布的PASS列表
     */
    fun getUserSpecialList() {
        LogicRouter.asynExecute("app-获取用户已发布的pass", callback = {
            if (it.isSuccess) {
                // The TypeToken keeps the generic element type, so Gson builds OnSalePass objects
                // instead of generic maps.
                val myType = object : TypeToken<List<OnSalePass>>() {}.type
                userSpecialListObs.postValue(
                    Gson().fromJson(it.data?.toString() ?: "", myType)
                )
            } else {
                errorMsg.postValue(it.data.toString())
            }
        })
    }

    /**
     * 获取用户项目列表（web）
     */
    fun getWebUserSpecialList() {
        // This request sends fixed filter values and, unlike the account requests, no token or
        // user id.
        LogicRouter.asynExecute("web获取用户项目列表", mapOf(
            "type" to "0", "appUseFlag" to "1"
        ), {
            if (it.isSuccess) {
                val myType = object : TypeToken<List<OnSalePass>>() {}.type
                webSpecialListObs.postValue(
                    Gson().fromJson(it.data?.toString() ?: "", myType)
                )
            } else {
                errorMsg.postValue(it.data.toString())
            }
        })
    }

    /**
     * 获取上次发布的PASS及全部PASS列表，按specialId定位所在位置，未匹配到则取第一个
     * @param specialId 上次发布的speicalId
     */
    fun getLastPublishPassInfo(specialId: String?, ) {
        LogicRouter.asynExecute("PASS动态上传-获取上次发布的PASS及全部PASS列表",
            callback = {
                if (it.isSuccess) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val pair = it.data as? Pair<Int, ArrayList<PushedPassListEntity>>
                        // The list size is computed before the null check and falls back to 0.
                        val currentIndex = pair?.second?.size ?: 0
                        if (pair == null) {
                            errorMsg.postValue("数据异常")
                            return@asynExecute
                        }
                        // With a specialId, the last matching entry wins, and no match leaves
                        // index 0. For example, ids [a, b, a] with specialId a select index 2.
                        if (!TextUtils.isEmpty(specialId)) {
                            var selectedIndex = 0
                            pair.second.forEachIndexed { index, entity ->
                                if (entity.specialId == specialId) {
                                    selectedIndex = index
                                }
                            }
                            passListObs.postValue(Pair(selectedIndex, pair.second))
                        } else if (currentIndex <= pair.first) {
                            passListObs.postValue(Pair(0, pair.second))
                        } else {
                            passListObs.postValue(pair)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        errorMsg.postValue("数据异常")
                    }
                } else {
                    // Here a null data value posts null rather than text.
                    errorMsg.postValue(it.data?.toString())
                }
            })
    }


    /**
     * 获取音乐人消息未读数
     */
    fun getMusicUnRead() {
        LogicRouter.asynExecute("我的-音乐人未读数", mapOf(
            "access_userid" to getUserLoginInfo()?.id,
            "access_token" to getUserLoginInfo()?.tokens?.access_token
        ), {
            if (it.isSuccess) {
                // The unread count is posted as the raw reply text, with no numeric parsing.
                musicUnReadObs.postValue(it.data.toString())
            } else {
                errorMsg.postValue(it.data.toString())
            }
        })
    }

    /**
     * The getters return the mutable objects themselves, so observers subscribe to the same
     * instances that the callbacks post into.
     */
    fun errorMsgObs(): MutableLiveData<String> {
        return errorMsg
    }

    fun userAccountEntityObs(): MutableLiveData<UserAccountEntity> {
        return userAccountEntity
    }

    fun openFirstMemberObs(): MutableLiveData<Boolean> {
        return openFirstMemberObs
    }

    fun userSpecialListObs(): MutableLiveData<List<OnSalePass>> {
        return userSpecialListObs
    }

    fun webSpecialListObs(): MutableLiveData<List<OnSalePass>> {
        return webSpecialListObs
    }

    fun passListObs(): MutableLiveData<Pair<Int, ArrayList<PushedPassListEntity>>> {
        return passListObs
    }

    fun musicUnReadObs(): MutableLiveData<String> {
        return musicUnReadObs
    }

}
