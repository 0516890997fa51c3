/*
 * Shows a paged list of recommend-income records with pull-to-refresh and load-more. The refresh
 * layout calls onRefresh or onLoadMore, which set pageIndex and isRefresh and ask the view model
 * for a page. The result comes back through the success and error streams observed in initData.
 * Both handlers use isRefresh to choose between replacing and appending dataList, then stop the
 * indicators and compare pageIndex with totalPageCount.
 */
package com.elrevex.accountinfomodule.view.account.recommend.income

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.databinding.AccountFragmentAccountTabIncomeBinding
import com.elrevex.accountinfomodule.entity.ItemIncomeOrWithdrawForRecommendInfo
import com.elrevex.accountinfomodule.viewmodel.account.RecommendIncomeAccountViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class RecommendAccountIncomeFragment :
    BaseFragment<AccountFragmentAccountTabIncomeBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {

    companion object {
        fun newInstance(): RecommendAccountIncomeFragment = RecommendAccountIncomeFragment()
    }

    /**
     * Null until initView runs, so the observers reach it through safe calls.
     */
    private var adapter: RecommendAccountIncomeAdapter? = null

    override fun viewBinding(): AccountFragmentAccountTabIncomeBinding {
        return AccountFragmentAccountTabIncomeBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.mRecyclerView.setViewPaddingNavigation(requireActivity())
        adapter = RecommendAccountIncomeAdapter(R.layout.account_item_view_for_my_account_income, dataList)
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.mRecyclerView.adapter = adapter
        adapter?.setEmptyView(R.layout.account_empty_layout_for_account)
        initRefreshLayout()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel =
            ViewModelProvider(this).get(RecommendIncomeAccountViewModel::class.java)

        //获取明细列表数据异常
        viewModel?.detailInfoErrObs()?.observe(this) {
            // A failed load-more undoes the increment from onLoadMore, so the next attempt asks
            // for the same page; the check keeps pageIndex from dropping below zero.
            if (isRefresh) {
                pageIndex = 0
            } else {
                if (pageIndex > 0) {
                    pageIndex--
                }
            }
            // A failed refresh empties the list instead of leaving stale rows on screen.
            if (isRefresh) {
                dataList.clear()
                adapter?.notifyDataSetChanged()
            }
            hideLoadingView()
            Toaster.show(it)
            finishRefreshAndLoadMore()
        }

        //获取明细列表数据
        viewModel?.detailInfoObs()?.observe(this) {
            // Header rows come before data rows in adapter positions, so the insert offset must
            // count them.
            val headerCount = adapter?.headerLayoutCount ?: 0
            totalPageCount = it.totalPage ?: 0
            if ((it.data?.size ?: 0) > 0) {
                if (isRefresh) {
                    dataList.clear()
                    dataList.addAll(it.data ?: arrayListOf())
                    adapter?.notifyDataSetChanged()
                } else {
                    dataList.addAll(it.data ?: arrayListOf())
                    // Example: 15 rows are shown, a 15-row page arrives and there is no header;
                    // oldSize becomes 30, so the range starts at 30-15+0=15 and covers 15 items.
                    val oldSize = dataList.size
                    adapter?.notifyItemRangeInserted(
                        oldSize - (it.data?.size ?: 0) + headerCount,
                        it.data?.size ?: 0
                    )
                }
            } else {
                // An empty page on refresh clears the list so the adapter's empty view appears; an
                // empty load-more page leaves the rows as they are.
                if (isRefresh) {
                    dataList.clear()
                    adapter?.notifyDataSetChanged()
                }
            }
            finishRefreshAndLoadMore()
            hideLoadingView()
        }

        // The first request asks for page 1 with isRefresh true, after both observers are
        // attached.
        requestData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        isRefresh = true
        requestData()
        // Besides reloading page 1, a pull-down also calls the view model's account request.
        viewModel?.getAccountInfo()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        isRefresh = false
        requestData()
    }


    /**
     * Taken from the last successful response. A null totalPage becomes 0, which
     * finishRefreshAndLoadMore treats as no more pages.
     */
    private var totalPageCount: Int = 0
    private var viewModel: RecommendIncomeAccountViewModel? = null
    private var dataList = arrayListOf<ItemIncomeOrWithdrawForRecommendInfo>()
    private var pageIndex: Int = 1
    private var pageSize = 15
    private var isRefresh: Boolean = true

    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)//是否启用下拉刷新功能
        mBinding.mSmartRefreshLayout.setEnableLoadMore(true)//是否启用上拉加载功能
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
        mBinding.mSmartRefreshLayout.setDisableContentWhenLoading(true)
        mBinding.mSmartRefreshLayout.setEnableScrollContentWhenRefreshed(false)
        mBinding.mSmartRefreshLayout.setDisableContentWhenRefresh(true)
    }

    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()
        // Example: with totalPageCount 3, pageIndex 3 shows the no-more-data state, while
        // pageIndex 2 re-enables load-more.
        if (pageIndex >= totalPageCount) {
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mSmartRefreshLayout.setNoMoreData(false)
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        }
    }

    private fun requestData() {
        // Passes the current pageIndex and a pageSize of 15; the first argument is always true.
        viewModel?.getDetailList(true, pageIndex, pageSize)
    }
}
