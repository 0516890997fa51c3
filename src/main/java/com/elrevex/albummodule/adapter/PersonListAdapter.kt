/*
 * Fills each card-holder row from a CardAuthorInfo. Glide loads the avatar, and the nickname and
 * number are set as text. The ask-for button passes a position to the callback.
 */
package com.elrevex.albummodule.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.albummodule.R
import com.elrevex.albummodule.entity.CardAuthorInfo

/**
 * The card holders of an album: avatar, nickname and number; the ask-for button reports the row's
 * position.
 */
class PersonListAdapter(
    layoutResId: Int,
    data: MutableList<CardAuthorInfo>?,
    private val askForClickListener: (Int) -> Unit
) : BaseQuickAdapter<CardAuthorInfo, BaseViewHolder>(layoutResId, data) {
    /**
     * convert runs on each bind, so a recycled row gets a fresh listener, which reads the position
     * only when tapped.
     */
    override fun convert(holder: BaseViewHolder, item: CardAuthorInfo) {
        Glide.with(context).load(item.avatarurl).into(holder.getView<ImageView>(R.id.personAvatar))
        holder.setText(R.id.personName, item.nickname)
        holder.setText(R.id.personNumber, item.idnumber)
        holder.getView<android.view.View>(R.id.askForBtn).setOnClickListener {
            // Passes the raw layoutPosition, which counts any header rows as well.
            askForClickListener(holder.layoutPosition)
        }
    }
}
