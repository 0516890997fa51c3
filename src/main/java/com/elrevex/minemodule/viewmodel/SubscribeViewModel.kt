/*
 * Paying for a subscription runs in order. createOrder posts the amount, the order number and the
 * chosen way to payParams. subscribe then sends that amount and order number as an Alipay request,
 * which posts a CreateOrderResponse to order. checkPayStatus finally posts whether the order's
 * status is 1. Every callback uses postValue, so results may come from any thread, and several
 * posts made before the main thread runs can collapse into the last one. List and
 * subscription-state failures go to message; order and payment failures go to toast.
 */
package com.elrevex.minemodule.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.artistmodule.entity.ChannelListEntity
import com.elrevex.artistmodule.entity.CreateOrderResponse
import com.elrevex.artistmodule.entity.CreatorSubscribeEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter
import org.json.JSONObject

/**
 * The creators the user subscribes to (20 a page), a creator's subscription offer, and paying for
 * a subscription: the order, the payment request and the payment's result.
 */
class SubscribeViewModel : ViewModel() {
    private val subscribeList = MutableLiveData<ChannelListEntity>()
    /**
     * This LiveData is nullable because a success with empty data posts Gson's null here.
     */
    private val creatorSubscribe = MutableLiveData<CreatorSubscribeEntity?>()
    private val payParams = MutableLiveData<Triple<String, String, Boolean>>()
    private val toast = MutableLiveData<String>()
    private val order = MutableLiveData<CreateOrderResponse>()
    private val message = MutableLiveData<String>()
    private val paySuccess = MutableLiveData<Boolean>()

    fun subscribeListLiveData() = subscribeList
    fun creatorSubscribeLiveData() = creatorSubscribe
    fun payParamsLiveData() = payParams
    fun toastLiveData() = toast
    fun orderLiveData() = order
    fun messageLiveData() = message
    fun paySuccessLiveData() = paySuccess

    fun fetchSubscribeList(page: Int) {
        LogicRouter.asynExecute("我的-我的订阅列表", mapOf("pageNum" to page, "pageSize" to 20)) {
            if (it.isSuccess()) {
                // A success always posts a value: empty data falls back to a new
                // ChannelListEntity().
                subscribeList.postValue(Gson().fromJson(it.data?.toString() ?: "", ChannelListEntity::class.java) ?: ChannelListEntity())
            } else {
                message.postValue(it.data.toString())
            }
        }
    }

    fun fetchCreatorSubscribe(userId: String) {
        // With nobody logged in, the method returns before any call, so neither a value nor a
        // message is posted.
        val userInfo = UserUtils.getLoginInfo() ?: return
        LogicRouter.asynExecute("创作者主页-获取用户订阅状态", mapOf(
            "access_userid" to userInfo.id,
            "access_token" to userInfo.tokens.access_token,
            "creator_id" to userId
        )) {
            if (it.isSuccess()) {
                // There is no fallback here: empty data posts null to creatorSubscribe.
                creatorSubscribe.postValue(Gson().fromJson(it.data?.toString() ?: "", CreatorSubscribeEntity::class.java))
            } else {
                message.postValue(it.data.toString())
            }
        }
    }

    /** The subscription order; its amount and order number come back with the payment way chosen (true: WeChat). */
    fun createOrder(userId: String, artistId: String, type: String, wxPay: Boolean) {
        val info = JSONObject()
        info.put("user_uuid", userId)
        info.put("artist_id", artistId)
        info.put("type", type)
        info.put("share_url_user_uuid", "")
        // The parameters go as one JSON string, not as a map.
        LogicRouter.asynExecute("创作者主页-订阅-下单接口", info.toString()) {
            try {
                // A failed call is thrown into the catch below, which posts its data text.
                // Malformed JSON or a missing field also lands there, but posts the fixed
                // order-failure text instead.
                if (!it.isSuccess()) throw IllegalStateException(it.data.toString())
                val result = JSONObject(it.data.toString())
                val amount = result.optString("totalAmount")
                val buyOrder = result.optString("buyOrder")
                // optString gives "" for a missing key, so either field being absent ends here;
                // for example, {"totalAmount":"9.9"} without buyOrder posts the failure toast.
                if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(buyOrder)) throw IllegalStateException("订单创建失败！")
                // wxPay is not sent to the server; it only travels on to the observer with the two
                // values.
                payParams.postValue(Triple(amount, buyOrder, wxPay))
            } catch (e: Exception) {
                toast.postValue(if (it.isSuccess()) "订单创建失败！" else it.data.toString())
            }
        }
    }

    /** The Alipay payment request of an order created by createOrder. */
    fun subscribe(userId: String, amount: String, orderId: String) {
        val params = JSONObject()
        params.put("userUuid", userId)
        params.put("payOS", "android")
        params.put("openId", "")
        params.put("totalAmount", amount)
        params.put("buyOrder", orderId)
        params.put("targetSys", "Alipay 2.0")
        LogicRouter.asynExecute("创作者主页-订阅-下单接口-支付宝", params.toString()) {
            if (it.isSuccess()) {
                // Empty data posts null to order.
                order.postValue(Gson().fromJson(it.data?.toString() ?: "", CreateOrderResponse::class.java))
            } else {
                toast.postValue(it.data.toString())
            }
        }
    }

    fun checkPayStatus(orderId: String) {
        // With nobody logged in, the method returns before any call, and paySuccess gets no value.
        val userInfo = UserUtils.getLoginInfo() ?: return
        LogicRouter.asynExecute("APP支付-订单-支付完成后查看订单状态", mapOf("user_uuid" to userInfo.id, "buy_order" to orderId)) {
            try {
                // A missing info object gives null, which is not 1, so the result is false.
                val status = JSONObject(it.data.toString()).optJSONObject("info")?.optInt("status")
                // Both the call's success and status 1 are needed; for example, a success with
                // info.status 0 posts false.
                paySuccess.postValue(it.isSuccess() && status == 1)
            } catch (e: Exception) {
                // Data that is not a JSON object, such as a plain failure message, lands here and
                // posts false rather than a toast.
                paySuccess.postValue(false)
            }
        }
    }
}
