/*
 * Lists a special's Composition items as music_item_special_work rows, numbered from 1, with
 * shortened titles and a trial label hidden for bought, zero-status or non-trial items. The row
 * whose position equals the index given at construction gets the ic_mp_player icon and a
 * color_FF9328 title, and all other rows get ic_music_special_player and color_333333.
 */
package com.elrevex.musicplayermodule.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.musicplayermodule.R
import com.elrevex.oldprojectmodule.entity.Composition

/**
 * index is a val, so the marked row stays fixed for this adapter; null marks no row.
 */
class MusicSpecialAdapter(
    data: MutableList<Composition>,
    val index: Int?
) :
    BaseQuickAdapter<Composition, BaseViewHolder>(R.layout.music_item_special_work, data) {
    override fun convert(holder: BaseViewHolder, item: Composition) {
        // Adding 1 makes the first row read 1.
        holder.setText(R.id.tv_num, "${holder.absoluteAdapterPosition + 1}")
        holder.setText(
            R.id.tv_title,
            "${if (item.name != null && item.name!!.length > 11) item.name!!.substring(
                0,
                10
            ) + "..." else item.name}"
        )
        holder.setText(R.id.tv_profile, "${item.performer}")
        holder.setGone(
            R.id.tv_try,
            item.buyStatus == true || item.contentStatus == 0 || item.trailFlag == false
        )
        if (index != null && index == holder.absoluteAdapterPosition) {
            holder.setImageResource(R.id.iv_player, com.valmelio.resourcelib.R.mipmap.ic_mp_player)
            holder.setTextColor(
                R.id.tv_title,
                ContextCompat.getColor(
                    context,
                    com.valmelio.resourcelib.R.color.color_FF9328
                )
            )
        } else {
            holder.setImageResource(R.id.iv_player, com.valmelio.resourcelib.R.mipmap.ic_music_special_player)
            holder.setTextColor(
                R.id.tv_title,
                ContextCompat.getColor(
                    context,
                    com.valmelio.resourcelib.R.color.color_333333
                )
            )
        }
    }
}
