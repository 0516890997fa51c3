/*
 * Binds each group buy, and wraps the library's load-more and item-click hooks in plain lambdas
 * that the page passes in.
 */
package com.elrevex.creator.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.creator.entity.CrowdFundingEntity
import com.valmelio.creator.R

/**
 * The joined group buys: the pass's cover and name and the card numbers taken.
 */
class CrowdFundingAdapter(data: MutableList<CrowdFundingEntity>) :
    BaseQuickAdapter<CrowdFundingEntity, BaseViewHolder>(R.layout.creator_item_crowd_funding, data), LoadMoreModule {

    fun setOnLoadMore(listener: () -> Unit) {
        // Load more does not fire when the list is too short to fill the screen, so a short first
        // page does not trigger a second request by itself.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        loadMoreModule.setOnLoadMoreListener {
            listener()
        }
    }

    fun setOnItemClick(listener: (Int) -> Unit) {
        setOnItemClickListener { _, _, position -> listener(position) }
    }

    override fun convert(holder: BaseViewHolder, item: CrowdFundingEntity) {
        holder.setText(R.id.tv_special_name, item.specialName ?: "")
        // Card numbers are joined with the Chinese enumeration comma, so [3, 7] shows 3、7; a null
        // list shows nothing.
        holder.setText(R.id.tv_card_nos, item.cardNos?.joinToString("、") ?: "")
        val cover = holder.getView<ImageView>(R.id.iv_profile)
        Glide.with(cover).load(item.profileImg).into(cover)
    }
}
