/*
 * A bottom popup listing saved shipping addresses, where one can be chosen. The dialog owns one
 * data list and hands that same list to the adapter, so setData refills it in place, and the
 * adapter shows the new contents after notifyDataSetChanged. The adapter sends row taps to
 * itemAddressClickListener. That method reports the position outward and then moves the selection.
 * Both add buttons and the exchange button only forward to the caller's callbacks.
 */
package com.elrevex.resourcelib.dialog.address

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.resourcelib.R
import com.valmelio.businessmudule.entity.ItemAddressInfo
import com.lxj.xpopup.core.BottomPopupView
import com.elrevex.resourcelib.databinding.DialogShippingaddressLayoutBinding
import com.valmelio.businessmudule.dialog.address.ShippingAddressAdapter

class ShippingAddressDialog(context: Context) : BottomPopupView(context) {

    // 回调
    var addAddressClickListener: (() -> Unit)? = null
    var exchangeClickListener: (() -> Unit)? = null
    var itemAddressClickCallback: ((Int) -> Unit)? = null

    private var binding: DialogShippingaddressLayoutBinding? = null
    private var adapter: ShippingAddressAdapter? = null
    /**
     * The adapter holds this exact list, so it must be changed in place, never reassigned.
     */
    private var data = ArrayList<ItemAddressInfo>()

    override fun getImplLayoutId(): Int = R.layout.dialog_shippingaddress_layout

    override fun onCreate() {
        super.onCreate()

        binding = DialogShippingaddressLayoutBinding.bind(popupImplView)

        binding?.closeImage?.setOnClickListener {
            dismiss()
        }


        // A method reference, so row taps go through the dialog's selection logic and not straight
        // to the caller.
        adapter = ShippingAddressAdapter(R.layout.dialog_item_address_layout, data, ::itemAddressClickListener)

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter

        // 设置点击监听
        binding?.addAddressButton?.setOnClickListener {
            addAddressClickListener?.invoke()
        }

        // The footer button and the header button share one callback.
        binding?.addAddressFooterButton?.setOnClickListener {
            addAddressClickListener?.invoke()
        }

        binding?.exchangeButton?.setOnClickListener {
            exchangeClickListener?.invoke()
        }

    }

    // 公开方法用于设置点击事件
    fun setClickListeners(
        addAddressClickListener: () -> Unit,
        itemAddressClickListener: (Int) -> Unit,
        exchangeClickListener: () -> Unit
    ) {
        this.addAddressClickListener = addAddressClickListener
        this.itemAddressClickCallback = itemAddressClickListener
        this.exchangeClickListener = exchangeClickListener
    }

    // 公开方法用于设置数据
    fun setData(data: ArrayList<ItemAddressInfo>) {
        // 自动控制显示状态：有数据显示RecyclerView，无数据显示空视图
        binding?.contentContainer?.visibility = if (data.size > 0) View.VISIBLE else View.GONE
        // Before onCreate, binding is null and neither view changes. The list is still copied,
        // though, so the adapter built in onCreate starts with it.
        binding?.emptyView?.visibility = if (data.size == 0) View.VISIBLE else View.GONE
        this.data.clear()
        // Copies the items, so later changes to the caller's list don't reach the adapter. The
        // items themselves are shared, so isSelected flags set here are visible to the caller.
        this.data.addAll(data)
        adapter?.notifyDataSetChanged()
    }

    // 设置确认按钮文本
    fun setConfirmText(text: String) {
        binding?.exchangeButton?.text = text
    }

    /**
     * The callback runs before the flags change, so it still sees the old selection. For a tap on
     * position 2 of 4, item 2 then becomes selected and items 0, 1 and 3 do not.
     */
    private fun itemAddressClickListener(position: Int) {
        // 通知外部点击了哪个位置
        itemAddressClickCallback?.invoke(position)

        // 更新数据源中的选中状态
        data.forEachIndexed { index, item ->
            item.isSelected = (index == position)
        }

        adapter?.notifyDataSetChanged()
    }
}
