/*
 * Binds task rows from icon, title and description fields; every row's go button calls one shared
 * callback.
 */
package com.elrevex.minemodule.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemJFTask

/** The integral tasks: icon, title and reward; "去完成" starts the share that the tasks reward. */
class SignTaskAdapter(layoutResId: Int, data: MutableList<ItemJFTask>, private val onGo: () -> Unit) :
    BaseQuickAdapter<ItemJFTask, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ItemJFTask) {
        // itemIco is a drawable resource id, applied through setImageResource.
        holder.setImageResource(R.id.iv_task, item.itemIco)
        holder.setText(R.id.tv_task_title, item.itemTitle)
        // The description is parsed as HTML, so markup in itemDes shows styled.
        holder.setText(R.id.tv_task_des, Html.fromHtml(item.itemDes))
        // onGo takes no argument, so the handler cannot tell which row was tapped.
        holder.getView<android.view.View>(R.id.tv_task_go).setOnClickListener { onGo() }
    }
}
