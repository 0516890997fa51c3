/*
 * Shows a paged income list with pull-to-refresh and load-more. initView sets up the adapter and
 * refresh layout, and initData creates the view model, observes its result and error streams, then
 * requests the first page. The refresh and load-more listeners set pageIndex and isRefresh before
 * each request, and the observers read isRefresh to decide whether a response replaces dataList or
 * is appended to it. finishRefreshAndLoadMore compares pageIndex with totalPageCount to switch the
 * no-more-data state.
 */
package com.elrevex.accountinfomodule.view.account.sell.income

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.databinding.AccountFragmentAccountTabIncomeBinding
import com.elrevex.accountinfomodule.entity.ItemIncomeOrWithdrawInfo
import com.elrevex.accountinfomodule.viewmodel.account.SellIncomeAccountViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class MyAccountTabIncomeFragment :
    BaseFragment<AccountFragmentAccountTabIncomeBinding>(), OnRefreshListener, OnLoadMoreListener {
    companion object {
        fun newInstance() = MyAccountTabIncomeFragment()
    }

    private var totalPageCount: Int = 0
    private var adapter: MyAccountIncomeAdapter? = null
    private var viewModel: SellIncomeAccountViewModel? = null
    /**
     * The adapter is given this same list instance, so the observers change it in place and then
     * notify the adapter instead of assigning a new list.
     */
    private var dataList: MutableList<ItemIncomeOrWithdrawInfo> = mutableListOf()
    private var pageIndex: Int = 1
    private var pageSize: Int = 15
    private var isRefresh: Boolean = true
    override fun viewBinding(): AccountFragmentAccountTabIncomeBinding {
        return AccountFragmentAccountTabIncomeBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.mRecyclerView.setViewPaddingNavigation(requireActivity())
        adapter = MyAccountIncomeAdapter(R.layout.account_item_view_for_my_account_income, dataList)
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.mRecyclerView.adapter = adapter
        // The adapter shows this layout while dataList is empty, for example after a refresh that
        // returns no rows.
        adapter?.setEmptyView(R.layout.account_empty_layout_for_account)
        initRefreshLayout()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[SellIncomeAccountViewModel::class.java]

        viewModel?.detailInfoErrObs()?.observe(this) {
            // A failed refresh empties the list. A failed load-more steps pageIndex back so the
            // next load-more asks for the same page again; for example, a failed page 3 leaves
            // pageIndex at 2.
            if (isRefresh) {
                pageIndex = 0
                dataList.clear()
                adapter?.notifyDataSetChanged()
            } else if (pageIndex > 0) pageIndex--
            hideLoadingView()
            Toaster.show(it)
            finishRefreshAndLoadMore()
        }

        viewModel?.detailInfoObs()?.observe(this) {
            // Adapter positions count header views, so the insert position is shifted by the
            // header count.
            val headerLayoutCount = adapter?.headerLayoutCount ?: 0
            totalPageCount = it.totalPage ?: 0

            if ((it.data?.size ?: 0) > 0) {
                if (isRefresh) {
                    dataList.clear()
                    dataList.addAll(it.data ?: listOf())
                    adapter?.notifyDataSetChanged()
                } else {
                    dataList.addAll(it.data ?: listOf())
                    // With 15 rows already shown, 15 new rows and no header, dataList.size is 30,
                    // so the insert starts at position 15 and covers 15 items.
                    adapter?.notifyItemRangeInserted(
                        dataList.size - (it.data?.size ?: 0) + headerLayoutCount,
                        it.data?.size ?: 0
                    )
                }

            } else {
                // An empty load-more page changes nothing, but an empty refresh removes the rows
                // from the previous load.
                if (isRefresh) {
                    dataList.clear()
                    adapter?.notifyDataSetChanged()
                }
            }
            // This runs after totalPageCount is updated, so the footer state uses the count from
            // this response.
            finishRefreshAndLoadMore()
            hideLoadingView()
        }
        requestData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        isRefresh = true
        requestData()
        // A refresh also reloads the account info as well as page 1.
        viewModel?.getAccountInfo()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        isRefresh = false
        requestData()
    }

    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true) //是否启用下拉刷新功能
        mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
        mBinding.mSmartRefreshLayout.setDisableContentWhenLoading(true)
        mBinding.mSmartRefreshLayout.setEnableScrollContentWhenRefreshed(false) //刷新完成滚动到原位置
        mBinding.mSmartRefreshLayout.setDisableContentWhenRefresh(true) //正在刷新禁止内容视图的手势操作
    }

    /**
     * 结束刷新和加载
     */
    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()
        // For example, with totalPage 3, pageIndex reaches 3 once the last page loads, so
        // load-more is closed. If totalPage is null it counts as 0, which closes load-more from
        // page 1 on.
        if (pageIndex >= totalPageCount) {
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            // After a refresh resets pageIndex below the total, this lifts an earlier no-more-data
            // state so load-more works again.
            mBinding.mSmartRefreshLayout.setNoMoreData(false)
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        }
    }

    private fun requestData() {
        viewModel?.getDetailList(true, pageIndex, pageSize)
    }
}
