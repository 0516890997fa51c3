/*
 * Channel pages come from the top-level loadChannelPage, also used by SubscribeChannelViewModel.
 * It reads the login from UserUtils, asks for 20 channels of the given type and posts only the
 * page's data list to the caller's LiveData. The removal and order calls also read the login and
 * return without a request when nobody is logged in. Results are set with LiveData.value, which
 * LiveData allows only on the main thread.
 */
package com.elrevex.creator.viewmodel.subscribe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.creator.entity.BuyViewingEntity
import com.elrevex.creator.entity.ChannelListEntity
import com.elrevex.creator.entity.DataBean
import com.elrevex.creator.entity.GetOrderStatusEntity
import com.elrevex.resourcelib.utils.UserUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.logicroutermodule.LogicRouter

/**
 * The user's saved channels (「订阅-订阅或收藏频道列表」 of a type), removing one (「订阅-取消关注」, after which the
 * list reloads) and the status of a viewing order paid for (「 订阅-获取订单状态」). A failed answer posts nothing.
 */
class SubscribeViewModel : ViewModel() {
    private val channelList = MutableLiveData<List<ChannelListEntity>>()
    private val buyViewing = MutableLiveData<BuyViewingEntity>()
    private val orderStatus = MutableLiveData<GetOrderStatusEntity>()
    /**
     * Carries no data; observers react to each Unit by loading the list again themselves.
     */
    private val reloadTrigger = MutableLiveData<Unit>()

    fun channelList(): LiveData<List<ChannelListEntity>> = channelList
    fun buyViewing(): LiveData<BuyViewingEntity> = buyViewing
    fun orderStatus(): LiveData<GetOrderStatusEntity> = orderStatus
    fun reloadTrigger(): LiveData<Unit> = reloadTrigger

    /**
     * Example: loadChannels("3", "1") sends pageNum 3, pageSize 20 and type 1.
     */
    fun loadChannels(page: String, type: String) = loadChannelPage(page, type, channelList)

    /**
     * Sends the 取消关注 route for specialId; only a success produces a signal.
     */
    fun focusChannel(specialId: String) {
        val user = UserUtils.getLoginInfo() ?: return
        LogicRouter.asynExecute("订阅-取消关注", mapOf(
            "access_userid" to user.id, "access_token" to user.tokens.access_token, "specialId" to specialId
        )) {
            // A failure posts nothing, so the list simply stays as it was.
            if (it.isSuccess()) reloadTrigger.value = Unit
        }
    }

    fun checkOrder(orderId: String) {
        val user = UserUtils.getLoginInfo() ?: return
        // The route name is passed exactly as written, leading space included.
        LogicRouter.asynExecute(" 订阅-获取订单状态", mapOf(
            "access_userid" to user.id, "access_token" to user.tokens.access_token, "buyOrder" to orderId
        )) {
            if (it.isSuccess()) {
                // runCatching swallows an unparsable reply, so nothing is posted and orderStatus
                // keeps its last value.
                runCatching { Gson().fromJson(it.data?.toString() ?: "", GetOrderStatusEntity::class.java) }.getOrNull()
                    ?.let { status -> orderStatus.value = status }
            }
        }
    }
}

/** One page of the user's subscribed ("0") or saved ("1") channels, posted to [target]. */
internal fun loadChannelPage(page: String, type: String, target: MutableLiveData<List<ChannelListEntity>>) {
    // Returns without a request when nobody is logged in.
    val user = UserUtils.getLoginInfo() ?: return
    // pageSize is always 20; callers choose only the page and the type.
    LogicRouter.asynExecute("订阅-订阅或收藏频道列表", mapOf(
        "access_userid" to user.id, "access_token" to user.tokens.access_token, "pageNum" to page, "pageSize" to "20", "type" to type
    )) {
        if (it.isSuccess()) {
            val pageType = object : TypeToken<DataBean<ChannelListEntity>>() {}.type
            // A page whose data is null posts an empty list. A parse error posts nothing, so the
            // observer keeps the previous page.
            runCatching { Gson().fromJson<DataBean<ChannelListEntity>>(it.data?.toString() ?: "", pageType) }.getOrNull()
                ?.let { bean -> target.value = bean.data ?: emptyList() }
        }
    }
}
