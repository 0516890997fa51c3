/*
 * Binds each image item: Glide loads the picture when img is set, and a creating label shows while
 * img is empty. Three listeners handle selecting, enlarging and deleting. Each gets the holder's
 * adapter position at tap time, not at bind time.
 */
package com.elrevex.creator.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.creator.entity.ItemAiImgInfo
import com.valmelio.creator.R

/**
 * The generated AI images, newest first: an empty url is one still being made. A tap selects, the
 * zoom icon shows it large, the delete icon removes it.
 */
class AiImageAdapter(layoutResId: Int, data: MutableList<ItemAiImgInfo>) :
    BaseQuickAdapter<ItemAiImgInfo, BaseViewHolder>(layoutResId, data) {

    private var showBigImageListener: ((Int) -> Unit)? = null
    private var imageSelectedListener: ((Int) -> Unit)? = null
    private var itemDeleteListener: ((Int) -> Unit)? = null

    fun setOnShowBigImageClickListener(listener: (Int) -> Unit) {
        showBigImageListener = listener
    }

    fun setOnImageSelectedClickListener(listener: (Int) -> Unit) {
        imageSelectedListener = listener
    }

    fun setOnItemDeleteClickListener(listener: (Int) -> Unit) {
        itemDeleteListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ItemAiImgInfo) {
        val image = holder.getView<ImageView>(R.id.iv_ai_img)
        if (TextUtils.isEmpty(item.img)) {
            // Clearing the drawable stops a recycled row from showing the previous item's picture
            // while this one is still being made.
            image.setImageDrawable(null)
        } else {
            Glide.with(image).load(item.img).into(image)
        }
        holder.setVisible(R.id.tv_creating, TextUtils.isEmpty(item.img))
        holder.setVisible(R.id.iv_selected, item.isSelected)
        // bindingAdapterPosition is read inside the click, so rows that moved after binding report
        // where they are now; during removal it can be RecyclerView.NO_POSITION.
        holder.itemView.setOnClickListener { imageSelectedListener?.invoke(holder.bindingAdapterPosition) }
        holder.getView<ImageView>(R.id.iv_show_big).setOnClickListener { showBigImageListener?.invoke(holder.bindingAdapterPosition) }
        holder.getView<ImageView>(R.id.iv_delete).setOnClickListener { itemDeleteListener?.invoke(holder.bindingAdapterPosition) }
    }
}
