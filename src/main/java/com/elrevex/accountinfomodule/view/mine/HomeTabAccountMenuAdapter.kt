/*
 * Binds each account menu entry into a list row: it loads the icon through Coil, sets the
 * localized name, and forwards row clicks to the listener passed to
 * registerOnItemMenuClickListener. Entries whose menuType is 9 show a divider instead of the
 * clickable row.
 */
package com.elrevex.accountinfomodule.view.mine

import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.entity.TabAccountMenuInfo
import com.valmelio.resourcelib.ext.getResourceString

class HomeTabAccountMenuAdapter(layoutResId: Int, data: MutableList<TabAccountMenuInfo>?) :
    BaseQuickAdapter<TabAccountMenuInfo, BaseViewHolder>(
        layoutResId, data
    ) {

    /**
     * Stays null until registered, and the safe call ignores clicks made before then.
     */
    private var onItemMenuClickListener: ((childPosition: Int, menuType: Int, view: View) -> Unit)? =
        null

    override fun convert(holder: BaseViewHolder, item: TabAccountMenuInfo) {
        holder.getView<ImageView>(R.id.item_menu_ico).let {
            val icResourceId = item.icResourceId
            Coil.imageLoader(it.context).enqueue(
                ImageRequest.Builder(it.context)
                    .data(icResourceId)
                    .target(it)
                    .build()
            )
        }
        // A null menuName falls back to -1 before the string lookup.
        holder.setText(
            R.id.item_menu_name, context.getResourceString(
                item.menuName ?: -1
            )
        )
        holder.getView<View>(R.id.item_root_layout).let {
            // layoutPosition is read when the click happens, not at bind time, so it reflects the
            // row's current position.
            it.setOnClickListener {
                onItemMenuClickListener?.invoke(holder.layoutPosition, item.menuType, it)
            }
        }
        // Both branches set both views, so a recycled holder never keeps the previous item's
        // visibility.
        if (item.menuType == 9) {
            holder.setVisible(R.id.split_view, true)
            holder.setGone(R.id.item_root_layout, true)
        } else {
            holder.setGone(R.id.split_view, true)
            holder.setVisible(R.id.item_root_layout, true)
        }

    }

    /**
     * The second argument receives the clicked item's menuType.
     */
    fun registerOnItemMenuClickListener(onItemMenuClickListener: ((childPosition: Int, tabId: Int, view: View) -> Unit)) {
        this.onItemMenuClickListener = onItemMenuClickListener
    }

}
