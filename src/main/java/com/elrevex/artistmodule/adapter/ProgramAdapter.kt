/*
 * Binds each pass to a layout the caller picks: the cover image loaded as given, the name, and the
 * price.
 */
package com.elrevex.artistmodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ItemCreatorPassEntity

/** A creator's passes (programs) on the home page: cover, name and current price. */
class ProgramAdapter(layoutResId: Int, data: MutableList<ItemCreatorPassEntity>) :
    BaseQuickAdapter<ItemCreatorPassEntity, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ItemCreatorPassEntity) {
        Glide.with(context).load(item.img).into(holder.getView<ImageView>(R.id.iv_program_cover))
        holder.setText(R.id.tv_program_name, item.name ?: "")
        // A price gets the full-width yuan sign, so 99 shows "￥99". No price shows empty text.
        holder.setText(R.id.tv_program_price, item.syncCurrentPrice?.let { "￥$it" } ?: "")
    }
}
