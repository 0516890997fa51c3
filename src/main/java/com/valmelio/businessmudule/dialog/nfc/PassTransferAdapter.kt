/*
 * Binds each ownership record to a history row showing time, name, status text and avatar, and
 * styles row 0 apart from the rest. In NfcScanLegalDialog, row 0 holds the last record of the
 * supplied list.
 */
package com.valmelio.businessmudule.dialog.nfc

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.entity.PassTransferInfo
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.utils.DisplayUtils

class PassTransferAdapter(data : MutableList<PassTransferInfo>) : BaseQuickAdapter<PassTransferInfo, BaseViewHolder>(
    R.layout.business_item_history_record, data
) {
    override fun convert(holder: BaseViewHolder, item: PassTransferInfo) {

        holder.setText(R.id.tv_time, item.create_time)
        /**
         * 显示原则
         * 第一条显示昵称
         * 其余显示证件号
         */
        holder.setText(R.id.tv_name, if (holder.absoluteAdapterPosition == 0) item.nickname else item.idnumber)
        holder.setText(
            R.id.tv_status, getResourceString(
                context, if (item.source == "buy") com.valmelio.resourcelib.R.string.nfc_card_buy_success else com.valmelio.resourcelib.R.string.nfc_card_get_success
            )
        )
        // The value 12.5dp is converted to pixels for the current display before it is passed with
        // the avatar URL.
        holder.getView<ImageView>(R.id.iv_avatar).loadImage(item.avatarurl, DisplayUtils.convertDp2Pixel(12.5f, context).toInt())
        holder.setBackgroundResource(
            R.id.view,
            if (holder.absoluteAdapterPosition == 0) com.valmelio.resourcelib.R.drawable.bg_radius4_eeb455 else com.valmelio.resourcelib.R.drawable.bg_radius4_999999
        )
        holder.setGone(R.id.view1, holder.absoluteAdapterPosition == 0)

    }
}
