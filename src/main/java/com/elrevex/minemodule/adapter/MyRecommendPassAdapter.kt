/*
 * Binds each recommended pass to a row with the creator, cover, name and three formatted
 * statistics, and wires four tappable views to four separate callbacks. Each callback is optional
 * and gets the row's data index, computed by position() when the tap happens. History rows keep
 * their data and every button except share, which is hidden.
 */
package com.elrevex.minemodule.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemRecommendPassEntity
import com.valmelio.resourcelib.ext.addUrlZipParams

/**
 * The passes the user recommends (and those given up, marked as history): creator, cover, name,
 * income, successful recommendations and commission, with share and data buttons. Listeners get
 * the row's index in the data.
 */
class MyRecommendPassAdapter(layoutResId: Int, data: MutableList<ItemRecommendPassEntity>) :
    BaseQuickAdapter<ItemRecommendPassEntity, BaseViewHolder>(layoutResId, data) {

    /**
     * All four callbacks start null; a tap on a view whose callback was never set does nothing.
     */
    private var onShare: ((Int) -> Unit)? = null
    private var onRecommendData: ((Int) -> Unit)? = null
    private var onPassImage: ((Int) -> Unit)? = null
    private var onPersonInfo: ((Int) -> Unit)? = null

    fun setOnItemShareClickListener(listener: (Int) -> Unit) { onShare = listener }
    fun setOnItemRecommendDataClickListener(listener: (Int) -> Unit) { onRecommendData = listener }
    fun setOnItemPassImageClickListener(listener: (Int) -> Unit) { onPassImage = listener }
    fun setOnItemPersonInfoClickListener(listener: (Int) -> Unit) { onPersonInfo = listener }

    override fun convert(holder: BaseViewHolder, item: ItemRecommendPassEntity) {
        holder.setText(R.id.tv_nickname, item.userInfo?.nickname)
        holder.setText(R.id.tv_name, item.specialName)
        // Missing statistics fall back to the string "0" before filling the format argument, so
        // the label never shows null.
        holder.setText(R.id.tv_income, context.getString(R.string.mine_recommend_item_income, item.specialIncome ?: "0"))
        holder.setText(R.id.tv_success_times, context.getString(R.string.mine_recommend_item_success, item.successTimes ?: "0"))
        holder.setText(R.id.tv_percent, context.getString(R.string.mine_recommend_item_percent, item.recommendPercent ?: "0"))
        // A recommendation given up keeps its row and data, but can no longer be shared.
        holder.setGone(R.id.tv_history, !item.isRecommendHistory)
        holder.setGone(R.id.btn_share, item.isRecommendHistory)
        // The avatar URL is read through a null-safe chain and passed through addUrlZipParams even
        // when userInfo is null.
        Glide.with(context).load(item.userInfo?.avatarurl.addUrlZipParams()).into(holder.getView(R.id.iv_avatar))
        Glide.with(context).load(item.specialImg.addUrlZipParams()).into(holder.getView(R.id.iv_cover))
        // Listeners are set again on every bind, replacing those left from the item this recycled
        // view showed before.
        holder.getView<View>(R.id.btn_share).setOnClickListener { onShare?.invoke(position(holder)) }
        holder.getView<View>(R.id.btn_recommend_data).setOnClickListener { onRecommendData?.invoke(position(holder)) }
        holder.getView<View>(R.id.iv_cover).setOnClickListener { onPassImage?.invoke(position(holder)) }
        holder.getView<View>(R.id.layout_user).setOnClickListener { onPersonInfo?.invoke(position(holder)) }
    }

    /**
     * Subtracts header rows from the layout position: with two headers, the row at layout position
     * 5 reports index 3.
     */
    private fun position(holder: BaseViewHolder) = holder.layoutPosition - headerLayoutCount
}
