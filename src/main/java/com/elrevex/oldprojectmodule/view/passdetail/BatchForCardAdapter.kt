/*
 * Shows at most nine card numbers. When a list holds more than nine, the ninth cell hides its
 * number and shows a look-all label instead; for example, 12 cards give eight numbers plus the
 * look-all cell.
 */
package com.elrevex.oldprojectmodule.view.passdetail

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R

class BatchForCardAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.creator_item_batch_card,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setGone(R.id.tv_num, holder.layoutPosition == 8 && data.size > 9)
        holder.setText(R.id.tv_num, item)
        holder.getView<TextView>(R.id.tv_look_all)
            .setVisibility(if (data.size > 9 && holder.layoutPosition == 8) View.VISIBLE else View.GONE)
    }

    override fun getItemCount(): Int {
        return if (data.size > 9) 9 else data.size
    }
}
