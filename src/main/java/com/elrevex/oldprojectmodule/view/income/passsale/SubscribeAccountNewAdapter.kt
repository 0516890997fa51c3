/*
 * Binds each OnSalePass to one BaseQuickAdapter row: a rounded cover image, two badges, text
 * fields, a sale status and two optional stock counts. Row clicks go to one position callback that
 * the host sets through registerItemClickListener.
 */
package com.elrevex.oldprojectmodule.view.income.passsale

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.OnSalePass
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.utils.DisplayUtils

class SubscribeAccountNewAdapter(layoutResId: Int, data: MutableList<OnSalePass>) :
        BaseQuickAdapter<OnSalePass, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: OnSalePass) {
        // The 5dp radius is converted to pixels with the adapter's context, so the rounding
        // follows the screen density.
        holder.getView<ImageView>(R.id.iv_cover).loadImage(item.img,0, cornerRadius = DisplayUtils.convertDp2Pixel(5f,context).toInt())
        // A badge shows only on an exact match: coCreateType must be the string "2", and topFlag
        // == true treats a null flag as false.
        holder.setVisible(R.id.iv_together,item.coCreateType=="2")
        holder.setVisible(R.id.iv_up,item.topFlag==true)
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_price, "￥${item.price}")
        holder.setText(R.id.tv_batch, "${item.batchNumber ?: ""}")
        holder.setText(R.id.tv_earn, "￥${item.accumulateIncome ?: "0"}")
        holder.setText(R.id.tv_time, "${item.publishTime ?: ""}")
        // The text and its colour both depend on lifeStatus being 6. Any other value, null
        // included, gets the second text and the color_666666 resource.
        holder.setText(R.id.tv_status, if (item.lifeStatus == 6) "销售中" else "暂未开售")
        holder.setTextColorRes(R.id.tv_status, if(item.lifeStatus == 6) com.valmelio.resourcelib.R.color.color_FF9328 else com.valmelio.resourcelib.R.color.color_666666)

        // Each count shows or hides its label and value views as a pair. The else branch is needed
        // because rows are recycled, so views made visible by an earlier item must be hidden
        // again.
        if (item.packageOnlineCount != null) {
            holder.setGone(R.id.tv_stock_offline_on, false)
            holder.setGone(R.id.tv_stock_up, false)
            holder.setText(R.id.tv_stock_offline_on, "${item.packageOnlineCount}")
        } else {
            holder.setGone(R.id.tv_stock_offline_on, true)
            holder.setGone(R.id.tv_stock_up, true)
        }

        if (item.packageOfflineCount != null) {
            holder.setGone(R.id.tv_stock_down, false)
            holder.setGone(R.id.tv_stock, false)
            holder.setText(R.id.tv_stock, "${item.packageOfflineCount}")
        } else {
            holder.setGone(R.id.tv_stock_down, true)
            holder.setGone(R.id.tv_stock, true)
        }
        // The listener is reset on every bind and reads layoutPosition when the click happens, so
        // it reports the row's current position. Clicks do nothing until a callback is registered.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(holder.layoutPosition)
        }
    }

    private var onItemClickListener: ((Int) -> Unit)? = null
    fun registerItemClickListener(onItemClickListener: ((Int) -> Unit)) {
        this.onItemClickListener = onItemClickListener
    }
}
