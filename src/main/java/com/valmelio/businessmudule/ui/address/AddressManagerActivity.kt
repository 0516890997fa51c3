/*
 * Shows the signed-in user's delivery addresses in a list and reloads them on every resume, with
 * row taps opening an edit screen. The view model's list, error and delete streams are observed
 * once in initData. The list stream replaces dataList wholesale, while a delete result removes
 * only the row remembered in delIndex. List requests and deletes are both skipped when
 * getUserLoginInfo returns null.
 */
package com.valmelio.businessmudule.ui.address

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmelio.businessmudule.R
import com.valmelio.businessmudule.databinding.BusinessActivityAddressManagerBinding
import com.valmelio.businessmudule.entity.ItemAddressInfo
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

/**
 * 地址管理界面
 */
class AddressManagerActivity : BaseActivity<BusinessActivityAddressManagerBinding>() {
    private var viewModel: AddressManagerViewModel? = null
    private var adapter: AddressListAdapter? = null
    /**
     * Shared by reference with the adapter, so it is changed in place and the adapter is then
     * notified.
     */
    private val dataList = ArrayList<ItemAddressInfo>()
    /**
     * Position of the row awaiting a delete result; -1 means no delete is pending.
     */
    private var delIndex = -1;

    override fun viewBinding(): BusinessActivityAddressManagerBinding {
        return BusinessActivityAddressManagerBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.btmBgView.setViewPaddingNavigation(this)
        viewModel = ViewModelProvider(this).get(AddressManagerViewModel::class.java)

        adapter = AddressListAdapter(layoutResId = R.layout.business_item_address_layout, data = dataList,
            itemClickListener = ::itemClickListener, itemDelClickListener = ::itemDelClickListener)
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.mRecyclerView.adapter = adapter
        adapter?.setEmptyView(com.valmelio.resourcelib.R.layout.common_empty_layout)
        mBinding.addNewAdrsBtn.setOnClickListener(addNewAddressClickListener)
        mBinding.titleBackBtn.setOnClickListener { finish() }
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        //监听地址
        viewModel?.addressInfo()?.observe(this) {
            // Clearing and refilling, instead of reassigning, keeps the adapter on the same list
            // instance.
            dataList.clear()
            dataList.addAll(it)
            adapter?.notifyDataSetChanged()
        }
        //监听错误信息
        viewModel?.errorMsg()?.observe(this) {
            ToastUtils.showToast(applicationContext, it)
        }
        //监听删除地址
        viewModel?.deleteAddressObs()?.observe(this) {
            // A posted true result removes the row recorded in itemDelClickListener, once.
            if (it == true && delIndex in dataList.indices) {
                dataList.removeAt(delIndex)
                adapter?.notifyItemRemoved(delIndex)
                // Reset so that a later true result with no new delete tap removes nothing.
                delIndex = -1
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //请求地址
        getUserLoginInfo()?.let {user ->
            viewModel?.requestAddressList(user.id, user.tokens.access_token)
        }
    }

    private val addNewAddressClickListener = View.OnClickListener {
        openNewActivity("/BusinessMudule/EditAddressActivity")
    }

    private fun itemClickListener(pos: Int){
        val bundle = Bundle()
        // Passing the row under "addressInfo" opens the edit screen for that entry; the add button
        // opens the same screen with no bundle.
        bundle.putParcelable("addressInfo", dataList[pos])
        openNewActivity("/BusinessMudule/EditAddressActivity", bundle)
    }

    private fun itemDelClickListener(pos:Int){
        getUserLoginInfo()?.let {user ->
            delIndex = pos
            viewModel?.delAddressByID(user.id, user.tokens.access_token, dataList[pos].id)
        }
    }
}
