/*
 * Runs the subscription and payment requests for the image preview screen and gives each outcome
 * its own LiveData. Every request goes through LogicRouter.asynExecute under a named route. Each
 * callback posts its result with postValue, so observers get it on the main thread. No request
 * reads state left by another. The fields are written only from these callbacks, and errors go to
 * separate error LiveData. The one exception is subscribeInfoObs, which receives null on failure.
 */
package com.elrevex.oldprojectmodule.view.dynamic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrevex.oldprojectmodule.entity.CreateOrderResponse
import com.elrevex.oldprojectmodule.entity.CreatorSubscribeEntity
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

class DynamicImgPreviewViewModel : ViewModel() {
    private val errMsg = MutableLiveData<String>()
    private val subscribeInfoObs = MutableLiveData<CreatorSubscribeEntity?>()
    /**
     * Holds totalAmount, buyOrder and the isWxPay flag that was passed to createOrder, sent back
     * unchanged.
     */
    private val orderInfoObs = MutableLiveData<Triple<String, String, Boolean>?>()
    private val createOrderErrorObs = MutableLiveData<String>()
    private val orderPayStatus = MutableLiveData<Boolean>()
    private val createAlipayOrderObs = MutableLiveData<CreateOrderResponse?>()
    private val createAlipayOrderErrObs = MutableLiveData<String>()

    /**
     * 获取用户是否订阅
     */
    fun querySubscribeDetail(userID: String) {
        // With no login info the call returns at once, and no LiveData is posted.
        val loginInfo = getUserLoginInfo() ?: return
        LogicRouter.asynExecute(
            "创作者主页-获取用户订阅状态", mapOf(
                "access_userid" to loginInfo.id,
                "access_token" to loginInfo.tokens.access_token,
                "creator_id" to userID,
            )
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<CreatorSubscribeEntity>() {}.type
                // Absent data becomes "", which Gson parses to null, so a success with an empty
                // payload also posts null.
                val entity = Gson().fromJson<CreatorSubscribeEntity>(it.data?.toString() ?: "", type)
                subscribeInfoObs.postValue(entity)
            } else {
                // Failure posts null, the same value an empty successful payload gives, so
                // observers cannot tell the two apart.
                subscribeInfoObs.postValue(null)
            }
        }
    }

    /**
     * 创建订单
     */
    fun createOrder(userID: String, artistID: String, type: String, isWxPay: Boolean) {
        // Unlike the other requests, this one sends a JSON string and does not read login info.
        // share_url_user_uuid is always sent empty.
        val param = JSONObject().apply {
            // 用户ID
            put("user_uuid", userID)
            // 主播ID
            put("artist_id", artistID)
            // 订阅类型
            put("type", type)
            // 分享url 参数user_uuid
            put("share_url_user_uuid", "")
        }
        LogicRouter.asynExecute(
            "创作者主页-订阅-下单接口", param.toString()
        ) {
            if (it.isSuccess()) {
                try {
                    val jsonObj = JSONObject(it.data.toString())
                    val totalAmount = jsonObj.optString("totalAmount")
                    val buyOrder = jsonObj.optString("buyOrder")
                    // Both fields must be non-empty. For example, {"totalAmount":"9.90"} with no
                    // buyOrder is reported as a failed order.
                    if (totalAmount.isNotEmpty() && buyOrder.isNotEmpty()) {
                        orderInfoObs.postValue(Triple(totalAmount, buyOrder, isWxPay))
                    } else {
                        createOrderErrorObs.postValue("订单创建失败！")
                    }
                } catch (e: Exception) {
                    createOrderErrorObs.postValue("订单创建失败！")
                }
            } else {
                // On a failed call, the response data's text is used as the error message.
                createOrderErrorObs.postValue(it.data.toString())
            }
        }
    }

    fun queryOrderPayStatus(orderID: String) {
        val loginInfo = getUserLoginInfo() ?: return
        LogicRouter.asynExecute(
            "APP支付-订单-支付完成后查看订单状态", mapOf(
                "user_uuid" to loginInfo.id,
                "buy_order" to orderID,
            )
        ) {
            if (it.isSuccess()) {
                try {
                    val message = JSONObject(it.data.toString())
                    val info = message.optJSONObject("info")
                    // A missing "info" object gives a null status, and a missing "status" key
                    // gives 0.
                    val status = info?.optInt("status")
                    // Only status 1 counts as paid. A status of 0, any other value, or null posts
                    // false rather than an error.
                    orderPayStatus.postValue(1 == status)
                } catch (e: Exception) {
                    // Unparseable data is reported on errMsg, not on orderPayStatus.
                    errMsg.postValue("未完成支付！")
                }
            } else {
                errMsg.postValue("未完成支付！")
            }
        }
    }

    fun createAlipayOrder(userUuid: String, amount: String, orderID: String) {
        // payOS, openId and targetSys are fixed values. Only the user, the amount and the order
        // number vary between calls.
        val param = JSONObject().apply {
            put("userUuid", userUuid)
            put("payOS", "android")
            put("openId", "")
            put("totalAmount", amount)
            put("buyOrder", orderID)
            put("targetSys", "Alipay 2.0")
        }
        LogicRouter.asynExecute(
            "创作者主页-订阅-下单接口-支付宝", param.toString()
        ) {
            if (it.isSuccess()) {
                val type = object : TypeToken<CreateOrderResponse>() {}.type
                // As in querySubscribeDetail, an empty payload parses to null and is posted as a
                // success value.
                val result = Gson().fromJson<CreateOrderResponse>(it.data?.toString() ?: "", type)
                createAlipayOrderObs.postValue(result)
            } else {
                createAlipayOrderErrObs.postValue(it.data.toString())
            }
        }
    }


    /**
     * Each getter returns the mutable LiveData itself, not a read-only view.
     */
    fun errMsg(): MutableLiveData<String> {
        return errMsg
    }

    fun subscribeInfoObs(): MutableLiveData<CreatorSubscribeEntity?> {
        return subscribeInfoObs
    }

    fun orderInfoObs(): MutableLiveData<Triple<String, String, Boolean>?> {
        return orderInfoObs
    }

    fun createOrderErrorObs(): MutableLiveData<String> {
        return createOrderErrorObs
    }

    fun orderPayStatus(): MutableLiveData<Boolean> {
        return orderPayStatus
    }

    fun createAlipayOrderObs(): MutableLiveData<CreateOrderResponse?> {
        return createAlipayOrderObs
    }

    fun createAlipayOrderErrObs(): MutableLiveData<String> {
        return createAlipayOrderErrObs
    }
}
