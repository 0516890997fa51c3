/*
 * Binds each work's title and cover, and picks its status text and action text from combineStatus
 * and shelfStatus.
 */
package com.elrevex.creator.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.creator.entity.MyWorkListEntity
import com.valmelio.creator.R

/**
 * The creator's sealed works: cover, title, where the work stands (combineStatus 0 to be certified,
 * 1 in review, 2 rejected, 3 certified) and its action, and the manage entry.
 */
class WorkListAdapter(data: MutableList<MyWorkListEntity>) :
    BaseQuickAdapter<MyWorkListEntity, BaseViewHolder>(R.layout.creator_item_work_list, data) {

    override fun convert(holder: BaseViewHolder, item: MyWorkListEntity) {
        holder.setText(R.id.tv_title, item.title ?: "")
        // Only shelfStatus 1 counts as on shelf; any other value, null included, counts as off.
        val onShelf = item.shelfStatus == 1
        // Statuses 0 to 2 show the same text on the status label and the action button. Any other
        // combineStatus, null included, falls through to the shelf state.
        holder.setText(R.id.tv_status, when (item.combineStatus) {
            0 -> R.string.creator_work_to_certify
            1 -> R.string.creator_work_in_review
            2 -> R.string.creator_work_failed
            else -> if (onShelf) R.string.creator_work_on_shelf else R.string.creator_work_off_shelf
        })
        // An off-shelf work is where the two labels differ: the status reads off shelf while the
        // button offers put on.
        holder.setText(R.id.tv_up_and_down, when (item.combineStatus) {
            0 -> R.string.creator_work_to_certify
            1 -> R.string.creator_work_in_review
            2 -> R.string.creator_work_failed
            else -> if (onShelf) R.string.creator_work_on_shelf else R.string.creator_work_put_on
        })
        val cover = holder.getView<ImageView>(R.id.iv_cover)
        Glide.with(cover).load(item.coverUrl).into(cover)
    }
}
