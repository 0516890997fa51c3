/*
 * Binds each channel's name into a single TextView row and styles it from isSelect.
 */
package com.elrevex.creator.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.creator.entity.UserSpecialList
import com.valmelio.creator.R

/** The creator's channels in a row; the selected one is bold and red. */
class ChannelAdapter(data: MutableList<UserSpecialList>) :
    BaseQuickAdapter<UserSpecialList, BaseViewHolder>(R.layout.item_creator_channel, data) {

    override fun convert(holder: BaseViewHolder, item: UserSpecialList) {
        holder.getView<TextView>(R.id.rootView).apply {
            text = item.name
            // Each branch sets both the colour and the typeface, so a recycled row that was
            // selected does not keep its bold look.
            setTextColor(if (item.isSelect) 0xFFE5484D.toInt() else 0xFF333333.toInt())
            typeface = if (item.isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
