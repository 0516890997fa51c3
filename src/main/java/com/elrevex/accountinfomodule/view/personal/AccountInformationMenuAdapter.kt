/*
 * Binds each account menu row: its label from a string resource, its content text and an optional
 * right arrow. The first row gets a top-rounded background, the last a bottom-rounded one, and the
 * last row hides its divider. Clicks pass the row position and menuType to a single registered
 * callback.
 */
package com.elrevex.accountinfomodule.view.personal

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.entity.TabAccountInformationMenuInfo
import com.valmelio.resourcelib.ext.getResourceString

class AccountInformationMenuAdapter(layoutResId: Int, data: MutableList<TabAccountInformationMenuInfo>) :
    BaseQuickAdapter<TabAccountInformationMenuInfo, BaseViewHolder>(layoutResId, data) {

    private var onItemMenuClickListener: ((pos: Int, type: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: TabAccountInformationMenuInfo) {

        //设置布局
        holder.setText(R.id.item_menu_name, context.getResourceString(item.menuName ?: -1))
        holder.setText(R.id.tv_menu_text, item.menuContent)
        holder.getView<View>(R.id.item_menu_right_arr).visibility = if (item.hasRightArr) View.VISIBLE else View.GONE

        val rootLayout = holder.getView<View>(R.id.item_root_layout)
        // Positions are offset by headerLayoutCount. With no headers and three rows, 0 is top, 2
        // is bottom and 1 is plain. With a single row the first branch wins, so it gets only top
        // rounding.
        when (holder.layoutPosition) {
            headerLayoutCount -> {
                rootLayout.setBackgroundResource(com.valmelio.resourcelib.R.drawable.bg_ripple_for_top_radius10)
            }
            headerLayoutCount + data.size - 1 -> {
                rootLayout.setBackgroundResource(com.valmelio.resourcelib.R.drawable.bg_ripple_for_btm_radius10)
            }
            else -> {
                rootLayout.setBackgroundResource(com.valmelio.resourcelib.R.drawable.bg_ripple)
            }
        }

        // The divider is hidden only on the last data row.
        val showLine = holder.layoutPosition != headerLayoutCount + data.size -1
        holder.getView<View>(R.id.item_line).visibility = if (showLine) View.VISIBLE else View.GONE

        // The position is read when the click happens rather than at bind time, and it includes
        // any header count.
        rootLayout.setOnClickListener {
            onItemMenuClickListener?.invoke(holder.layoutPosition, item.menuType)
        }

    }

    /**
     * Only one callback is kept; registering again replaces the previous one.
     */
    fun registerOnItemMenuClickListener(onItemMenuClickListener: (pos: Int, type: Int) -> Unit) {
        this.onItemMenuClickListener = onItemMenuClickListener
    }


}
