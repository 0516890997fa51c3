/*
 * Shows a paged list of resale records with pull-to-refresh and load-more. initData subscribes to
 * the view model's success and error streams, then requests the first page. Refresh resets
 * pageIndex to 1 and load-more increments it before requesting again, and the isRefresh flag they
 * set tells the observers whether to replace or append dataList before notifying the adapter. Each
 * response ends the refresh and load-more indicators, then compares pageIndex with totalPageCount
 * to decide whether more pages remain.
 */
package com.elrevex.accountinfomodule.view.yibao.account.tab.resale

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.databinding.AccountFragmentYiBaoTabResaleBinding
import com.elrevex.accountinfomodule.entity.ItemYiBaoResaleInfo
import com.elrevex.accountinfomodule.view.yibao.account.YiBaoAccountActivity
import com.elrevex.accountinfomodule.viewmodel.yibao.YiBaoAccountViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

/**
 *  功能描述: 转销售权记录
 */
class ResaleHistoryFragment : BaseFragment<AccountFragmentYiBaoTabResaleBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    companion object {
        fun newInstance(): ResaleHistoryFragment {
            return ResaleHistoryFragment()
        }
    }

    override fun viewBinding(): AccountFragmentYiBaoTabResaleBinding =
        AccountFragmentYiBaoTabResaleBinding.inflate(layoutInflater)

    private var adapter: ResaleHistoryAdapter? = null
    /**
     * Page count from the latest response; it is 0 before any response, so
     * finishRefreshAndLoadMore treats the list as complete until one arrives.
     */
    private var totalPageCount: Int = 0;


    private var viewModel: YiBaoAccountViewModel? = null
    private var dataList: ArrayList<ItemYiBaoResaleInfo> = ArrayList()
    /**
     * 1-based page requested next; onLoadMore moves it forward and the error observer rolls it
     * back.
     */
    private var pageIndex = 1
    private var pageSize: Int = 15
    /**
     * True when the pending request came from a refresh or the first load, so its result replaces
     * dataList instead of appending to it.
     */
    private var isRefresh = true

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.mRecyclerView.setViewPaddingNavigation(requireActivity())
        adapter =
            ResaleHistoryAdapter(R.layout.account_item_view_for_yi_bao_resale, dataList)
        mBinding.mRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ResaleHistoryFragment.adapter
        }
        adapter?.setEmptyView(R.layout.account_empty_layout_for_account)
        initRefreshLayout()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(YiBaoAccountViewModel::class.java)
        // A failed refresh sets pageIndex to 0, so the next load-more asks for page 1. A failed
        // load-more undoes its increment, e.g. a failure on page 3 returns to 2 so that page 3 is
        // retried.
        viewModel?.resaleListErrObs?.observe(this) {
            if (isRefresh) {
                pageIndex = 0
            } else {
                if (pageIndex > 0) {
                    pageIndex -= 1
                }
            }
            // A failed refresh empties the list instead of keeping rows from an earlier load.
            if (isRefresh) {
                dataList.clear()
                adapter?.notifyDataSetChanged()
            }
            hideLoadingView()
            Toaster.show(it)
            finishRefreshAndLoadMore()
        }
        viewModel?.resaleListObs?.observe(this) {
            // Header rows come before data rows in adapter positions, so the insertion start is
            // shifted by their count.
            val headersCount = adapter?.headerLayoutCount ?: 0
            totalPageCount = it.totalPage?.toInt() ?: 0
            if ((it.data?.size ?: 0) > 0) {
                if (isRefresh) {
                    dataList.clear()
                    dataList.addAll(it.data ?: ArrayList())
                    adapter?.notifyDataSetChanged()
                } else {
                    dataList.addAll(it.data ?: ArrayList())
                    adapter?.run {
                        // With 15 rows already shown, 15 new rows and no header, dataList.size is
                        // 30 and the insert starts at position 15 for 15 items.
                        notifyItemRangeInserted(
                            dataList.size - (it.data?.size ?: 0) + headersCount,
                            it.data?.size ?: 0
                        )
                    }
                }
            } else {
                // An empty refresh clears the list so the empty view appears; an empty load-more
                // leaves the existing rows as they are.
                if (isRefresh) {
                    dataList.clear()
                    adapter?.notifyDataSetChanged()
                }
            }
            finishRefreshAndLoadMore()
            hideLoadingView()
        }
        requestData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        isRefresh = true
        requestData()
        (activity as? YiBaoAccountActivity)?.run {
            refreshBalance()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex += 1
        isRefresh = false
        requestData()
    }


    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)
        mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
        mBinding.mSmartRefreshLayout.setDisableContentWhenLoading(true)
        mBinding.mSmartRefreshLayout.setEnableScrollContentWhenRefreshed(false)
        mBinding.mSmartRefreshLayout.setDisableContentWhenRefresh(true)
    }

    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()
        // On page 2 of 2 the footer switches to no-more-data. On page 1 of 3 that state is
        // cleared, so a no-more-data state from an earlier load is undone after a refresh.
        if (pageIndex >= totalPageCount) {
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mSmartRefreshLayout.setNoMoreData(false)
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        }
    }

    private fun requestData() {
        viewModel?.getResaleList(pageIndex, pageSize)
    }
}
