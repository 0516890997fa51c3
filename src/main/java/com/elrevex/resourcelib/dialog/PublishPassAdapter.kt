/*
 * Binds each pass row of the list, loading its cover image, showing its name and its creator's
 * nickname, and marking the row whose position equals selectedIndex. A tap on a row calls the
 * registered listener with that row's position, leaving the selection change to the caller.
 */
package com.elrevex.resourcelib.dialog

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.entity.PushedPassListEntity
import com.valmelio.resourcelib.ext.addUrlZipParams

/**
 * The passes of ChoosePublishPassDialog: cover, name and creator; the row at [selectedIndex] is
 * marked selected. A tap reports the row's position.
 */
class PublishPassAdapter(layoutResId: Int, data: MutableList<PushedPassListEntity>) :
    BaseQuickAdapter<PushedPassListEntity, BaseViewHolder>(layoutResId, data) {

    /**
     * Starts at 0, so the first row shows as selected; convert reads it only while binding, so
     * after changing it the caller must refresh the rows for the mark to move.
     */
    var selectedIndex: Int = 0
    private var itemClickListener: ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: PushedPassListEntity) {
        Glide.with(context).load(item.img.addUrlZipParams()).into(holder.getView<ImageView>(R.id.item_pass_img))
        holder.setText(R.id.item_special_name, item.name)
        // A pass without userInfo passes a null nickname.
        holder.setText(R.id.item_user_name, item.userInfo?.nickname)
        holder.getView<View>(R.id.item_root_view).setOnClickListener {
            // layoutPosition is read when the tap happens, not when the row was bound, so it
            // reflects the row's current place.
            itemClickListener?.invoke(holder.layoutPosition)
        }
        // The mark is set on the background view and recomputed on every bind, so a recycled row
        // drops a stale selection.
        holder.getView<View>(R.id.bg_view).isSelected = holder.layoutPosition == selectedIndex
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }
}
