/*
 * Binds a list of image URLs into thumbnails with tap, delete and lock controls, and lets items be
 * reordered by drag or removed by swipe through the ItemTouchCallBack listener. The status text
 * and lock state come from position: the first unLockPicCount data items count as public and the
 * rest as private, so moving an item can change its status. Adapter positions include headers, so
 * each data index subtracts headerLayoutCount, while the click callbacks receive the raw
 * layoutPosition.
 */
package com.elrevex.oldprojectmodule.view.dynamic.publicprivate

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import java.util.Collections

class DynamicImgAdapter(layoutResId: Int, data: MutableList<String>, var isPrivate: Boolean) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data), ItemTouchCallBack.OnItemTouchListener {
    private var onItemClickListener: ((Int, ImageView) -> Unit)? = null
    private var onItemDeleteClickListener: ((Int) -> Unit)? = null
    private var onLockClickListener: ((Int) -> Unit)? = null

    private var unLockPicCount: Int = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        Glide.with(context).load(item)
            .into(holder.getView<ImageView>(R.id.item_img))

        // Example: with one header and unLockPicCount 2, layout positions 1 and 2 show the first
        // label and position 3 shows the second.
        holder.setText(R.id.tv_item_status, if (holder.layoutPosition - headerLayoutCount < unLockPicCount) "公开" else "私密")

        holder.getView<ImageView>(R.id.item_img).setOnClickListener {
            onItemClickListener?.invoke(
                holder.layoutPosition, holder.getView<ImageView>(R.id.item_img)
            )
        }
        holder.getView<View>(R.id.item_btn_delete).setOnClickListener {
            onItemDeleteClickListener?.invoke(holder.layoutPosition)
        }
        holder.getView<View>(R.id.item_lock_status).setOnClickListener {
            onLockClickListener?.invoke(holder.layoutPosition)
        }
        holder.getView<View>(R.id.ic_lock).isSelected = holder.layoutPosition - headerLayoutCount < unLockPicCount
        holder.getView<View>(R.id.item_lock_status).visibility = if (isPrivate) View.VISIBLE else View.GONE
    }

    override fun canScrollToSort() = true
    override fun allowedDragFirst() = true
    override fun lastAllowedDragPosition(): Int {
        return data.size + headerLayoutCount
    }

    override fun isLongPressDragEnabled() = true

    /**
     * Moves the item one step at a time with adjacent swaps, so the items in between keep their
     * order. For example, from 2 to 5 with no headers swaps indices (2,3), (3,4), (4,5), which
     * carries the item to index 5.
     */
    override fun onMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(data, i - headerLayoutCount, i + 1 - headerLayoutCount)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(data, i - headerLayoutCount, i - 1 - headerLayoutCount)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onMoveEnd() {
        // Rebinds every row after a drag, because status text and lock icons depend on position
        // and notifyItemMoved does not rebind them.
        notifyDataSetChanged()
    }

    override fun onSwiped(position: Int) {
        // Converts the adapter position to a data index before removing, then notifies with the
        // adapter position.
        data.removeAt(position - headerLayoutCount)
        notifyItemRemoved(position)
    }

    fun registerItemClickListener(onItemClickListener: (Int, ImageView) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    fun registerItemDeleteClickListener(onItemDeleteClickListener: (Int) -> Unit) {
        this.onItemDeleteClickListener = onItemDeleteClickListener
    }

    fun registerOnLockClickListener(onLockClickListener: (Int) -> Unit) {
        this.onLockClickListener = onLockClickListener
    }

    fun setUnLockPicCount(count: Int) {
        this.unLockPicCount = count
    }

    fun unLockPicCount() = unLockPicCount
}
