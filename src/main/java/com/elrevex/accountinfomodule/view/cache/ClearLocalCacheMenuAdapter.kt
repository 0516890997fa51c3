/*
 * Binds each cache menu entry to a row: the name comes from a string resource, the content is
 * shown as plain text, and the arrow visibility follows the entry's hasRightArr flag. The first
 * and last rows get rounded backgrounds, and the last row also hides its divider. A tap sends the
 * row position and the entry's menuType to one registered listener.
 */
package com.elrevex.accountinfomodule.view.cache

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.entity.TabClearCacheMenuInfo
import com.valmelio.resourcelib.ext.getResourceString

class ClearLocalCacheMenuAdapter(layoutResId: Int, data: MutableList<TabClearCacheMenuInfo>?) :
    BaseQuickAdapter<TabClearCacheMenuInfo, BaseViewHolder>(layoutResId, data) {

    /**
     * Holds one listener; a new registration replaces the old one, and taps do nothing while it is
     * null.
     */
    private var onItemMenuClickListener: ((Int, Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: TabClearCacheMenuInfo) {
        holder.setText(
            R.id.item_menu_name,
            getResourceString(context, item.menuName ?: -1)
        )
        holder.setText(R.id.tv_menu_text, item.menuContent)
        holder.getView<View>(R.id.item_menu_right_arr).visibility =
            if (item?.hasRightArr == true) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.item_root_layout).apply {
            // Positions are offset by the header count; with no headers and two items, row 0 gets
            // the top background and row 1 the bottom one. If there is only one item, the first
            // branch wins, so it gets the top background.
            when {
                holder.layoutPosition == headerLayoutCount -> setBackgroundResource(com.valmelio.resourcelib.R.drawable.bg_ripple_for_top_radius10)
                holder.layoutPosition == data.size - 1 + headerLayoutCount -> setBackgroundResource(com.valmelio.resourcelib.R.drawable.bg_ripple_for_btm_radius10)
                else -> setBackgroundResource(com.valmelio.resourcelib.R.drawable.bg_ripple)
            }
        }
        holder.getView<View>(R.id.item_line).visibility =
            if (holder.layoutPosition == data.size - 1 + headerLayoutCount) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.item_root_layout).setOnClickListener {
            // The position is read at tap time, not when the row was bound.
            onItemMenuClickListener?.invoke(holder.layoutPosition, item.menuType)
        }
    }

    fun registerOnItemMenuClickListener(onItemMenuClickListener: (Int, Int) -> Unit) {
        this.onItemMenuClickListener = onItemMenuClickListener
    }
}
