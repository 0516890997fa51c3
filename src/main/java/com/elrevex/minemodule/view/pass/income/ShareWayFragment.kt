/*
 * Shows a ranked share list for the specialId passed in its arguments. newInstance stores the id;
 * initData reads it, creates ShareWayViewModel, observes its list and error LiveData, then asks
 * for the first load. Pull gestures on refreshLayout reach k and E, which adjust page before
 * calling loadData. Every ViewModel reply, whether data or error, goes through
 * finishRefreshAndLoad before the list or a toast is shown.
 */
package com.elrevex.minemodule.view.pass.income

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.entity.PassShareTopNEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseFragment
import databinding.FragmentPassShareWayBinding
import nm.f_2
import pm.e_2
import pm.g_2
import shareadapter.PassShareAdapter
import toast.ToastUtils
import viewmodel.ShareWayViewModel
import com.valmelio.resourcelib.ext.setViewPaddingStatus

class ShareWayFragment : BaseFragment<FragmentPassShareWayBinding>(), g_2,
    e_2 {


    companion object {
        const val TOP_COUNT = 8
        fun newInstance(specialId:String):ShareWayFragment{
            val fragment = ShareWayFragment()
            fragment.arguments = Bundle().apply {
                putString("specialId", specialId)
            }
            return fragment
        }
    }
    private var adapter: PassShareAdapter? = null
    private var viewModel: ShareWayViewModel? = null

    private var isRefresh = true
    private var page = 1
    private var pageSize = 20
    private var totalPages = 0

    private var entities = ArrayList<PassShareTopNEntity>()
    private var specialId = ""

    override fun initData() {
        // The missing-key default and the elvis operator together cover a missing bundle, so
        // specialId is never null.
        specialId = arguments?.getString("specialId","")?:""
        viewModel = ViewModelProvider(this).get(ShareWayViewModel::class.java)
        viewModel?.let { it ->
            it.errorLiveData()?.observe(this, Observer<String> { msg ->
                finishRefreshAndLoad()
                ToastUtils.show(requireContext(),msg)
            })
            it.listLiveData()?.observe(this, Observer<ArrayList<PassShareTopNEntity>> {
                finishRefreshAndLoad()
                // entities is the list instance given to PassShareAdapter in initView, so it is
                // cleared and refilled rather than reassigned before notifyDataSetChanged.
                entities.clear()
                entities.addAll(it)
                adapter?.notifyDataSetChanged()

                // Only the first reply installs the empty layout; later replies find it already
                // set.
                if (adapter?.hasEmptyView() == false) {
                    adapter?.setEmptyView(R.layout.common_new_empty_layout)
                }
            })
        }
        loadData()
    }

    private fun finishRefreshAndLoad() {
        mBinding.refreshLayout.r()
        mBinding.refreshLayout.m()
        // Compares page with totalPages to pick between the two sets of state calls on
        // refreshLayout.
        if (page >= totalPages) {
            mBinding.refreshLayout.G(false)
            mBinding.refreshLayout.q()
        } else {
            mBinding.refreshLayout.G(true)
            mBinding.refreshLayout.L(false)
        }
    }

    override fun createBinding(): FragmentPassShareWayBinding {
        return FragmentPassShareWayBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setViewPaddingStatus(mBinding.subRootView, requireActivity())
        adapter = PassShareAdapter(entities)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter

        initRefreshLayout()

    }

    override fun k(refreshLayout: f_2) {
        isRefresh = true
        // Starts again from page 1 and marks the load as a refresh.
        page = 1
        loadData()
    }

    override fun E(refreshLayout: f_2) {
        isRefresh = false
        page++
        loadData()
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.J(true)
        mBinding.refreshLayout.G(false)
        // This fragment is registered as both the refresh listener (k) and the load-more listener (E).
        mBinding.refreshLayout.N(this)
        mBinding.refreshLayout.M(this)
    }
    private fun loadData() {
        // The request carries only specialId.
        viewModel?.loadShareList(specialId)
    }
}
