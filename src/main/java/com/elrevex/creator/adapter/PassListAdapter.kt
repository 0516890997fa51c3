/*
 * Binds each channel card and recognises the placeholder by a null specialId. For the placeholder
 * it hides edit and show/hide and uses the create text. Four listeners cover the card, the
 * create-or-share button, edit, and show/hide. Each listener is looked up when tapped, so setting
 * it after binding still takes effect, and it gets the holder's layoutPosition.
 */
package com.elrevex.creator.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.creator.entity.MineCreateChannelList
import com.valmelio.creator.R

/**
 * The creator's PASS channels, two to a row. The host puts a blank entry first while the list has
 * channels: it is the "create a PASS" card. Every listener gets the position in the list.
 */
class PassListAdapter(layoutResId: Int, data: MutableList<MineCreateChannelList>) :
    BaseQuickAdapter<MineCreateChannelList, BaseViewHolder>(layoutResId, data) {

    private var itemClickListener: ((Int) -> Unit)? = null
    private var createOrShareClickListener: ((Int) -> Unit)? = null
    private var editClickListener: ((Int) -> Unit)? = null
    private var showHideClickListener: ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: MineCreateChannelList) {
        val placeholder = item.specialId == null
        Glide.with(context).load(item.img).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_name, if (placeholder) context.getString(R.string.creator_pass_create) else item.name)
        // Real rows format the sold count and the current price, each defaulting to 0, into the
        // info string; the placeholder has no info.
        holder.setText(R.id.tv_info, if (placeholder) "" else context.getString(R.string.creator_pass_info, item.soldCount ?: "0", item.syncCurrentPrice ?: "0"))
        holder.setGone(R.id.tv_edit, placeholder)
        holder.setGone(R.id.tv_show_hide, placeholder)
        // hidden is compared as a string: "true" offers show, and anything else, null included,
        // offers hide.
        holder.setText(R.id.tv_show_hide, if ("true" == item.hidden) R.string.creator_pass_show else R.string.creator_pass_hide)
        // A real channel whose issueFlag is "false" offers publish; any other value, null
        // included, offers share.
        holder.setText(R.id.tv_create_or_share, when {
            placeholder -> R.string.creator_pass_create
            "false" == item.issueFlag -> R.string.creator_pass_publish
            else -> R.string.creator_pass_share
        })
        // When the placeholder is present it is position 0, so hosts must allow for it when they
        // map a position to a channel.
        holder.getView<View>(R.id.item_root).setOnClickListener { itemClickListener?.invoke(holder.layoutPosition) }
        holder.getView<View>(R.id.tv_create_or_share).setOnClickListener { createOrShareClickListener?.invoke(holder.layoutPosition) }
        holder.getView<View>(R.id.tv_edit).setOnClickListener { editClickListener?.invoke(holder.layoutPosition) }
        holder.getView<View>(R.id.tv_show_hide).setOnClickListener { showHideClickListener?.invoke(holder.layoutPosition) }
    }

    fun registerItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    fun setOnCreateOrShareClickListener(listener: (Int) -> Unit) {
        createOrShareClickListener = listener
    }

    fun setOnEditClickListener(listener: (Int) -> Unit) {
        editClickListener = listener
    }

    fun setOnShowHideClickListener(listener: (Int) -> Unit) {
        showHideClickListener = listener
    }
}
