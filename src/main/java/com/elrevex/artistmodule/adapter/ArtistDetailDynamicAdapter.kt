/*
 * Binds every item type to one article layout. The click listener stored by setItemClickListener
 * is read at tap time, so it can be set before or after rows are bound.
 */
package com.elrevex.artistmodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ItemArtistDynamicEntity

/** The artist's latest community articles, one a page: title, intro and its first picture (none, one or several). */
class ArtistDetailDynamicAdapter(data: MutableList<ItemArtistDynamicEntity>) :
    BaseMultiItemQuickAdapter<ItemArtistDynamicEntity, BaseViewHolder>(data) {
    private var itemClickListener: ((Int) -> Unit)? = null

    init {
        // Types 0, 1 and 2 all inflate the same layout, and convert does the same work for each.
        for (type in 0..2) addItemType(type, R.layout.artist_item_detail_dynamic)
    }

    fun setItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ItemArtistDynamicEntity) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_intro, item.article_intro)
        val image = holder.getView<ImageView>(R.id.iv_image)
        // The image view is hidden when the url list is null or empty. Otherwise only the first
        // url loads: with three urls, the first is shown.
        holder.setGone(R.id.iv_image, item.imgs_url.isNullOrEmpty())
        item.imgs_url?.firstOrNull()?.let { Glide.with(context).load(it).into(image) }
        // layoutPosition is read at tap time, so it follows any moves since the bind.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(holder.layoutPosition) }
    }
}
