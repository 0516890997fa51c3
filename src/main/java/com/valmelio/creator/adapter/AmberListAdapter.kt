package com.valmelio.creator.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.resourcelib.utils.loadImage
import com.valmelio.creator.R
import com.valmelio.creator.entity.AddAmberEntity

/**
 * A draft album's ambers: cover and name, with change and delete. It shows the caller's own list,
 * so the caller refills that list and notifies.
 */
class AmberListAdapter(data: MutableList<AddAmberEntity>) :
    BaseQuickAdapter<AddAmberEntity, BaseViewHolder>(R.layout.creator_item_add_amber_list, data) {

    override fun convert(holder: BaseViewHolder, item: AddAmberEntity) {
        holder.getView<ImageView>(R.id.iv_cover).loadImage(item.coverUrl ?: "")
        holder.setText(R.id.tv_name, item.name ?: "")
    }
}
