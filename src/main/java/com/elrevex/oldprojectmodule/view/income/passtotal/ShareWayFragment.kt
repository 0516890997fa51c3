/*
 * Shows a ranked list of share entries for one specialId inside a pull-to-refresh layout.
 * getInstance stores the id in the fragment arguments, and initData reads it back, gets the view
 * model and observes its error and list streams before making the first request. Each list result
 * replaces dataList in place and notifies the adapter, which holds that same list instance. Both
 * the error and the list callbacks close the refresh and load-more indicators first. The refresh
 * and load-more callbacks update the paging fields and then request again with the same specialId.
 */
package com.elrevex.oldprojectmodule.view.income.passtotal

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.elrevex.oldprojectmodule.databinding.MineFragmentShareWayBinding
import com.elrevex.oldprojectmodule.entity.PassShareTopNEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class ShareWayFragment : BaseFragment<MineFragmentShareWayBinding>(), OnRefreshListener, OnLoadMoreListener {

    private var viewModel: PassTotalIncomeViewModel? = null
    private var adapter: ShareWayAdapter? = null
    private var specialId: String = ""
    private var totalPageCount = 0
    private var isRefresh = true
    private var pageIndex = 1
    private var pageSize = 20
    /**
     * The adapter is given this exact list, so it must only be changed in place with clear or
     * addAll, never reassigned.
     */
    private val dataList = arrayListOf<PassShareTopNEntity>()

    companion object {
        // Passing the id through arguments rather than a field means it is still there when the
        // system recreates the fragment.
        fun getInstance(specialId: String): ShareWayFragment {
            val fragment = ShareWayFragment()
            val bundle = Bundle()
            bundle.putString("specialId", specialId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun viewBinding(): MineFragmentShareWayBinding {
        return MineFragmentShareWayBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.subRootView.setViewPaddingNavigation(requireActivity())
        adapter = ShareWayAdapter(dataList)
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.mRecyclerView.adapter = adapter
        initRefreshLayout()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing argument or a null value both end up as an empty string.
        specialId = arguments?.getString("specialId", "") ?: ""
        viewModel = ViewModelProvider(this)[PassTotalIncomeViewModel::class.java]
        viewModel?.errorMsg()?.observe(this) {
            finishRefreshAndLoadMore()
            ToastUtils.showToast(requireContext(), it)
        }
        viewModel?.shareTopListObs()?.observe(this) {
            finishRefreshAndLoadMore()
            // Each response replaces the whole list rather than appending, so a refresh never
            // leaves stale rows behind.
            dataList.clear()
            dataList.addAll(it)
            adapter?.notifyDataSetChanged()
            // The guard makes the empty view get set once, on the first response, instead of being
            // inflated again on every emission.
            if (adapter?.hasEmptyView() != true) {
                adapter?.setEmptyView(com.valmelio.resourcelib.R.layout.common_new_empty_layout)
            }
        }
        requestData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        pageIndex = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        pageIndex++
        requestData()
    }

    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)
        // Load-more starts off and is switched on only by finishRefreshAndLoadMore, depending on
        // the page counters.
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
    }

    /**
     * Both indicators are closed whichever one is running. When pageIndex has reached
     * totalPageCount, load-more is turned off and shows no-more-data; otherwise it is turned back
     * on.
     */
    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()

        if (pageIndex >= totalPageCount) {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
            mBinding.mSmartRefreshLayout.setNoMoreData(false)
        }
    }

    private fun requestData() {
        viewModel?.getShareTopNList(specialId)
    }
}
