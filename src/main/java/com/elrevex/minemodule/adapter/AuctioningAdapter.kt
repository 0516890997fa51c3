package com.elrevex.minemodule.adapter

import com.elrevex.minemodule.entity.MineBuyItemEntity

/** The user's auctions in progress; "立即出价" bids again. */
class AuctioningAdapter(data: MutableList<MineBuyItemEntity>) : MineBuyAdapter(data, "立即出价") {
    interface OnReloadListener {
        fun reload()
    }

    private var reloadListener: OnReloadListener? = null

    fun setOnReloadListener(listener: OnReloadListener) {
        reloadListener = listener
    }

    override fun onCountdownEnd() {
        reloadListener?.reload()
    }
}
