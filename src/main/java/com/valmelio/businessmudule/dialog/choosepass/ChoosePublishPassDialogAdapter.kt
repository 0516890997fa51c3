/*
 * Binds each pass entity to a row showing its image, name and owner nickname, and reports taps by
 * position. The highlight is drawn at bind time from currentSelectedPosition. So a change to it
 * shows only after the affected rows are notified to rebind.
 */
package com.valmelio.businessmudule.dialog.choosepass

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.entity.PushedPassListEntity
import com.valmelio.resourcelib.ext.addUrlZipParams

class ChoosePublishPassDialogAdapter(layoutResId: Int, data: MutableList<PushedPassListEntity>) :
    BaseQuickAdapter<PushedPassListEntity,BaseViewHolder>(layoutResId,data) {

    /**
     * Defaults to 0, so the first row is highlighted until told otherwise.
     */
    private var currentSelectedPosition: Int = 0
    private var itemClickListener: ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: PushedPassListEntity) {
        Glide.with(context)
            .load(item.img.addUrlZipParams())
            .into(holder.getView<ImageView>(R.id.item_pass_img))
        holder.setText(R.id.item_special_name,item.name)
        holder.setText(R.id.item_user_name,item.userInfo?.nickname)
        holder.getView<View>(R.id.item_root_view).setOnClickListener {
            // Reads layoutPosition at click time, not bind time, so the index matches the row's
            // current place.
            itemClickListener?.invoke(holder.layoutPosition)
        }
        // Only the row whose position equals the stored one gets the selected background state.
        holder.getView<View>(R.id.bg_view).isSelected = holder.layoutPosition == currentSelectedPosition
    }

    fun registerOnItemClickListener(itemClickListener: (Int) -> Unit){
        this.itemClickListener=itemClickListener
    }

    fun setSelectedPosition(pos:Int){
        this.currentSelectedPosition=pos
    }
}
