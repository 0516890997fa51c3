package com.elrevex.minemodule.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.MineEntrustRecordEntity

/**
 * An entrustment row: the amber, its channel, the price and the end of the entrustment; the pay
 * button shows on the tabs where one pays (in review and entrusted, tab positions 1 and 2).
 */
class EntrustAdapter(data: MutableList<MineEntrustRecordEntity>, private val tab: Int) :
    BaseQuickAdapter<MineEntrustRecordEntity, BaseViewHolder>(R.layout.mine_item_entrust, data) {

    override fun convert(holder: BaseViewHolder, item: MineEntrustRecordEntity) {
        holder.setText(R.id.tv_amber_name, item.amber_name)
        holder.setText(R.id.tv_special_name, item.special_name)
        holder.setText(R.id.tv_price, "￥" + item.price)
        holder.setText(R.id.tv_end_time, "委托截止 " + item.entrust_endtime)
        holder.setText(R.id.tv_audit_desc, item.audit_desc)
        holder.setGone(R.id.btn_pay, tab != 1 && tab != 2)
        Glide.with(context).load(item.amber_img).into(holder.getView(R.id.iv_amber))
    }
}
