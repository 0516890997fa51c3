/*
 * Binds each address entry to a list row. The row shows the first character of the name as an
 * initial, the name, the phone, and the province joined to the address by a space. A default tag
 * appears only when status is 1, and the radio button takes its selected state from isSelected.
 * Row taps report the holder's layout position to itemClickListener.
 */
package com.valmelio.businessmudule.dialog.address

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.entity.ItemAddressInfo

class ShippingAddressAdapter(layoutResId:Int,data: MutableList<ItemAddressInfo>, var itemClickListener: (Int) -> Unit) : BaseQuickAdapter<ItemAddressInfo, BaseViewHolder>(layoutResId,data) {
    override fun convert(helper: BaseViewHolder, item: ItemAddressInfo) {
        // substring(0,1) is guarded by the emptiness check, so an empty name gives a blank
        // initial.
        helper.setText(R.id.itemFirstName,if (TextUtils.isEmpty(item.name)) "" else item.name.substring(0,1))
            .setText(R.id.itemName,item.name)
            .setText(R.id.itemPhone,item.phone)
            .setText(R.id.itemAddress,"${item.province} ${item.address}")
            .getView<View>(R.id.itemDefaultTag).visibility = (if(item.status ==1) View.VISIBLE else View.GONE)
        // The listener is set on every bind, so a recycled holder reports its current position.
        helper.getView<View>(R.id.itemCardBg).setOnClickListener{
            itemClickListener(helper.layoutPosition)
        }
        helper.getView<ImageView>(R.id.radioBtn).isSelected = item.isSelected

    }

}
