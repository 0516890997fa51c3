/*
 * Binds each community user row by loading the avatar into item_img with Coil and showing the
 * nickname, and passes row taps to a callback set through registerOnItemClickListener.
 */
package com.syrovio.amber.art_amber_app.view.tab.community

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.syrovio.amber.R
import com.syrovio.amber.art_amber_app.entity.ItemCommunityUserEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.resourcelib.ext.addUrlZipParams

class HomeTabCommunityAdapter(

    layoutResId: Int,
    data: MutableList<ItemCommunityUserEntity>?

    ) : BaseQuickAdapter<ItemCommunityUserEntity, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ItemCommunityUserEntity) {

        val itemHeadImg = holder.getView<ImageView>(R.id.item_img)
        val loader = Coil.imageLoader(itemHeadImg.context)
        val builder = ImageRequest.Builder(itemHeadImg.context)
            .data(item.avatar?.addUrlZipParams())
            .target(itemHeadImg)
        // Shown in place of the avatar when loading fails.
        builder.error(com.valmelio.resourcelib.R.mipmap.ic_default_head_img)
        loader.enqueue(builder.build())
        holder.setText(R.id.tv_item_name, item.nickName ?: "-")

        // Each bind replaces the listener, and layoutPosition is read at tap time, so the index
        // passed matches the row's current place.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(holder.layoutPosition)
        }
    }


    /**
     * While this is null, taps do nothing; only one listener is kept.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null
    fun registerOnItemClickListener(
        onItemClickListener: (Int) -> Unit
    ) {
        this.onItemClickListener = onItemClickListener
    }
}
