package com.elrevex.auctionmodule.view

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.elrevex.auctionmodule.R
import com.elrevex.auctionmodule.databinding.AmberBinding
import com.elrevex.auctionmodule.databinding.HeaderBinding
import com.elrevex.auctionmodule.entity.AuctionInfoEntity
import com.elrevex.auctionmodule.entity.ItemNewAuctionInfo

/** Fills the auction tab's hall card (its state and countdown) and its main amber's price and leading bidder. */
object AmberViewHelper {

    /** Before the start it counts down to the start, while it runs to the end, by the server's clock; then it has ended. */
    fun bindAmber(binding: AmberBinding, context: Context, info: AuctionInfoEntity) {
        val (state, left) = when {
            info.sysdate < info.begin_timestamp -> R.string.auction_state_before to info.begin_timestamp - info.sysdate
            info.sysdate < info.end_timestamp -> R.string.auction_state_running to info.end_timestamp - info.sysdate
            else -> R.string.auction_state_ended to 0L
        }
        binding.stateText.text = context.getString(state)
        // A zero countdown only stops the running one.
        binding.timerView.startCountdown(left).takeIf { left > 0 }?.startTimer()
    }

    /** The price (a sealed bid shows the own bid) and, when one is named, the leading bidder. */
    fun bindHeader(binding: HeaderBinding, nickname: String, avatarUrl: String, info: ItemNewAuctionInfo) {
        val context = binding.root.context
        binding.priceText.text = if ("vickrey" == info.dealType) {
            info.my_vickrey_price?.takeIf { it.isNotEmpty() }?.let { context.getString(R.string.auction_my_price, it) }
                ?: context.getString(R.string.auction_no_bid)
        } else {
            context.getString(R.string.auction_current_price, info.auctionMaxPrice ?: info.salePriceStr ?: info.salePrice.toString())
        }
        if (nickname.isEmpty()) {
            binding.leaderLayout.visibility = View.GONE
            return
        }
        binding.leaderLayout.visibility = View.VISIBLE
        binding.nicknameText.text = context.getString(R.string.auction_leader, nickname)
        Glide.with(context).load(avatarUrl).into(binding.avatarImage)
    }
}
