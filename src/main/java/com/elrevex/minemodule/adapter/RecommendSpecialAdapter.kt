/*
 * Binds each offered pass to the fixed layout mine_item_recommend_special, setting three texts and
 * a cover image; it registers no click handling.
 */
package com.elrevex.minemodule.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.RecommendSpecial

/**
 * The passes offered for recommending: cover, name, introduction and price.
 */
class RecommendSpecialAdapter(data: MutableList<RecommendSpecial>) :
    BaseQuickAdapter<RecommendSpecial, BaseViewHolder>(R.layout.mine_item_recommend_special, data) {

    override fun convert(holder: BaseViewHolder, item: RecommendSpecial) {
        holder.setText(R.id.tv_name, item.specialName)
        holder.setText(R.id.tv_intro, item.profileStr)
        holder.setText(R.id.tv_price, item.price)
        // The cover comes from profileImg, loaded by Glide straight into iv_cover with no URL
        // processing.
        Glide.with(context).load(item.profileImg).into(holder.getView(R.id.iv_cover))
    }
}
