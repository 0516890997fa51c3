/*
 * List adapter that fills one row per income entity. Each row shows the image with 4dp rounded
 * corners, the name wrapped in 《》, the usable amount prefixed with ￥, a card number, the order
 * number and the formatted creation time. registerItemCopyClickListener only stores a callback
 * that takes an Int.
 */
package com.elrevex.oldprojectmodule.view.income.spread

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.ArtistDealIncomeEntity
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.utils.DisplayUtils

import java.text.SimpleDateFormat
import java.util.Locale

class SpreadAccountNewAdapter(layoutResId: Int, data: ArrayList<ArtistDealIncomeEntity>) :
    BaseQuickAdapter<ArtistDealIncomeEntity, BaseViewHolder>(layoutResId, data) {
    private var onItemCopyClickListener: ((Int) -> Unit)? = null
    /**
     * A single formatter is created per adapter and reused for every row.
     */
    private var sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINESE)
    override fun convert(holder: BaseViewHolder, item: ArtistDealIncomeEntity) {
        holder.getView<ImageView>(R.id.item_card_img).loadImage(
            item.specialImg,
            0, cornerRadius = DisplayUtils.convertDp2Pixel(4f, context).toInt()
        )
        holder.setText(
            R.id.item_pass_name,
            "《${item.specialName}》"
        )
        holder.setText(
            R.id.tv_recommend_income,
            "￥${item.operate_copyright_usable}"
        )
        holder.setText(
            R.id.tv_card_num,
            if (!item.card_no.isNullOrEmpty()) "No.${item.card_no!![0]}" else ""
        )
        holder.setText(R.id.tv_order_num, "${item.orderNumber}")
        // A null create_time is formatted as 0 milliseconds rather than leaving the field empty.
        holder.setText(R.id.tv_time, sdf.format(item.create_time ?: 0L))

    }

    fun registerItemCopyClickListener(onItemCopyClickListener: (Int) -> Unit) {
        this.onItemCopyClickListener = onItemCopyClickListener
    }
}
