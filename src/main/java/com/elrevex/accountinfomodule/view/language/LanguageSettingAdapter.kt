/*
 * Binds each language entry to one row of the list. Binding loads the icon with Coil from its
 * resource id, sets the label from its string id, and picks a rounded or plain ripple background
 * from the row's position. It hides the divider on the last row and shows the check mark when the
 * entry's code starts with the stored language. Taps are forwarded, with the row position and the
 * code, to a single callback set through registerOnItemMenuClickListener.
 */
package com.elrevex.accountinfomodule.view.language

import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.entity.ItemLanguageInfo
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.MMKVUtils

class LanguageSettingAdapter(layoutResId: Int, data: MutableList<ItemLanguageInfo>) :
    BaseQuickAdapter<ItemLanguageInfo, BaseViewHolder>(layoutResId, data) {
    private var onItemMenuClickListener: ((pos: Int, language: String) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ItemLanguageInfo) {
        holder.getView<ImageView>(R.id.ic_language).let {
            with(it) {
                // Coil loads the mipmap resource id into the ImageView asynchronously, using the
                // view itself as the target.
                Coil.imageLoader(it.context).enqueue(
                    ImageRequest.Builder(it.context).data(item.icResourceId).target(it).build()
                )
            }
        }

        holder.setText(
            R.id.tv_language_name,
            getResourceString(context, item.menuName ?: -1)
        )

        holder.getView<View>(R.id.item_root_layout).also {
            val layoutPosition = holder.layoutPosition
            // headerLayoutCount offsets positions; with no headers and two items, row 0 gets the
            // top-rounded background and row 1 the bottom-rounded one, and a single item matches
            // only the first branch.
            val header = headerLayoutCount

            when (layoutPosition) {
                header -> {
                    it.setBackgroundResource(com.valmelio.resourcelib.R.drawable.bg_ripple_for_top_radius10)
                }
                header + data.size - 1 -> {
                    it.setBackgroundResource(com.valmelio.resourcelib.R.drawable.bg_ripple_for_btm_radius10)
                }
                else -> {
                    it.setBackgroundResource(com.valmelio.resourcelib.R.drawable.bg_ripple)
                }
            }
        }

        // Only the last data row hides its divider, so with two items and no headers that is
        // position 1.
        holder.getView<View>(R.id.item_line).visibility =
            if (holder.layoutPosition != data.size - 1 + headerLayoutCount) View.VISIBLE else View.GONE


        //item_selected_img
        holder.getView<View>(R.id.item_selected_img).visibility =
            if (item.menuType.startsWith(
                    MMKVUtils.mInstance.decodeString("app_change_language_for_language") ?: ""
                )
            ) View.VISIBLE else View.GONE

        // layoutPosition is read when the tap happens, not when the row is bound, so the callback
        // gets the row's current position.
        holder.getView<View>(R.id.item_root_layout).setOnClickListener {
            onItemMenuClickListener?.invoke(holder.layoutPosition, item.menuType)
        }
    }

    /**
     * Only one callback is kept, and a later call replaces the earlier one.
     */
    fun registerOnItemMenuClickListener(onItemMenuClickListener: (pos: Int, language: String) -> Unit) {
        this.onItemMenuClickListener = onItemMenuClickListener
    }
}
