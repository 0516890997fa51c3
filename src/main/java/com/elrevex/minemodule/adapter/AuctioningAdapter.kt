/*
 * MineBuyAdapter subclass for auctions in progress that answers onCountdownEnd by calling the
 * reload listener; with no listener set, the end of a countdown does nothing.
 */
package com.elrevex.minemodule.adapter

import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.MineBuyItemEntity

/** The user's auctions in progress; "立即出价" bids again. */
class AuctioningAdapter(data: MutableList<MineBuyItemEntity>) : MineBuyAdapter(data, R.string.artist_want_button_1) {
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
