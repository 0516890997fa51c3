/*
 * Shows bids in progress with the my-requests button and sends the end of each countdown to a
 * RefreshCallback instead of the retry listener.
 */
package com.elrevex.minemodule.adapter

import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.MineBuyItemEntity

/** The user's purchase requests (bids) in progress; "我的求购" opens the request. */
class MinePurchaseAdapter(data: MutableList<MineBuyItemEntity>) : MineBuyAdapter(data, R.string.mine3_t_my_requests) {
    interface RefreshCallback {
        fun onRefresh()
    }

    private var refreshCallback: RefreshCallback? = null

    fun setRefreshCallback(callback: RefreshCallback) {
        refreshCallback = callback
    }

    /**
     * This replaces the base behaviour, so on this adapter a retry listener is not called when a
     * countdown ends.
     */
    override fun onCountdownEnd() {
        refreshCallback?.onRefresh()
    }
}
