package com.elrevex.auctionmodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.auctionmodule.R
import com.elrevex.auctionmodule.entity.ItemAuctionInfo

/**
 * An auction tab's ambers: cover, name, album and price; a tapped row tells its position. [pageIndex] is the tab, which
 * the album line follows (the album tab names the issuer instead).
 */
class SubAuctionAdapter(data: MutableList<ItemAuctionInfo>, private val onClick: (Int) -> Unit, private val pageIndex: Int) :
    BaseMultiItemQuickAdapter<ItemAuctionInfo, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.auction_item_sub_auction)
        addItemType(1, R.layout.auction_item_sub_auction)
    }

    override fun convert(holder: BaseViewHolder, item: ItemAuctionInfo) {
        Glide.with(context).load(item.cover_url).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_album, if (pageIndex == 3) item.tp_name else item.special_name)
        holder.setText(R.id.tv_price, "¥" + item.sale_price)
        holder.setText(R.id.tv_status, item.amber_statusdesc)
        holder.itemView.setOnClickListener { onClick(holder.layoutPosition) }
    }
}
