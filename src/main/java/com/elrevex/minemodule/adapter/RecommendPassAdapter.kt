/*
 * Shows the recommendable passes and routes three tap targets per row (recommend button, cover,
 * user area) to separate optional callbacks. Each callback receives the index computed by
 * position(), so it can index the adapter's data list directly, with header rows left out.
 */
package com.elrevex.minemodule.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemRecommendPassInfo
import com.valmelio.resourcelib.ext.addUrlZipParams

/**
 * The passes on sale that the user may recommend: creator, cover, name, reward per pass,
 * commission and price, with a recommend button. Listeners get the row's index in the data.
 */
class RecommendPassAdapter(layoutResId: Int, data: MutableList<ItemRecommendPassInfo>) :
    BaseQuickAdapter<ItemRecommendPassInfo, BaseViewHolder>(layoutResId, data) {

    /**
     * Each callback stays null until its setter runs; a tap on that target is ignored until then.
     */
    private var onRecommend: ((Int) -> Unit)? = null
    private var onPassImage: ((Int) -> Unit)? = null
    private var onPersonInfo: ((Int) -> Unit)? = null

    fun setOnBtnRecommendPassClickListener(listener: (Int) -> Unit) { onRecommend = listener }
    fun setOnItemPassImageClickListener(listener: (Int) -> Unit) { onPassImage = listener }
    fun setOnItemPersonInfoClickListener(listener: (Int) -> Unit) { onPersonInfo = listener }

    override fun convert(holder: BaseViewHolder, item: ItemRecommendPassInfo) {
        holder.setText(R.id.tv_nickname, item.userInfo?.nickname)
        holder.setText(R.id.tv_name, item.specialName)
        // Each of the three amounts is inserted into a string resource template, with "0" used
        // when the value is null.
        holder.setText(R.id.tv_reward, context.getString(R.string.mine_recommend_item_reward, item.recommendUnitPrice ?: "0"))
        holder.setText(R.id.tv_percent, context.getString(R.string.mine_recommend_item_percent, item.recommendPercent ?: "0"))
        holder.setText(R.id.tv_price, context.getString(R.string.mine_recommend_item_price, item.specialPrice ?: "0"))
        // Both image URLs pass through addUrlZipParams before Glide loads them into the views.
        Glide.with(context).load(item.userInfo?.avatarurl.addUrlZipParams()).into(holder.getView(R.id.iv_avatar))
        Glide.with(context).load(item.specialImg.addUrlZipParams()).into(holder.getView(R.id.iv_cover))
        // Listeners are set anew on every bind, replacing those left from the item the recycled
        // holder showed before.
        holder.getView<View>(R.id.btn_recommend).setOnClickListener { onRecommend?.invoke(position(holder)) }
        holder.getView<View>(R.id.iv_cover).setOnClickListener { onPassImage?.invoke(position(holder)) }
        holder.getView<View>(R.id.layout_user).setOnClickListener { onPersonInfo?.invoke(position(holder)) }
    }

    /**
     * Subtracts the header count from the layout position: with one header, the first data row at
     * layout position 1 yields index 0.
     */
    private fun position(holder: BaseViewHolder) = holder.layoutPosition - headerLayoutCount
}
