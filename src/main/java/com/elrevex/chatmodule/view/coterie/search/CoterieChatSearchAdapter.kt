/*
 * Binds each contact entry's avatar and name into a row and forwards taps on the row background to
 * a single callback registered by the host screen.
 */
package com.elrevex.chatmodule.view.coterie.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.entity.ItemUserChatEntity

class CoterieChatSearchAdapter(layoutResId: Int, data: MutableList<ItemUserChatEntity>): BaseQuickAdapter<ItemUserChatEntity, BaseViewHolder>(layoutResId, data) {

    /**
     * Null until registered; taps before then do nothing.
     */
    private var onBtnChatClickListener : ((position:Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ItemUserChatEntity) {
        Glide.with(context).load(item.userImg).into(holder.getView<ImageView>(R.id.item_user_img))
        holder.getView<TextView>(R.id.item_user_name).text = item.userName
        // Passes layoutPosition, which counts header rows, so the receiver must subtract the
        // header count before indexing its data list.
        holder.getView<View>(R.id.item_view_bg).setOnClickListener { onBtnChatClickListener?.invoke(holder.layoutPosition)}
    }

    fun registerOnBtnChatClickListener(onBtnChatClickListener: (Int) -> Unit) {
        this.onBtnChatClickListener = onBtnChatClickListener
    }
}
