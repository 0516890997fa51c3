package com.elrevex.minemodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.FilmOrderEntity

/**
 * The viewing-ticket orders: the pass, the seller, the amount, the time and the order number
 * with its copy button (tv_order_copy).
 */
class OrderAdapter(data: MutableList<FilmOrderEntity>) :
    BaseQuickAdapter<FilmOrderEntity, BaseViewHolder>(R.layout.mine_item_film_order, data) {

    override fun convert(holder: BaseViewHolder, item: FilmOrderEntity) {
        holder.setText(R.id.tv_special_name, item.special_name)
        holder.setText(R.id.tv_seller, item.seller_nickname)
        holder.setText(R.id.tv_amount, item.total_amount)
        holder.setText(R.id.tv_time, item.create_time)
        holder.setText(R.id.tv_order_no, item.buy_order)
    }
}
