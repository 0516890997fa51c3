/*
 * Holds the current auction for observers. requestAuctionInfo fills it through the logic keyed
 * like GetAuctionInfoLogic, and getAuctionInfo hands out a read-only view.
 */
package com.elrevex.auctionmodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrevex.auctionmodule.entity.CurrentAuctionInfo
import com.google.gson.Gson
import com.valmelio.logicroutermodule.LogicRouter

/** The current auction: its name, profile, visitors, ambers and times. */
class AuctionViewModel : ViewModel() {
    private val auctionInfo = MutableLiveData<CurrentAuctionInfo>()

    fun requestAuctionInfo(userId: String, token: String) {
        LogicRouter.asynExecute("首页-获取拍卖场信息", mapOf("access_userid" to userId, "access_token" to token)) {
            if (it.isSuccess()) {
                // Only a successful, non-empty body replaces the value. A failure or an empty body
                // leaves the previous auction in place and reports nothing.
                it.data?.toString()?.takeIf { s -> s.isNotEmpty() }?.let { s -> auctionInfo.value = Gson().fromJson(s, CurrentAuctionInfo::class.java) }
            }
        }
    }

    fun getAuctionInfo(): LiveData<CurrentAuctionInfo> = auctionInfo
}
