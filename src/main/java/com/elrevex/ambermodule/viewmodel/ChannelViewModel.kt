/*
 * Fetches pages of channels in a sort the caller picks, and checks a viewing order's status. Both
 * go through LogicRouter with the logged-in user's id and token, and each answer is parsed with
 * Gson and posted to its own LiveData. The two requests share no state and may run in any order.
 * Each posts only when the router reports success and the body parses. Page and sort values go to
 * the server as the same strings they arrive as.
 */
package com.elrevex.ambermodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.ambermodule.entity.BuyViewingEntity
import com.elrevex.ambermodule.entity.ChannelListEntity
import com.elrevex.ambermodule.entity.GetOrderStatusEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The channels of the market (「琥珀-频道列表」), a page at a time in the chosen sort, and the status
 * of a viewing order paid for (「 订阅-获取订单状态」). A failed answer posts nothing.
 */
class ChannelViewModel : ViewModel() {
    private val listLiveData = MutableLiveData<List<ChannelListEntity>>()
    private val buyViewingLiveData = MutableLiveData<BuyViewingEntity>()
    private val orderStatusLiveData = MutableLiveData<GetOrderStatusEntity>()

    fun getListLiveData(): LiveData<List<ChannelListEntity>> = listLiveData

    fun getBuyViewingLiveData(): LiveData<BuyViewingEntity> = buyViewingLiveData

    fun getOrderStatusLiveData(): LiveData<GetOrderStatusEntity> = orderStatusLiveData

    fun loadEntities(sortField: String, sortOrder: String, page: String) {
        // With no login, no request is made and nothing is posted.
        val user = UserUtils.getLoginInfo() ?: return
        LogicRouter.asynExecute("琥珀-频道列表", mapOf(
            "access_userid" to user.id, "access_token" to user.tokens.access_token,
            "sortField" to sortField, "sortOrder" to sortOrder, "pageNum" to page
        )) {
            if (it.isSuccess()) {
                val type = object : TypeToken<List<ChannelListEntity>>() {}.type
                // An empty or unreadable body yields null and posts nothing, so observers keep the
                // previous page. A parsed empty array does post an empty list.
                runCatching { Gson().fromJson<List<ChannelListEntity>>(it.data?.toString() ?: "", type) }.getOrNull()
                    ?.let { list -> listLiveData.postValue(list) }
            }
        }
    }

    /**
     * The order id goes to the server under the buyOrder key.
     */
    fun queryOrderStatus(orderId: String) {
        val user = UserUtils.getLoginInfo() ?: return
        LogicRouter.asynExecute(" 订阅-获取订单状态", mapOf(
            "access_userid" to user.id, "access_token" to user.tokens.access_token, "buyOrder" to orderId
        )) {
            if (it.isSuccess()) {
                // The body is parsed as one object, not a list. A body that fails to parse posts
                // nothing.
                runCatching { Gson().fromJson(it.data?.toString() ?: "", GetOrderStatusEntity::class.java) }.getOrNull()
                    ?.let { status -> orderStatusLiveData.postValue(status) }
            }
        }
    }
}
