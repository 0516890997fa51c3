/*
 * Binds each recently viewed creator to a row with a round avatar and a name. A tap on the row is
 * passed to one listener that is set from outside, as the holder's layout position, and the caller
 * maps that position back to its own list.
 */
package com.elrevex.artistmodule.view.tabdynamic.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.artistmodule.R
import com.elrevex.artistmodule.entity.ItemTabDynamicHeadEntity
import com.elrevex.resourcelib.utils.loadImage
import com.valmelio.resourcelib.ext.addUrlZipParams

/** The creators viewed lately, over the post list: avatar and name; a tap reports its position. */
class TabDynamicHeadAdapter(layoutResId: Int, data: MutableList<ItemTabDynamicHeadEntity>) :
    BaseQuickAdapter<ItemTabDynamicHeadEntity, BaseViewHolder>(layoutResId, data) {

    /**
     * Stays null until setOnItemClick runs, and a tap before then does nothing.
     */
    private var onItemClick: ((Int) -> Unit)? = null

    fun setOnItemClick(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun convert(holder: BaseViewHolder, item: ItemTabDynamicHeadEntity) {
        holder.getView<ImageView>(R.id.item_head_img).loadImage(item.avatar.addUrlZipParams(), radius = 100)
        holder.setText(R.id.tv_person_name, item.nickname)
        // The listener is looked up at tap time, not at bind time, so a listener set after the
        // rows are bound still fires.
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.layoutPosition) }
    }
}
