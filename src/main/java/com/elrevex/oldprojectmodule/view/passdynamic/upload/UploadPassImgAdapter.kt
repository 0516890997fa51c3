/*
 * RecyclerView adapter that shows a list of image path strings and lets the user reorder them by
 * drag or remove them by swipe through the ItemTouchCallBack listener methods. An empty string in
 * the first data slot, outside edit mode, is drawn as an add tile. Every other entry shows its
 * image, a delete button and a lock toggle. An entry is public when its data index is below
 * unLockPicCount and private otherwise. Adapter positions are turned into data indices by
 * subtracting headerLayoutCount, and the click callbacks receive raw layout positions.
 */
package com.elrevex.oldprojectmodule.view.passdynamic.upload

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.view.dynamic.publicprivate.ItemTouchCallBack
import java.util.Collections

/**
 * 描述   密码动态
 */
class UploadPassImgAdapter(
        layoutResId: Int,
        data: MutableList<String>,
        var allowMaxCount: Int
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data), ItemTouchCallBack.OnItemTouchListener {
    private var onItemClickListener: ((Int, ImageView) -> Unit)? = null
    private var onItemDeleteClickListener: ((Int) -> Unit)? = null
    private var onLockClickListener: ((Int) -> Unit)? = null

    fun registerItemClickListener(onItemClickListener: (Int, ImageView) -> Unit) {
        this.onItemClickListener = onItemClickListener


    }

    fun registerItemDeleteClickListener(onItemDeleteClickListener: (Int) -> Unit) {
        this.onItemDeleteClickListener = onItemDeleteClickListener

    }

    fun registerOnLockClickListener(onLockClickListener: (Int) -> Unit) {
        this.onLockClickListener = onLockClickListener


    }

    private var unLockPicCount: Int = 0

    fun setUnLockPicCount(count: Int) {
        // Negative counts are stored as 0. For example, a count of 2 makes data indices 0 and 1
        // public and index 2 onward private.
        unLockPicCount = if (count < 0) 0 else count

    }

    fun unLockPicCount(): Int {
        return unLockPicCount

    }

    private var isEditMode: Boolean = false
    fun isEditMode(b: Boolean) {
        isEditMode = b
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // The add tile needs all three checks: first data position, empty path, and edit mode off.
        // Any other item takes the normal branch below.
        if (holder.layoutPosition == headerLayoutCount && TextUtils.isEmpty(item) && !isEditMode) {
            holder.getView<View>(R.id.item_btn_delete).visibility = View.GONE
            holder.getView<View>(R.id.item_lock_status).visibility = View.GONE
            holder.getView<ImageView>(R.id.item_img).setOnClickListener {
                // This is a layout position that still includes the header offset, so callers must
                // subtract headerLayoutCount to index data.
                onItemClickListener?.invoke(holder.layoutPosition, holder.getView(R.id.item_img))


            }
            Glide.with(context).load(com.valmelio.resourcelib.R.mipmap.ic_add_img_bg).into(holder.getView(R.id.item_img))

        } else {
            // In edit mode the delete button is hidden, while the lock toggle stays visible.
            holder.getView<View>(R.id.item_btn_delete).visibility = if (isEditMode) View.GONE else View.VISIBLE
            holder.getView<View>(R.id.item_lock_status).visibility = View.VISIBLE
            Glide.with(context).load(item).into(holder.getView(R.id.item_img))
            holder.setText(R.id.tv_item_status,
                    if (holder.layoutPosition - headerLayoutCount < unLockPicCount) "公开" else "私密")
            holder.getView<ImageView>(R.id.item_img).setOnClickListener {
                onItemClickListener?.invoke(holder.layoutPosition, holder.getView(R.id.item_img))
            }
            holder.getView<View>(R.id.item_btn_delete)
                    .setOnClickListener {

                        onItemDeleteClickListener?.invoke(holder.layoutPosition)
                    }
            holder.getView<View>(R.id.item_lock_status)
                    .setOnClickListener {

                        onLockClickListener?.invoke(holder.layoutPosition)
                    }
            // The selected state follows the same public/private rule as the status text.
            holder.getView<View>(R.id.ic_lock).isSelected = holder.layoutPosition - headerLayoutCount < unLockPicCount

        }
    }


    override fun isLongPressDragEnabled(): Boolean {
        // 长按拖拽打开
        return true


    }

    override fun canScrollToSort(): Boolean {
        return true


    }

    override fun onMove(fromPosition: Int, toPosition: Int) {
        // 逐个相邻交换，把条目从 fromPosition 移到 toPosition
        if (fromPosition < toPosition) {
            // With one header, a move from 1 to 3 swaps data indices (0,1) and then (1,2), which
            // carries the item from index 0 to index 2.
            for (i in fromPosition until toPosition) {
                Collections.swap(data, i - headerLayoutCount, i + 1 - headerLayoutCount)

            }
        } else {


            for (index in fromPosition downTo (toPosition + 1)) {

                Collections.swap(data, index - headerLayoutCount, index - 1 - headerLayoutCount)
            }

        }


        // RecyclerView animates the move using adapter positions, which still include the header.
        notifyItemMoved(fromPosition, toPosition)


    }

    override fun onMoveEnd() {
        // After a drag, rows must be rebound so the status text and lock state are recomputed from
        // each item's new index.
        notifyDataSetChanged()

    }

    override fun onSwiped(position: Int) {
        data.removeAt(position - headerLayoutCount)
        notifyItemRemoved(position)

    }

    override fun allowedDragFirst(): Boolean {
        // Returns true in edit mode, or when the list is at allowMaxCount and the first entry is a
        // real path rather than the empty add tile.
        return isEditMode || (data.size == allowMaxCount && !TextUtils.isEmpty(data[0]))


    }

    override fun lastAllowedDragPosition(): Int {
        // This is the adapter position of the last data item, counting the header offset.
        return data.size + headerLayoutCount - 1


    }

}
