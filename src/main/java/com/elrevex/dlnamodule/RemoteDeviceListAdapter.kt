/*
 * Binds a list of remote devices to rows, showing each device's friendly name. A click on a row's
 * click layout is passed to one callback as that row's position.
 */
package com.elrevex.dlnamodule

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.fourthline.cling.model.meta.RemoteDevice

class RemoteDeviceListAdapter(layoutResId: Int, data: MutableList<RemoteDevice>?) : BaseQuickAdapter<RemoteDevice, BaseViewHolder>(layoutResId, data) {

    /**
     * Holds a single callback; registering again replaces it. Until one is set, clicks are
     * ignored.
     */
    private var onItemDeviceClickListener: ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: RemoteDevice) {
        holder.setText(R.id.tv_device_name, item.details.friendlyName)
        holder.getView<View>(R.id.item_click_layout).setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so it
            // follows later layout changes.
            onItemDeviceClickListener?.invoke(holder.layoutPosition)
        }
    }

    fun registerOnItemClickListener(onItemDeviceClickListener: ((Int) -> Unit)) {
        this.onItemDeviceClickListener = onItemDeviceClickListener
    }
}
