package com.elrevex.minemodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.MyRecommendEntity

/**
 * A user I recommended: what I got from them so far, and the coins and red envelope still to
 * collect (iv_score, iv_red; each hides once it is being collected).
 */
class RecommendAdapter(data: MutableList<MyRecommendEntity>) :
    BaseQuickAdapter<MyRecommendEntity, BaseViewHolder>(R.layout.mine_item_speed_score_recommend, data) {

    override fun convert(holder: BaseViewHolder, item: MyRecommendEntity) {
        Glide.with(context).load(item.avatarurl).error(R.mipmap.ic_default_head_img).into(holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(R.id.tv_nickname, item.nickname ?: "")
        holder.setText(R.id.tv_has_coin, "${item.hasFetchCoinCount ?: 0}")
        holder.setText(R.id.tv_has_red, "￥${item.hasFetchRedEnvelopes ?: 0.0}")
        holder.setGone(R.id.iv_score, (item.notFetchCoinCount ?: 0) <= 0 || item.isDismiss)
        holder.setGone(R.id.iv_red, (item.notFetchRedEnvelopes ?: 0.0) <= 0.0 || item.isRedDismiss)
    }
}
