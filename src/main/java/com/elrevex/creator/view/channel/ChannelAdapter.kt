/*
 * Binds channel rows and reports taps as a list index. Each listener is optional and set through
 * its register method, and convert wires all three click targets each time a row is bound.
 */
package com.elrevex.creator.view.channel

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.creator.entity.ChannelListEntity
import com.valmelio.creator.R

/**
 * The channels of one list of [SubChannelPageFragment]: creator's picture, channel and creator name. A tap
 * on the row, on the picture and (browse records only, page type other than 0) on delete reports the row.
 */
class ChannelAdapter(layoutResId: Int, data: MutableList<ChannelListEntity>, private val pageType: Int) :
    BaseQuickAdapter<ChannelListEntity, BaseViewHolder>(layoutResId, data) {

    /**
     * Registering again replaces the earlier listener; while unset, the ?.invoke calls make taps
     * do nothing.
     */
    private var itemClickListener: ((Int) -> Unit)? = null
    private var headViewClickListener: ((Int) -> Unit)? = null
    private var delClickListener: ((Int) -> Unit)? = null

    fun registerItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    fun registerItemHeadViewClickListener(listener: (Int) -> Unit) {
        headViewClickListener = listener
    }

    fun registerItemDelClickListener(listener: (Int) -> Unit) {
        delClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ChannelListEntity) {
        Glide.with(context).load(item.artistProfileImg).into(holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_special_name, item.specialName ?: "")
        holder.setText(R.id.tv_artist_name, item.artistName ?: "")
        // Subtracts the header views so indexes match data: with one header, layoutPosition 3
        // gives index 2. The value is captured at bind time and passed to all three listeners.
        val position = holder.layoutPosition - headerLayoutCount
        holder.itemView.setOnClickListener { itemClickListener?.invoke(position) }
        holder.getView<View>(R.id.iv_head).setOnClickListener { headViewClickListener?.invoke(position) }
        holder.getView<View>(R.id.tv_del).apply {
            // The delete view still gets its listener when hidden, but a GONE view receives no
            // taps.
            visibility = if (pageType == 0) View.GONE else View.VISIBLE
            setOnClickListener { delClickListener?.invoke(position) }
        }
    }
}
