package com.elrevex.minemodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemPrizeInfoEntity

/**
 * The real prizes won: picture, name, the activity it came from and the time; a prize not yet
 * received has a "领取" action that reports its position, a received one says so.
 */
class PrizeItemAdapter(layoutResId: Int, data: MutableList<ItemPrizeInfoEntity>) :
    BaseQuickAdapter<ItemPrizeInfoEntity, BaseViewHolder>(layoutResId, data) {

    private var onService: ((Int) -> Unit)? = null

    fun setOnItemServiceClickListener(listener: (Int) -> Unit) {
        onService = listener
    }

    override fun convert(holder: BaseViewHolder, item: ItemPrizeInfoEntity) {
        Glide.with(context).load(item.prizePic).into(holder.getView<ImageView>(R.id.iv_prize))
        holder.setText(R.id.tv_prize_name, item.prizeName)
        holder.setText(R.id.tv_activity, item.activity)
        holder.setText(R.id.tv_time, item.createTime)
        val service = holder.getView<android.widget.TextView>(R.id.tv_service)
        service.setText(if (item.received) R.string.mine_prize_received else R.string.mine_prize_receive)
        service.isEnabled = !item.received
        service.setBackgroundColor(if (item.received) 0xFFCCCCCC.toInt() else 0xFFFF9328.toInt())
        service.setOnClickListener { onService?.invoke(holder.layoutPosition - headerLayoutCount) }
    }
}
