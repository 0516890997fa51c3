package com.elrevex.minemodule.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemPersonalInfoEntity

/**
 * The rows of the profile and account-security pages: a title, its value (orange when
 * highlighted) and a note; a tap on a clickable row reports its position.
 */
class PersonalInfoAdapter(layoutResId: Int, data: MutableList<ItemPersonalInfoEntity>) :
    BaseQuickAdapter<ItemPersonalInfoEntity, BaseViewHolder>(layoutResId, data) {

    private var itemClickListener: ((Int) -> Unit)? = null

    fun registerItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ItemPersonalInfoEntity) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.content ?: "")
        holder.setText(R.id.tv_sub_content, item.subContent ?: "")
        holder.getView<TextView>(R.id.tv_content).setTextColor(if (item.isHighlight) Color.parseColor("#FF9328") else Color.parseColor("#999999"))
        holder.setGone(R.id.iv_arrow, !item.canClick)
        holder.itemView.setOnClickListener {
            if (item.canClick) itemClickListener?.invoke(holder.layoutPosition - headerLayoutCount)
        }
    }
}
