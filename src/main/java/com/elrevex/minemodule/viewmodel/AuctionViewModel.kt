/*
 * Fetches trade lists, request prices and entrust records through LogicRouter and hands each
 * result to a LiveData the pages observe. Failures toast the reply data. The four list loaders
 * share loadTrades and differ only in the type value and the LiveData they fill. The three price
 * queries share priceAndAmount. loadedPage is shared by all four list loaders, so it holds the
 * page of whichever reply came back last, not the page of a given list. Placing and cancelling a
 * request send Gson-built JSON bodies instead of parameter maps.
 */
package com.elrevex.minemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.minemodule.entity.ArtistLeadListEntity
import com.elrevex.minemodule.entity.ArtistPriceAndAmountEntity
import com.elrevex.minemodule.entity.CancelEntity
import com.elrevex.minemodule.entity.MineBuyItemEntity
import com.elrevex.minemodule.entity.MineEntrustRecordEntity
import com.elrevex.minemodule.entity.OrderEntity
import com.elrevex.minemodule.entity.OrderPayEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.logicroutermodule.LogicRouter
import com.valmelio.resourcelib.base.BaseApplication

/**
 * The user's trades: the lists of "my trades" by type (jingpai auctioning, qiugou bidding,
 * daifukuan to pay, jingpaijilu records) and page; a purchase request's state, amounts, deposit,
 * placing, cancelling and its ranking; the user's entrustments, by status and page (a page after
 * the given creation time), and paying for one. Failures show their message.
 */
class AuctionViewModel : ViewModel() {
    private val entrustRecords = MutableLiveData<List<MineEntrustRecordEntity>>()
    private val auctionList = MutableLiveData<List<MineBuyItemEntity>>()
    private val purchaseList = MutableLiveData<List<MineBuyItemEntity>>()
    private val orderList = MutableLiveData<List<MineBuyItemEntity>>()
    /**
     * Public, so pages observe it directly. requestBuyRecords fills it.
     */
    val buyRecords = MutableLiveData<List<MineBuyItemEntity>>()
    private val purchaseStatus = MutableLiveData<ArtistPriceAndAmountEntity>()
    private val depositInfo = MutableLiveData<ArtistPriceAndAmountEntity>()
    private val artistPriceAndAmount = MutableLiveData<ArtistPriceAndAmountEntity>()
    private val purchaseResult = MutableLiveData<Boolean>()
    private val cancelResult = MutableLiveData<Boolean>()
    private val depositOrder = MutableLiveData<OrderPayEntity>()
    /**
     * Public and filled by fetchLeadList.
     */
    val leadInfo = MutableLiveData<ArtistLeadListEntity>()
    /** The page of the trades list delivered last, read by the list observers. */
    var loadedPage = 0

    fun auctionList(): MutableLiveData<List<MineBuyItemEntity>> = auctionList
    fun purchaseList(): MutableLiveData<List<MineBuyItemEntity>> = purchaseList
    fun getOrderList(): MutableLiveData<List<MineBuyItemEntity>> = orderList
    fun purchaseStatus(): MutableLiveData<ArtistPriceAndAmountEntity> = purchaseStatus
    fun depositInfo(): MutableLiveData<ArtistPriceAndAmountEntity> = depositInfo
    fun getArtistPriceAndAmount(): MutableLiveData<ArtistPriceAndAmountEntity> = artistPriceAndAmount
    fun purchaseResult(): MutableLiveData<Boolean> = purchaseResult
    fun cancelResult(): MutableLiveData<Boolean> = cancelResult
    fun depositOrder(): MutableLiveData<OrderPayEntity> = depositOrder

    private fun loadTrades(userId: String, accessToken: String, type: String, page: Int, into: MutableLiveData<List<MineBuyItemEntity>>) {
        LogicRouter.asynExecute("我的-我的竞买信息", mapOf("access_userid" to userId, "access_token" to accessToken, "type" to type, "page" to page)) {
            // Set before the success check, so a failed page still counts as loaded. For example,
            // a failed page 3 leaves loadedPage at 3 with an empty list.
            loadedPage = page
            if (it.isSuccess()) {
                // The TypeToken keeps the element type, which a plain List class would lose. This
                // lets Gson build MineBuyItemEntity items rather than maps.
                val type = object : TypeToken<List<MineBuyItemEntity>>() {}.type
                // A null parse (for example, null data turned into "") becomes an empty list, so a
                // reply with no rows still delivers a list.
                into.value = Gson().fromJson<List<MineBuyItemEntity>>(it.data?.toString() ?: "", type) ?: emptyList()
            } else {
                ToastUtils.showToast(BaseApplication.instance, it.data.toString())
                // On failure the list also receives an empty list, so observers see the same shape
                // as for an empty page.
                into.value = emptyList()
            }
        }
    }

    fun loadAuctions(userId: String, accessToken: String, type: String, page: Int) = loadTrades(userId, accessToken, type, page, auctionList)

    fun loadPurchaseList(userId: String, accessToken: String, category: String, page: Int) = loadTrades(userId, accessToken, category, page, purchaseList)

    fun loadOrders(userId: String, accessToken: String, payType: String, page: Int) = loadTrades(userId, accessToken, payType, page, orderList)

    fun requestBuyRecords(userId: String, accessToken: String, type: String, page: Int) = loadTrades(userId, accessToken, type, page, buyRecords)

