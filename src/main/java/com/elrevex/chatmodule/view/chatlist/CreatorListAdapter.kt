/*
 * Binds creator entries to list items by loading each avatar with Glide and setting the nickname,
 * then reports item taps through a single listener set with registerItemClickListener.
 */
package com.elrevex.chatmodule.view.chatlist

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.entity.ChannelListEntityForData
import com.valmelio.resourcelib.ext.addUrlZipParams

class CreatorListAdapter(layoutResId: Int, data: MutableList<ChannelListEntityForData>?) : BaseQuickAdapter<ChannelListEntityForData, BaseViewHolder>(layoutResId, data) {

    /**
     * Null until registerItemClickListener is called, and taps before that are ignored.
     */
    private var itemClickListener: ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ChannelListEntityForData) {
        Glide.with(context).load(item.avatar.addUrlZipParams()).into(holder.getView<ImageView>(R.id.item_creator_img))
        holder.setText(R.id.item_creator_name, item.nickname)

        holder.getView<View>(R.id.item_creator_root_layout).setOnClickListener {
            // layoutPosition is read when the item is tapped, not when it is bound, so the
            // reported position follows later layout changes.
            itemClickListener?.invoke(holder.layoutPosition)
        }
    }

    fun registerItemClickListener(itemClickListener: (id: Int)-> Unit){
        this.itemClickListener = itemClickListener
    }
}
