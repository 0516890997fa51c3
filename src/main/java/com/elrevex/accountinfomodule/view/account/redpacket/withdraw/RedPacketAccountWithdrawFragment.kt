/*
 * Shows a paged list of red-packet withdrawal records with pull-to-refresh and load-more. initView
 * builds the list and the refresh layout, then initData gets the view model, subscribes to its
 * success and error LiveData, and sends the first request. Refresh and load-more only set
 * pageIndex and isRefresh before calling requestData. Both observers read isRefresh to decide
 * whether to replace or append rows, and both end in finishRefreshAndLoadMore, which compares
 * pageIndex with the totalPageCount saved from the last successful result.
 */
package com.elrevex.accountinfomodule.view.account.redpacket.withdraw

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.databinding.AccountFragmentAccountTabWithDrawBinding
import com.elrevex.accountinfomodule.entity.ItemRedPacketIncomeWithdrawInfo
import com.elrevex.accountinfomodule.entity.RedPacketIncomeWithdrawEntity
import com.elrevex.accountinfomodule.viewmodel.account.RedPacketAccountViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

//提现明细
class RedPacketAccountWithdrawFragment :
    BaseFragment<AccountFragmentAccountTabWithDrawBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {
    companion object {
        fun newInstance(): RedPacketAccountWithdrawFragment {
            return RedPacketAccountWithdrawFragment()
        }
    }

    private var adapter: RedPacketAccountWithdrawAdapter? = null
    /**
     * Total pages reported by the latest successful response; it stays 0 until one arrives.
     */
    private var totalPageCount = 0
    private var viewModel: RedPacketAccountViewModel? = null
    private var dataList = ArrayList<ItemRedPacketIncomeWithdrawInfo>()
    /**
     * 1-based number of the page being requested; onLoadMore increments it before each request.
     */
    private var pageIndex = 1
    private var pageSize = 15
    /**
     * Starts true, so the first response replaces the list; onRefresh and onLoadMore set it, and
     * both observers read it.
     */
    private var isRefresh = true


    override fun viewBinding(): AccountFragmentAccountTabWithDrawBinding {
        return AccountFragmentAccountTabWithDrawBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.mRecyclerView.setViewPaddingNavigation(requireActivity())
        adapter = RedPacketAccountWithdrawAdapter(R.layout.account_item_view_for_my_account_withdraw,dataList)
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.mRecyclerView.adapter = adapter
        adapter?.setEmptyView(R.layout.account_empty_layout_for_account)
        initRefreshLayout()

    }

    override fun initData(savedInstanceState: Bundle?) {
        //提现明细
        viewModel =
            ViewModelProvider(this).get(RedPacketAccountViewModel::class.java)

        // On a failed load-more the page counter steps back, so the next load-more asks for the
        // same page again (2 fails → back to 1 → next asks 2). A failed refresh empties the list
        // and sets the counter to 0.
        viewModel?.detailInfoErrObs()?.observe(this){
            if (isRefresh) {
                pageIndex = 0
            } else if (pageIndex > 0) {
                pageIndex--
            }
            if (isRefresh) {
                dataList.clear()
                adapter?.notifyDataSetChanged()
            }
            hideLoadingView()
            Toaster.show(it)
            finishRefreshAndLoadMore()
        }

        viewModel?.detailInfoObs()?.observe(this){
            // Header rows sit before the data rows in the adapter, so insert positions are shifted
            // by the header count.
            val offset = adapter?.headerLayoutCount ?: 0
            totalPageCount = it.totalPage ?: 0
            if ((it.data?.size ?: 0) > 0) {
                if (isRefresh) {
                    dataList.clear()
                    dataList.addAll(it.data ?: arrayListOf())
                    adapter?.notifyDataSetChanged()
                } else {
                    dataList.addAll(it.data ?: arrayListOf())
                    // Example with no header: 15 rows are shown and a 15-item page arrives, so
                    // dataList grows to 30 and positions 15 to 29 are announced without rebinding
                    // the existing rows.
                    adapter?.notifyItemRangeInserted(
                        dataList.size - (it.data?.size ?: 0) + offset,
                        it.data?.size ?: 0
                    )
                }
            } else if (isRefresh) {
                // An empty refresh result clears old rows so the empty view shows; an empty
                // load-more result leaves the list unchanged.
                dataList.clear()
                adapter?.notifyDataSetChanged()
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
        // Besides the list, a refresh also asks the view model to reload account info.
        viewModel?.getAccountInfo()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        isRefresh = false
        requestData()
    }

    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)
        mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
        // Touches on the content are blocked while loading or refreshing, so the list can't be
        // scrolled while a page request is pending.
        mBinding.mSmartRefreshLayout.setDisableContentWhenLoading(true)
        mBinding.mSmartRefreshLayout.setEnableScrollContentWhenRefreshed(false)
        mBinding.mSmartRefreshLayout.setDisableContentWhenRefresh(true)
    }

    //结束刷新和加载, 已到最后一页时标记没有更多数据
    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()
        // Example: pageIndex 3 with totalPageCount 3 marks no more data, while 5 pages re-enable
        // load-more. While totalPageCount is still 0, any page index ends paging.
        if (pageIndex >= totalPageCount) {
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mSmartRefreshLayout.setNoMoreData(false)
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        }

    }

    private fun requestData() {
        viewModel?.getDetailList(false,pageIndex,pageSize)
    }
}
