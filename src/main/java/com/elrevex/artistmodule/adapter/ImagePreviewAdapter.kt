/*
 * Loads each url into the page's preview image with Glide. The click listener is attached to the
 * image view and read at tap time, so registering it late still works.
 */
package com.elrevex.artistmodule.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R

/**
 * One page per image url; a tap on the image reports its position.
 */
class ImagePreviewAdapter(layoutResId: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    private var itemClickListener: ((Int) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<ImageView>(R.id.iv_preview)
        Glide.with(context).load(item).into(imageView)
        imageView.setOnClickListener {
            // A tap does nothing until registerItemClickListener has been called. layoutPosition
            // is read at tap time.
            itemClickListener?.invoke(holder.layoutPosition)
        }
    }

    fun registerItemClickListener(itemClickListener: (Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }
}