    /**
     * Shared by the three price queries: a parsed reply goes to the given LiveData. A failure only
     * toasts and leaves that LiveData unchanged.
     */
    private fun priceAndAmount(name: String, params: Map<String, Any?>, into: MutableLiveData<ArtistPriceAndAmountEntity>) {
        LogicRouter.asynExecute(name, params) {
            if (it.isSuccess()) {
                Gson().fromJson(it.data?.toString() ?: "", ArtistPriceAndAmountEntity::class.java)?.let { into.value = it }
            } else {
                ToastUtils.showToast(BaseApplication.instance, it.data.toString())
            }
        }
    }

    /** Whether the user's request on this amber is still open (status 9: it is over). */
    fun checkPurchaseStatus(userId: String, amberId: String, auctionId: String) =
        priceAndAmount("艺术家-查询求购状态信息", mapOf("user_uuid" to userId, "amber_id" to amberId, "auction_id" to auctionId, "order_type" to "qiugou"), purchaseStatus)

    /** The top request and the user's usable deposit, before raising a request. */
    fun requestPurchase(userId: String, amberId: String, auctionId: String) =
        priceAndAmount("艺术家-获取最高求购价及可用保证金额度信息", mapOf("user_uuid" to userId, "amber_id" to amberId, "auction_id" to auctionId), depositInfo)

    /**
     * Same call and parameters as requestPurchase, but it posts to artistPriceAndAmount. The two
     * callers therefore receive their figures on separate LiveData.
     */
    fun requestArtistPriceAndAmount(userId: String, amberId: String, auctionId: String) =
        priceAndAmount("艺术家-获取最高求购价及可用保证金额度信息", mapOf("user_uuid" to userId, "amber_id" to amberId, "auction_id" to auctionId), artistPriceAndAmount)

    /** An order for paying the deposit. */
    fun requestDeposit(userId: String) {
        LogicRouter.asynExecute("艺术家-获取保证金订单号信息", mapOf("user_uuid" to userId)) {
            if (it.isSuccess()) {
                Gson().fromJson(it.data?.toString() ?: "", OrderPayEntity::class.java)?.let { depositOrder.value = it }
            } else {
                ToastUtils.showToast(BaseApplication.instance, it.data.toString())
            }
        }
    }

    fun submitPurchase(amberId: String?, amberTitle: String?, uid: String?, amount: String, collectUserid: String?) {
        // Null id, title and uid become empty strings, and the fixed value "app" is passed fifth.
        val order = OrderEntity(amberId ?: "", amberTitle ?: "", uid ?: "", amount, "app", collectUserid ?: "")
        // Sends the order as a JSON string body, not a parameter map.
        LogicRouter.asynExecute("艺术家-发起求购信息", Gson().toJson(order)) {
            // Only success is posted, always as true. A failure toasts and leaves purchaseResult
            // as it was.
            if (it.isSuccess()) purchaseResult.value = true else ToastUtils.showToast(BaseApplication.instance, it.data.toString())
        }
    }

    fun cancelBuyOrder(amberId: String, buyOrder: String, userId: String) {
        // CancelEntity receives the user id before the order number, the reverse of this method's
        // parameter order.
        LogicRouter.asynExecute("艺术家-取消求购信息", Gson().toJson(CancelEntity(amberId, userId, buyOrder))) {
            if (it.isSuccess()) cancelResult.value = true else ToastUtils.showToast(BaseApplication.instance, it.data.toString())
        }
    }

    /** The leading requests on an amber with the user's own rank. */
    fun fetchLeadList(amberId: String?, userId: String) {
        // Always asks for the first page of 10 rows. A null amberId is sent as a null value.
        LogicRouter.asynExecute("艺术家-求购成功列表信息", mapOf("amber_id" to amberId, "user_uuid" to userId, "currPage" to 1, "pageSize" to 10)) {
            if (it.isSuccess()) {
                Gson().fromJson(it.data?.toString() ?: "", ArtistLeadListEntity::class.java)?.let { leadInfo.value = it }
            } else {
                ToastUtils.showToast(BaseApplication.instance, it.data.toString())
            }
        }
    }

    fun getEntrustRecords(): MutableLiveData<List<MineEntrustRecordEntity>> = entrustRecords

    /**
     * Paged by a timestamp, not a page number. Unlike the trade lists, it leaves loadedPage
     * untouched.
     */
    fun requestEntrustRecords(userId: String, accessToken: String, status: String, timestamp: String) {
        LogicRouter.asynExecute("我的-我的委托记录信息", mapOf("access_userid" to userId, "access_token" to accessToken,
            "status" to status, "timestamp" to timestamp)) {
            if (it.isSuccess()) {
                val type = object : TypeToken<List<MineEntrustRecordEntity>>() {}.type
                // As in loadTrades, an empty reply and a failure both end in an empty list.
                entrustRecords.value = Gson().fromJson<List<MineEntrustRecordEntity>>(it.data?.toString() ?: "", type) ?: emptyList()
            } else {
                ToastUtils.showToast(BaseApplication.instance, it.data.toString())
                entrustRecords.value = emptyList()
            }
        }
    }

    fun payEntrust(userId: String, accessToken: String, amberId: String) {
        LogicRouter.asynExecute("艺术家-琥珀委托信息", mapOf("access_userid" to userId, "access_token" to accessToken, "amber_id" to amberId)) {
            // Either result only toasts: success shows a fixed text, failure the reply data. No
            // LiveData is set, so pages cannot observe the outcome.
            ToastUtils.showToast(BaseApplication.instance, if (it.isSuccess()) "支付成功" else it.data.toString())
        }
    }
}
