package com.elrevex.albummodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.albummodule.R
import com.elrevex.albummodule.entity.AlbumForExchange

/**
 * The prizes of an album's exchange: picture, name, description and the cards each takes (held
 * count of each); the exchange button reports the row's position.
 */
class ExchangeAdapter(
    layoutResId: Int,
    data: MutableList<AlbumForExchange>,
    private val exchangeClickListener: (Int) -> Unit
) : BaseQuickAdapter<AlbumForExchange, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: AlbumForExchange) {
        Glide.with(context).load(item.img).into(holder.getView<ImageView>(R.id.prizeImg))
        holder.setText(R.id.prizeName, item.name)
        holder.setText(R.id.prizeDesc, item.desc)
        holder.setText(R.id.prizeCards, item.cards.joinToString("  ") { "${it.name} ${it.count}" })
        holder.getView<android.view.View>(R.id.exchangeBtn).setOnClickListener {
            exchangeClickListener(holder.layoutPosition - headerLayoutCount)
        }
    }
}
