/*
 * Binds each unlocked amber, with Glide loading the cover and the adapter's context formatting the
 * price; no clicks are wired in this binding.
 */
package com.elrevex.creator.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.creator.entity.UnLockAmberListEntity
import com.valmelio.creator.R

/** The ambers that the user's viewing coupons unlock: cover, name, creator and coupon price, with a share button. */
class UnLockAdapter(data: MutableList<UnLockAmberListEntity>) :
    BaseQuickAdapter<UnLockAmberListEntity, BaseViewHolder>(R.layout.creator_item_un_lock, data) {

    override fun convert(holder: BaseViewHolder, item: UnLockAmberListEntity) {
        Glide.with(context).load(item.amberCoverUrl).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_amber_name, item.amberName ?: "")
        holder.setText(R.id.tv_artist_name, item.artistName ?: "")
        // The price prefers cardCurrentPrice, then cardBuyPrice, then 0: a null current price with
        // a buy price of 12 formats 12.
        holder.setText(R.id.tv_card_price, context.getString(R.string.creator_un_lock_price, item.cardCurrentPrice ?: item.cardBuyPrice ?: "0"))
    }
}
