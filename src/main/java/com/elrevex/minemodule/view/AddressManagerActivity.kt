/*
 * Shows the logged-in user's saved addresses in a list and reloads them from the view model each
 * time the screen resumes. The adapter is given the same addressList instance, so LiveData updates
 * refill that list in place and then notify the adapter. Adding opens the edit screen with no
 * bundle, while tapping a row opens it with that address. A delete first records the row in
 * selectedPosition, and the delete-result observer later removes that row. No request is sent when
 * there is no login info.
 */
package com.elrevex.minemodule.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.entity.ItemAddressInfo
import com.elrevex.resourcelib.utils.UserUtils
import adapter.AddressAdapter
import databinding.AddressManagerBinding
import viewmodel.AddressViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
//地址管理
class AddressManagerActivity : BaseActivity<AddressManagerBinding>() {

    private var viewModel: AddressViewModel? = null
    private var adapter: AddressAdapter? = null

    /**
     * Only the most recent delete request's position is kept, and the delete-result observer reads
     * it back.
     */
    private var selectedPosition = 0 //选中的位置

    /**
     * The adapter holds this same instance, so it must be changed in place and never reassigned.
     */
    private val addressList = ArrayList<ItemAddressInfo>() //地址列表

    override fun getTitleBarId(): Int {
        return -1
    }

    override fun inflateBinding(): AddressManagerBinding {
        return AddressManagerBinding.inflate(layoutInflater)
    }

    override fun initView(): Boolean {
        setViewPaddingNavigation(mBinding.btmBgView, this)
        viewModel = ViewModelProvider(this).get(AddressViewModel::class.java)
        adapter = AddressAdapter(R.layout.mine_item_address_layout,
            addressList,
            { openEditAddress(it) },
            { deleteAddress(it) })

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        // The shared empty layout is shown while addressList has no items.
        adapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)

        mBinding.addAddressView.setOnClickListener(addClickListener)
        mBinding.backView.setOnClickListener { finish() }
        return true
    }

    override fun initData() {
        viewModel?.getAddressListData()?.observe(this) { it ->
            addressList.clear()
            addressList.addAll(it)
            adapter?.notifyDataSetChanged()
        }

        viewModel?.getMessageData()?.observe(this) {
            ToastUtils.showToast(applicationContext, it)
        }

        viewModel?.getDeleteResultData()?.observe(this) {
            // The observed value is not used; the row removed is the one deleteAddress recorded.
            addressList.removeAt(selectedPosition)
            adapter?.notifyItemRemoved(selectedPosition)
        }
    }

    override fun onResume() {
        super.onResume()
        // Without login info nothing is requested, and the list keeps its previous contents.
        val loginData = UserUtils.getLoginInfo() ?: return
        // Requesting in onResume rather than initData means the list reloads after returning from
        // the edit screen.
        viewModel?.requestAddressList(loginData.id, loginData.tokens.access_token)
    }

    //跳转到添加地址页面
    private val addClickListener = View.OnClickListener {
        navigateTo("/MineModule/EditAddressActivity")
    }

    private fun openEditAddress(position: Int) {
        val bundle = Bundle()
        // The tapped address goes under "addressInfo"; the add listener opens the same route with
        // no bundle.
        bundle.putParcelable("addressInfo", addressList[position])
        navigateTo("/MineModule/EditAddressActivity", bundle)
    }

    //删除地址
    private fun deleteAddress(position: Int) {
        val loginData = UserUtils.getLoginInfo() ?: return
        // This is stored before the request so the delete-result observer knows which row to drop.
        selectedPosition = position
        viewModel?.deleteAddress(loginData.id, loginData.tokens.access_token, addressList[position].id)
    }
}
