/*
 * Binds OnSalePass items to mine_item_project rows. It loads the cover with 5dp rounded corners,
 * sets the name and intro, and builds a status label from salesMethod, status and packageStatus.
 * Package and offline sales use their own fixed status text. Every other sales method joins a
 * sale-type word to a sale-status word. In every branch, the iv_together badge is visible only
 * when coCreateType is "2".
 */
package com.elrevex.oldprojectmodule.view.allpass

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.entity.OnSalePass
import com.valmelio.resourcelib.ext.loadImage
import com.valmelio.resourcelib.utils.DisplayUtils

class FooterProjectAdapter(data: MutableList<OnSalePass>) : BaseQuickAdapter<OnSalePass, BaseViewHolder>(R.layout.mine_item_project, data) {
    override fun convert(holder: BaseViewHolder, item: OnSalePass) {
        item.run {
            holder.getView<ImageView>(R.id.iv_cover).loadImage(
                    img,
                    0, cornerRadius = DisplayUtils.convertDp2Pixel(5f, context).toInt()
            )
            holder.setText(R.id.tv_name, name)
            holder.setText(R.id.tv_intro, profileStr)
            // Unknown sales methods map to an empty word.
            val saleType = when (salesMethod) {
                "normal" -> "PASS"
                "limitTime" -> "限时"
                "increasePrice" -> "增价"
                "limitQuantity" -> "限量"
                else -> ""
            }

            val saleStatus = when (status) {
                "none" -> "暂未发售"
                "noBegin" -> "待开始"
                "useful" -> "销售中"
                "useless" -> "已结束销售"
                else -> ""
            }
            when (salesMethod) {
                "packageOffline", "packageOnline" -> {
                    // packageStatus is compared as a string code; any other value leaves the
                    // status empty.
                    val packageOfflineStr = when (packageStatus) {
                        "0" -> "未设置"
                        "1" -> "待开售"
                        "2" -> "销售中"
                        "3" -> "暂未开售"
                        "4" -> "售罄"
                        else -> ""
                    }

                    holder.setText(R.id.tv_status, packageOfflineStr)
                    holder.setVisible(R.id.iv_together, coCreateType == "2")
                }

                "offline" -> {
                    holder.setText(R.id.tv_status, "暂未开售")
                    holder.setVisible(R.id.iv_together, coCreateType == "2")
                }
                else -> {
                    // These two statuses show alone. Otherwise the words are joined, for example
                    // limitTime with useful gives "限时 销售中", and an unknown method gives a leading
                    // space.
                    if (status == "none" || status == "useless") {
                        holder.setText(R.id.tv_status, saleStatus)
                    } else {
                        holder.setText(R.id.tv_status, "$saleType $saleStatus")
                    }
                    holder.setVisible(R.id.iv_together, coCreateType == "2")
                }
            }
        }

    }
}
