package com.elrevex.oldprojectmodule.view.notice

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.oldprojectmodule.R

class MessageNoticeFilterAdapter(
    layoutResId: Int, data: MutableList<Triple<Int, String, Int>>,
    var itemClickListener: (position: Int) -> Unit
) : BaseQuickAdapter<Triple<Int, String, Int>, BaseViewHolder>(layoutResId, data) {
    /**
     * Index of the row whose label is drawn as selected. The first item starts selected.
     */
    private var selectedIndex = 0
    var oldSelectedIndex = 0
    override fun convert(holder: BaseViewHolder, item: Triple<Int, String, Int>) {
        Glide.with(context).load(item.first).into(holder.getView<ImageView>(R.id.item_img))
        holder.setText(R.id.item_value, item.second)
        // Counts above 99 show as "99+". For example, 150 shows "99+" and 7 shows "7".
        holder.setText(R.id.un_read_count, if (item.third > 99) "99+" else item.third.toString())
        holder.getView<View>(R.id.un_read_count).visibility =
            if (item.third > 0) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.item_content).setOnClickListener {
            // layoutPosition is read when the click happens, so the callback gets the row's
            // position at that moment.
            itemClickListener(holder.layoutPosition)
        }
        holder.getView<TextView>(R.id.item_value).isSelected = holder.layoutPosition == selectedIndex
    }

    fun selectedItem(pos: Int) {
        selectedIndex = pos
        oldSelectedIndex = pos
        // A full refresh rebinds every row, so the previously selected label is cleared as well.
        notifyDataSetChanged()
    }
}
