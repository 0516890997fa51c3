/*
 * Runs the project tab's server actions through LogicRouter and reports each outcome on its own
 * LiveData. Each request method passes a named action string and a parameter map, most of them
 * with the logged-in user's id and token, to LogicRouter.asynExecute. The callback parses or flags
 * the result and publishes it with postValue, which may be called from any thread. Failures from
 * all requests go to the single errorMsg stream as the text of the response data, and the accessor
 * methods at the end hand out these MutableLiveData objects for observation.
 */
package com.elrevex.oldprojectmodule.view.allpass

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.elrevex.oldprojectmodule.entity.OrderListEntity
import com.elrevex.oldprojectmodule.entity.SetOrderListEntity
import com.elrevex.oldprojectmodule.entity.UserCerInfo
import com.elrevex.oldprojectmodule.entity.UserSpecialList
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter

class ProjectViewModel : ViewModel() {

    /**
     * Shared failure channel for every request below; the value is the response data as text, not
     * a fixed message.
     */
    private val errorMsg = MutableLiveData<String>()
    private val userSpecialList = MutableLiveData<UserSpecialList>()
    private val toggleSetTop = MutableLiveData<Boolean>()
    private val setOrder = MutableLiveData<Boolean>()
    private val passHideObs = MutableLiveData<Boolean>()
    private val deletePassObs = MutableLiveData<Int>()
    private val userCerInfoObs = MutableLiveData<UserCerInfo>()
    private val specialQuLiObs = MutableLiveData<Boolean>()
    private val cancelRecommendObs = MutableLiveData<Boolean>()

    /**
     * 获取用户项目tab下专辑列表
     */
    fun userSpecialList() {
        // Credentials are read from getUserLoginInfo at call time; with no logged-in user both map
        // values are null.
        LogicRouter.asynExecute("我的-获取用户项目tab下专辑列表",
            mapOf("access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token)
        ) {
            if (it.isSuccess()) {
                // A successful response is parsed without a try block, so a parse exception here
                // does not reach errorMsg.
                val data =
                    Gson().fromJson(it.data?.toString() ?: "", UserSpecialList::class.java)
                userSpecialList.postValue(data)
            } else {
                errorMsg.postValue("${it.data}")
            }
        }
    }

    /**
     * 置顶/取消置顶
     * @param extId
     * @param type
     */
    fun toggleSetTop(type: String, extId: String) {
        // type and extId are passed through unchanged; on success only true is posted, so the
        // observer has to keep track of which pass it toggled.
        LogicRouter.asynExecute("我的-添加/取消专辑置顶", mapOf(
            "access_userid" to getUserLoginInfo()?.id,
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "type" to type,
            "extId" to extId)
        ) {
            if (it.isSuccess()) {
                toggleSetTop.postValue(true)
            } else {
                errorMsg.postValue("${it.data}")
            }
        }
    }

    /**
     * 专辑更改排序
     */
    fun setOrder(orderList: List<OrderListEntity> = arrayListOf()) {
        // The order list is wrapped in SetOrderListEntity and sent as a JSON body, apart from the
        // credential map; calling with the default empty list still sends a request.
        val data = Gson().toJson(SetOrderListEntity(orderList))
        LogicRouter.asynExecute("我的-专辑更改排序", data,
            mapOf("access_userid" to getUserLoginInfo()?.id,
                "access_token" to getUserLoginInfo()?.tokens?.access_token)
        ) {
            if (it.isSuccess()) {
                setOrder.postValue(true)
            } else {
                errorMsg.postValue("${it.data}")
            }
        }
    }

    /**
     * 创作者-频道-设置频道专辑是否隐藏
     * @param extId
     * @param isHide  true 隐藏  false 显示
     */
    fun setPassShowHide(extId: String, isHide: Boolean) {
        // The hide flag is sent as the string "true" or "false".
        LogicRouter.asynExecute("创作者-频道-设置频道专辑是否隐藏", mapOf(
            "access_userid" to getUserLoginInfo()?.id,
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "extId" to extId,
            "hidden" to isHide.toString())
        ) {
            if (it.isSuccess()) {
                passHideObs.postValue(true)
            } else {
                errorMsg.postValue("${it.data}")
            }
        }
    }

    /**
     * Unlike the other requests, this one takes its credentials from the caller instead of from
     * getUserLoginInfo.
     */
    fun getUserCerInfo(access_userid: String, access_token: String) {
        LogicRouter.asynExecute("我的-账户-实名信息-新", mapOf(
            "access_userid" to access_userid,
            "access_token" to access_token
        )) {
            if (it.isSuccess()) {
                // A parse failure is caught and reported on errorMsg with the raw response, just
                // as a server failure is.
                try {
                    val data = "${(it.data)}"
                    val result = Gson().fromJson(data, UserCerInfo::class.java)
                    userCerInfoObs.postValue(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorMsg.postValue("${it.data}")
                }
            } else {
                errorMsg.postValue("${it.data}")
            }
        }
    }

    /**
     * 删除专辑
     * @param specialId 专辑id
     * @param pos       专辑位置
     */
    fun deletePass(specialId: String, pos: Int) {
        LogicRouter.asynExecute("我的-删除我的项目", mapOf(
            "access_userid" to getUserLoginInfo()?.id,
            "access_token" to getUserLoginInfo()?.tokens?.access_token,
            "specialId" to specialId)
        ) {
            if (it.isSuccess()) {
                // Posts the caller's pos back, not a server value, so the screen can remove that
                // row.
                deletePassObs.postValue(pos)
            } else {
                errorMsg.postValue("${it.data}")
            }
        }
    }

    /**
     * 获取发起项目的资格
     */
    fun getSpecialQuanLi() {
        LogicRouter.asynExecute("我的-获取发起项目的资格", mapOf(
            "access_userid" to getUserLoginInfo()?.id,
            "access_token" to getUserLoginInfo()?.tokens?.access_token)
        ) {
            if (it.isSuccess()) {
                // toBoolean gives true only for the text "true" in any letter case; any other
                // reply, including null data turned into "null", posts false.
                specialQuLiObs.postValue("${it.data}".toBoolean())
            } else {
                errorMsg.postValue("${it.data}")
            }
        }
    }

    /**
     * 取消成为推荐官
     */
    fun cancelRecommendTop(extId: String) {
        // Only extId is sent here; no user id or token is added.
        LogicRouter.asynExecute("我的-pass发行-取消成为推荐官", mapOf("extId" to extId)) {
            if (it.isSuccess()) {
                cancelRecommendObs.postValue(true)
            } else {
                errorMsg.postValue("${it.data}")
            }
        }
    }

    /**
     * The accessors return the MutableLiveData objects themselves, so callers can observe them and
     * also set values on them.
     */
    fun errorMsg(): MutableLiveData<String> {
        return errorMsg
    }

    fun userSpecialListObs(): MutableLiveData<UserSpecialList> {
        return userSpecialList
    }

    fun toggleSetTopObs(): MutableLiveData<Boolean> {
        return toggleSetTop
    }

    fun setOrderObs(): MutableLiveData<Boolean> {
        return setOrder
    }

    fun passHideObs(): MutableLiveData<Boolean> {
        return passHideObs
    }

    fun userCerInfoObs(): MutableLiveData<UserCerInfo> {
        return userCerInfoObs
    }

    fun deletePassObs(): MutableLiveData<Int> {
        return deletePassObs
    }

    fun specialQuLiObs(): MutableLiveData<Boolean> {
        return specialQuLiObs
    }

    fun cancelRecommendObs(): MutableLiveData<Boolean> {
        return cancelRecommendObs
    }
}
