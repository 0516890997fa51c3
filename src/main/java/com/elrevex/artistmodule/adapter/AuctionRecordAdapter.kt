/*
 * Fills one bid row per record from a single layout. The constructor also accepts a null data
 * list.
 */
package com.elrevex.artistmodule.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ArtistAuctionRecordList

/**
 * One bid per row: avatar, nickname (anonymous bids show "匿名用户"), time and amount.
 */
class AuctionRecordAdapter(data: MutableList<ArtistAuctionRecordList>?) :
    BaseQuickAdapter<ArtistAuctionRecordList, BaseViewHolder>(R.layout.artist_item_auction_record, data) {
    override fun convert(holder: BaseViewHolder, item: ArtistAuctionRecordList) {
        Glide.with(context).load(item.avatarurl).into(holder.getView<ImageView>(R.id.iv_avatar))
        // An anonymous bid hides the real nickname, whatever that field holds.
        holder.setText(R.id.tv_nickname, if (item.anonymity) "匿名用户" else item.nickname)
        holder.setText(R.id.tv_create_time, item.createTime)
        // The amount is shown exactly as given, with no currency sign added.
        holder.setText(R.id.tv_amounts, item.amounts)
    }
}
