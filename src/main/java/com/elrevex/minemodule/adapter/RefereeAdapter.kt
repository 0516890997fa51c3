/*
 * Binds each candidate referee to the fixed layout mine_item_choose_referee and shows which entry
 * is the chosen one.
 */
package com.elrevex.minemodule.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.RefereeListEntity

/** The users one may name as referee: avatar and nickname, the chosen one marked. */
class RefereeAdapter(data: MutableList<RefereeListEntity>) :
    BaseQuickAdapter<RefereeListEntity, BaseViewHolder>(R.layout.mine_item_choose_referee, data) {

    override fun convert(holder: BaseViewHolder, item: RefereeListEntity) {
        holder.setText(R.id.tv_nickname, item.nickname ?: "")
        // Only isRecomUser == true counts as chosen; false and null both show the empty circle and
        // leave the root unselected, so the marker and the selected state always agree.
        holder.setText(R.id.tv_choose, if (item.isRecomUser == true) "●" else "○")
        holder.getView<android.view.View>(R.id.root).isSelected = item.isRecomUser == true
        Glide.with(context).load(item.avatarurl).into(holder.getView(R.id.iv_avatar))
    }
}
