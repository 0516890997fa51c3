/*
 * Loads past auctions one page per call through the logic keyed like GetHistoryAuctionListLogic.
 * It publishes the parsed page and the failure text on separate LiveData. Both getters return the
 * mutable objects, so observers can write them too.
 */
package com.elrevex.auctionmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.auctionmodule.entity.HistoryAuctionInfo
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/**
 * One page of past auctions at a time. A failed call posts its message to the error data.
 */
class HistoryAuctionViewModel : ViewModel() {

    private val historyLiveData = MutableLiveData<HistoryAuctionInfo>()
    private val errorLiveData = MutableLiveData<String>()

    fun getHistoryLiveData(): MutableLiveData<HistoryAuctionInfo> = historyLiveData

    fun getErrorLiveData(): MutableLiveData<String> = errorLiveData

    fun loadHistory(userId: String, token: String, pageNum: Int, pageSize: Int) {
        LogicRouter.asynExecute("首页-拍卖场-获取往期拍卖历史", mapOf(
            "access_userid" to userId,
            "access_token" to token,
            "pageNum" to pageNum,
            "pageSize" to pageSize
        )) {
            if (it.isSuccess()) {
                // A null body parses "{}" into an empty page. An empty body, which Gson reads as
                // null, falls back to a new HistoryAuctionInfo. Either way, success never posts
                // null.
                historyLiveData.value = Gson().fromJson(it.data?.toString() ?: "{}", HistoryAuctionInfo::class.java) ?: HistoryAuctionInfo()
            } else {
                // With null data, Kotlin's toString yields the text "null", and that is what gets
                // posted.
                errorLiveData.value = it.data.toString()
            }
        }
    }
}
