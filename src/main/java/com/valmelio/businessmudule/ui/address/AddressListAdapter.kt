/*
 * Binds each ItemAddressInfo to one address row: an initial, the name, phone and address, and a
 * default tag. Taps on the card and on the delete view are passed to the two listener lambdas with
 * the row's position.
 */
package com.valmelio.businessmudule.ui.address

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.entity.ItemAddressInfo

class AddressListAdapter(
    layoutResId: Int,
    data: MutableList<ItemAddressInfo>?,
    var itemClickListener: (position: Int) -> Unit,
    var itemDelClickListener: (position: Int) -> Unit,
) : BaseQuickAdapter<ItemAddressInfo, BaseViewHolder>(
    layoutResId,
    data
) {
    override fun convert(holder: BaseViewHolder, item: ItemAddressInfo) {
        holder.setText(
            R.id.itemFirstName, if (TextUtils.isEmpty(item.name)) {
                ""
            } else {
                // Shows the first character as an initial, so "Ming" shows "M". The empty check
                // above keeps substring from failing on an empty name.
                item.name.substring(0, 1)
            }
        )
        holder.setText(R.id.itemName, item.name)
        holder.setText(R.id.itemPhone, item.phone)
        // The province and address are joined with a single space.
        holder.setText(R.id.itemAddress,"${item.province} ${item.address}")
        holder.getView<View>(R.id.itemDefaultTag).visibility =
            if (item.status == 1) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.itemCardBg).setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so it
            // follows the row if items shift.
            itemClickListener(holder.layoutPosition)
        }
        holder.getView<TextView>(R.id.item_delete).setOnClickListener {
            itemDelClickListener(holder.layoutPosition)
        }
    }
}
