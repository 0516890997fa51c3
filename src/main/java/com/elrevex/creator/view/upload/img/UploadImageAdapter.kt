package com.elrevex.creator.view.upload.img

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.creator.R

/**
 * The pictures of an image upload. An empty path is the add slot (only when [hasAddSlot]); the first
 * [limitPosition] pictures are visible to all, the rest are locked, and a tap on a picture's label
 * moves that border.
 */
class UploadImageAdapter(layoutResId: Int, data: MutableList<String>, private val hasAddSlot: Boolean) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    private var limitPosition = 0
    private var onImgClick: ((Int, ImageView) -> Unit)? = null
    private var onAddClick: (() -> Unit)? = null
    private var onDeleteClick: ((Int) -> Unit)? = null
    private var onLockClick: ((Int) -> Unit)? = null

    fun setLimitPosition(position: Int) {
        limitPosition = position
    }

    fun setNewImgCount(count: Int) {
        limitPosition = count
        notifyDataSetChanged()
    }

    fun setCheckedCount(count: Int) {
        limitPosition = count
        notifyDataSetChanged()
    }

    fun setOnImgClickListener(listener: (Int, ImageView) -> Unit) {
        onImgClick = listener
    }

    fun setOnAddClickListener(listener: () -> Unit) {
        onAddClick = listener
    }

    fun setOnDeleteClickListener(listener: (Int) -> Unit) {
        onDeleteClick = listener
    }

    fun setOnLockClickListener(listener: (Int) -> Unit) {
        onLockClick = listener
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val position = holder.bindingAdapterPosition - headerLayoutCount
        val isAdd = hasAddSlot && TextUtils.isEmpty(item)
        val img = holder.getView<ImageView>(R.id.item_img)
        holder.setGone(R.id.tv_add, !isAdd)
        holder.setGone(R.id.tv_lock, isAdd)
        holder.setGone(R.id.iv_delete, isAdd)
        if (isAdd) {
            img.setImageDrawable(null)
            holder.itemView.setOnClickListener { onAddClick?.invoke() }
            return
        }
        Glide.with(img).load(item).into(img)
        // Index among the real pictures: the add slot, when it leads the list, is not counted.
        val index = if (hasAddSlot && data.isNotEmpty() && TextUtils.isEmpty(data[0])) position - 1 else position
        holder.setText(R.id.tv_lock, if (index < limitPosition) R.string.creator_img_unlocked else R.string.creator_img_locked)
        holder.itemView.setOnClickListener { onImgClick?.invoke(holder.bindingAdapterPosition - headerLayoutCount, img) }
        holder.getView<View>(R.id.tv_lock).setOnClickListener { onLockClick?.invoke(holder.bindingAdapterPosition - headerLayoutCount) }
        holder.getView<View>(R.id.iv_delete).setOnClickListener { onDeleteClick?.invoke(holder.bindingAdapterPosition - headerLayoutCount) }
    }
}
