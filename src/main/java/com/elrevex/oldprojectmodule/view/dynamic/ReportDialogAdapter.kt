/*
 * Lists report reasons as text rows, each a Pair of label and selected flag, with the flag driving
 * the text view's selected state. A tap only reports the row's layoutPosition to the registered
 * listener. The adapter never changes selection itself, so the caller must update the pairs and
 * rebind for a change to show.
 */
package com.elrevex.oldprojectmodule.view.dynamic

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R

class ReportDialogAdapter(layoutResId: Int, data: MutableList<Pair<String, Boolean>>?) :
    BaseQuickAdapter<Pair<String, Boolean>, BaseViewHolder>(layoutResId, data) {
    private var itemClickListener: ((Int) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: Pair<String, Boolean>) {
        holder.setText(R.id.tv_content, item.first)
        holder.getView<TextView>(R.id.tv_content).isSelected = item.second
        holder.getView<TextView>(R.id.tv_content).setOnClickListener {
            itemClickListener?.invoke(holder.layoutPosition)
        }
    }

    fun registerItemClickListener(itemClickListener: (Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }
}
