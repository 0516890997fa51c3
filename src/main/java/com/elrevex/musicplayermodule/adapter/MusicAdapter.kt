/*
 * Fills each music_item_special row from a Composition: its position number, a shortened title,
 * the performer, buy and trial labels driven by purchase and content flags, and a highlight color
 * for the playing item. Every view is set on each convert call, so a recycled row keeps nothing
 * from the item it showed before.
 */
package com.elrevex.musicplayermodule.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.musicplayermodule.R
import com.elrevex.oldprojectmodule.entity.Composition

class MusicAdapter(data: MutableList<Composition>) :
    BaseQuickAdapter<Composition, BaseViewHolder>(R.layout.music_item_special, data) {

    override fun convert(holder: BaseViewHolder, item: Composition) {
        holder.setText(R.id.tv_num, "${holder.absoluteAdapterPosition}")
        // Names over 11 characters keep their first 10 plus "...", so a 12-character name shows as
        // 13 characters; an 11-character name shows whole, and null shows empty.
        holder.setText(
            R.id.tv_title,
            if (item.name != null && item.name!!.length > 11) item.name!!.substring(
                0,
                10
            ) + "..." else item.name ?: ""
        )
        holder.setText(R.id.tv_profile, item.performer ?: "")
        holder.setGone(R.id.tv_buy, item.contentStatus == 0 || item.buyStatus == true)
        // The nullable flags are compared with ==, so null counts as not bought and not false; the
        // trial label hides only when the item is bought, contentStatus is 0, or trailFlag is
        // exactly false.
        holder.setGone(
            R.id.tv_try,
            item.buyStatus == true || item.contentStatus == 0 || item.trailFlag == false
        )
        // Number, title and performer change color together: color_FF9328 when isPlaying is true,
        // color_FFFFFF when it is false or null.
        holder.setTextColor(
            R.id.tv_num,
            if (item.isPlaying == true) ContextCompat.getColor(
                context,
                com.valmelio.resourcelib.R.color.color_FF9328
            ) else ContextCompat.getColor(context, com.valmelio.resourcelib.R.color.color_FFFFFF)
        )
        holder.setTextColor(
            R.id.tv_title,
            if (item.isPlaying == true) ContextCompat.getColor(
                context,
                com.valmelio.resourcelib.R.color.color_FF9328
            ) else ContextCompat.getColor(context, com.valmelio.resourcelib.R.color.color_FFFFFF)
        )
        holder.setTextColor(
            R.id.tv_profile,
            if (item.isPlaying == true) ContextCompat.getColor(
                context,
                com.valmelio.resourcelib.R.color.color_FF9328
            ) else ContextCompat.getColor(context, com.valmelio.resourcelib.R.color.color_FFFFFF)
        )
    }
}
