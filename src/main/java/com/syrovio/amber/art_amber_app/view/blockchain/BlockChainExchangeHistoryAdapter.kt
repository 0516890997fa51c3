/*
 * Binds each exchange-history record to a timeline row showing the time, the buyer's name and
 * avatar, and a status text. Connector lines above and below each dot are shown or hidden based on
 * the item's place within the data list.
 */
package com.syrovio.amber.art_amber_app.view.blockchain

import android.view.View
import android.widget.ImageView
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.entity.PassExchangeHistoryInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.resourcelib.ext.addUrlZipParams

class BlockChainExchangeHistoryAdapter(layoutResId: Int, data: MutableList<PassExchangeHistoryInfo>?) :
    BaseQuickAdapter<PassExchangeHistoryInfo, BaseViewHolder>(layoutResId, data) {

    /**
     * The header view counts as a layout position, so headerLayoutCount is subtracted to get the
     * item's index in the data list. For example, with one header and three items, layout
     * positions 1, 2 and 3 map to indices 0, 1 and 2.
     */
    override fun convert(holder: BaseViewHolder, item: PassExchangeHistoryInfo) {
        if (data.size == 1) {
            // A single item gets no connectors. The top line is gone, so it takes no space. The
            // bottom line is only invisible, so the row keeps its height.
            holder.setGone(R.id.item_vertical_top_line, true)
            holder.getView<View>(R.id.item_vertical_btm_line).visibility = View.INVISIBLE
        } else {
            // The first item has no line above it. The last item has no line below it. Items in
            // between show both lines.
            if (holder.layoutPosition - headerLayoutCount == 0) {
                holder.setGone(R.id.item_vertical_top_line, true)

                holder.getView<View>(R.id.item_vertical_btm_line).visibility = View.VISIBLE
            } else if (holder.layoutPosition - headerLayoutCount == data.size - 1) {
                holder.setVisible(R.id.item_vertical_top_line, true)
                holder.getView<View>(R.id.item_vertical_btm_line).visibility = View.INVISIBLE
            } else {
                holder.setVisible(R.id.item_vertical_top_line, true)
                holder.getView<View>(R.id.item_vertical_btm_line).visibility = View.VISIBLE
            }
        }

        holder.setText(R.id.item_tv_time_label, item.createTime ?: "-")

        holder.setText(R.id.item_tv_user_name, item.buyUserName ?: "-")

        holder.setText(R.id.item_tv_status, item.info ?: "")

        // A missing avatar URL is loaded as an empty string, which shows the default head image.
        Glide.with(context)
            .load(item.buyUserAvatarurl?.addUrlZipParams() ?: "")
            .error(com.valmelio.resourcelib.R.mipmap.ic_default_head_img)
            .into(holder.getView<ImageView>(R.id.item_head_img))

        holder.itemView.setBackgroundResource(com.syrovio.amber.R.drawable.app_block_chain_detail_center_border)
    }


}
