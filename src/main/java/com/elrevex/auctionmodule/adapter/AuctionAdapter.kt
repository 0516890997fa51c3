/*
 * For each amber row, convert loads the cover with Glide, fills the name and artist lines, picks
 * one price text by deal type, and shows the bidder count only for sealed bids. The three click
 * lambdas read holder.layoutPosition when tapped, not when bound. The bid-count listener is
 * optional and is set after construction through its setter; until then a tap on the count does
 * nothing.
 */
package com.elrevex.auctionmodule.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.auctionmodule.R
import com.elrevex.auctionmodule.entity.ItemNewAuctionInfo

/**
 * The auction hall's ambers: cover, name, artist, price (the highest bid of an auction, the own bid of a sealed bid)
 * and, for a sealed bid, its bidders. Each listener gets the row's adapter position, headers counted; [pageIndex] is
 * the tab the list belongs to.
 */
class AuctionAdapter(
    layoutResId: Int,
    data: MutableList<ItemNewAuctionInfo>,
    val pageIndex: Int,
    private val onClickListener: (Int) -> Unit,
    private val goBuyListener: (Int) -> Unit
) : BaseQuickAdapter<ItemNewAuctionInfo, BaseViewHolder>(layoutResId, data) {

    /**
     * Read at tap time by the lambda set in convert, so setting it after rows are bound still
     * reaches them.
     */
    private var bidPriceCountClickListener: ((Int) -> Unit)? = null

    fun setBidPriceCountClickListener(listener: (Int) -> Unit) {
        bidPriceCountClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ItemNewAuctionInfo) {
        Glide.with(context).load(item.coverUrl).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_artist, context.getString(R.string.auction_item_artist, item.specialtpStr ?: ""))
        // The artist text is formatted with an empty string when specialtpStr is null, and the
        // line is then hidden whenever that value is null or empty.
        holder.setGone(R.id.tv_artist, item.specialtpStr.isNullOrEmpty())
        // The literal is on the left, so a null dealType gives false instead of throwing.
        val vickrey = "vickrey" == item.dealType
        holder.setText(
            R.id.tv_price, when {
                // Cases are tried in order. A sealed bid with my_vickrey_price null or empty shows
                // the no-bid text, while "vickrey" with "120" shows the own-price text with 120.
                // An "auction" with auctionMaxPrice "300" shows current price 300. Anything else,
                // including an auction without a max price, shows salePriceStr, or salePrice as
                // text when that is null.
                vickrey && item.my_vickrey_price.isNullOrEmpty() -> context.getString(R.string.auction_no_bid)
                vickrey -> context.getString(R.string.auction_my_price, item.my_vickrey_price)
                "auction" == item.dealType && !item.auctionMaxPrice.isNullOrEmpty() -> context.getString(R.string.auction_current_price, item.auctionMaxPrice)
                else -> context.getString(R.string.auction_current_price, item.salePriceStr ?: item.salePrice.toString())
            }
        )
        // A null times shows as "0".
        holder.setText(R.id.tv_bid_count, context.getString(R.string.auction_bid_people, item.times ?: "0"))
        holder.setGone(R.id.tv_bid_count, !vickrey)
        holder.itemView.setOnClickListener { onClickListener(holder.layoutPosition) }
        holder.getView<View>(R.id.btn_go_buy).setOnClickListener { goBuyListener(holder.layoutPosition) }
        holder.getView<View>(R.id.tv_bid_count).setOnClickListener { bidPriceCountClickListener?.invoke(holder.layoutPosition) }
    }
}
