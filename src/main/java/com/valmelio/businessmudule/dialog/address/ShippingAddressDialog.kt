/*
 * Bottom popup that lists saved addresses with single selection, plus buttons to add an address
 * and to confirm. addressList is the same list object the adapter holds, so setData refills it in
 * place and notifies the adapter instead of replacing it. Row taps go from the adapter into
 * itemAddressClickListener, which forwards the position to the host callback and then marks only
 * that row selected.
 */
package com.valmelio.businessmudule.dialog.address

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessDialogShippingaddressLayoutBinding
import com.valmelio.businessmudule.entity.ItemAddressInfo

class ShippingAddressDialog(context: Context) : BottomPopupView(context) {
    private var addAddressClickListener: (() -> Unit)? = null
    private var itemAddressClickListener: ((position:Int) -> Unit)? = null
    private var exchangeClickListener: (() -> Unit)? = null

    override fun getImplLayoutId() = R.layout.business_dialog_shippingaddress_layout

    private var mBinding: BusinessDialogShippingaddressLayoutBinding? = null
    private var adapter: ShippingAddressAdapter? = null
    /**
     * Filled by setData. If it is filled before onCreate, the adapter created there still sees the
     * contents.
     */
    private var addressList = arrayListOf<ItemAddressInfo>()
    override fun onCreate() {
        super.onCreate()
        mBinding = BusinessDialogShippingaddressLayoutBinding.bind(popupImplView)
        mBinding?.closeBtn?.setOnClickListener {
            dismiss()
        }
        adapter = ShippingAddressAdapter(R.layout.business_dialog_item_address_layout,addressList,
            { itemAddressClickListener(it)})
        mBinding?.mRecyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.mRecyclerView?.adapter = adapter
        mBinding?.addAddressForEmptyBtn?.setOnClickListener {
            addAddressClickListener?.invoke()
        }
        mBinding?.addAddressBtn?.setOnClickListener{
            addAddressClickListener?.invoke()
        }
        mBinding?.exchangeBtn?.setOnClickListener {
            exchangeClickListener?.invoke()
        }

    }
    internal fun itemAddressClickListener(pos:Int){
        // The host callback runs before the flags change, so it sees the previous isSelected
        // values; e.g. tapping row 2 of 3 then leaves only index 2 selected.
        val func = this.itemAddressClickListener
        func?.invoke(pos)
        addressList.forEachIndexed { index, itemAddressInfo ->
            itemAddressInfo.isSelected = (index==pos)
        }
        adapter?.notifyDataSetChanged()
    }
    fun sureBtnText(text: String){
        mBinding?.exchangeBtn?.text = text
    }
    fun setData(data: ArrayList<ItemAddressInfo>){
        // Empty data shows emptyLayout with its own add button, and any entries show
        // hasDataLayout. If this is called before onCreate, mBinding is null and only the list is
        // updated.
        mBinding?.hasDataLayout?.visibility = if (data.size>0) View.VISIBLE else View.GONE
        mBinding?.emptyLayout?.visibility = if (data.size==0) View.VISIBLE else View.GONE
        addressList.clear()
        addressList.addAll(data)
        adapter?.notifyDataSetChanged()
    }
    fun registerListener(
        addAddressClickListener: () -> Unit,
        itemAddressClickListener: (position: Int) -> Unit,
        exchangeClickListener: () -> Unit
    ){
        this.addAddressClickListener = addAddressClickListener
        this.itemAddressClickListener = itemAddressClickListener
        this.exchangeClickListener = exchangeClickListener
    }
}
