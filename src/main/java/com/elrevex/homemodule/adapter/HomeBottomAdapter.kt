/*
 * Binds each sale row with Glide for the picture and text for the rest. Null name, description or
 * times become empty strings, so a recycled row never keeps old text.
 */
package com.elrevex.homemodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.homemodule.R
import com.elrevex.homemodule.entity.HomeSaleBottomEntity

/** The sales under the home page's head: picture, name, description and time span. */
class HomeBottomAdapter(layoutResId: Int, data: MutableList<HomeSaleBottomEntity>) :
    BaseQuickAdapter<HomeSaleBottomEntity, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: HomeSaleBottomEntity) {
        Glide.with(context).load(item.profile_img).into(holder.getView<ImageView>(R.id.iv_pre_bg))
        holder.setText(R.id.tv_sale_name, item.name ?: "")
        holder.setText(R.id.tv_sale_desc, item.profile_str ?: "")
        // With both times null the row still shows the bare separator " - ".
        holder.setText(R.id.tv_sale_time, "${item.begin_time ?: ""} - ${item.end_time ?: ""}")
    }
}
