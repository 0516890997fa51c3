/*
 * Quick adapter that fills each row from a HomeMoreEntity: Glide loads profile_img into iv_cover,
 * special_name goes to tv_name, and tv_time shows begin_time and end_time joined by " - ".
 */
package com.elrevex.homemodule.view

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.homemodule.R
import com.elrevex.homemodule.entity.HomeMoreEntity

/** One running blind box of HomeMoreActivity: its cover, name and time span. */
class HomeMoreAdapter(data: MutableList<HomeMoreEntity>, layoutResId: Int) :
    BaseQuickAdapter<HomeMoreEntity, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: HomeMoreEntity) {
        Glide.with(context).load(item.profile_img).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_name, item.special_name)
        // Both times are inserted as they stand, so a null one shows as the text "null".
        holder.setText(R.id.tv_time, "${item.begin_time} - ${item.end_time}")
    }
}
