/*
 * Shows a paged list of red-packet income entries with pull-to-refresh and load-more. Both
 * gestures set pageIndex and isRefresh, then call requestData. The view model answers through two
 * observed streams: one carries a page result and the other an error message. A result replaces
 * dataList on refresh and is appended to it otherwise. Every response or error ends the refresh
 * layout's animations and compares pageIndex with totalPageCount to decide whether load-more stays
 * available.
 */
package com.elrevex.accountinfomodule.view.account.redpacket.income

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.databinding.AccountFragmentAccountTabIncomeBinding
import com.elrevex.accountinfomodule.entity.ItemRedPacketIncomeWithdrawInfo
import com.elrevex.accountinfomodule.viewmodel.account.RedPacketAccountViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class RedPacketAccountIncomeFragment : BaseFragment<AccountFragmentAccountTabIncomeBinding>(), OnRefreshListener, OnLoadMoreListener {
    companion object {
        fun newInstance() = RedPacketAccountIncomeFragment()
    }
    private var adapter : RedPacketAccountIncomeAdapter? = null
    /**
     * Holds the totalPage from the last successful response, or 0 when it was null; it is compared
     * with pageIndex to decide whether more pages exist.
     */
    private var totalPageCount = 0
    private var viewModel : RedPacketAccountViewModel ? = null

    override fun viewBinding(): AccountFragmentAccountTabIncomeBinding {
        return AccountFragmentAccountTabIncomeBinding.inflate(layoutInflater)
    }

    /**
     * The adapter is built over this list, so the observers change it in place and then call the
     * adapter's notify methods instead of handing the adapter new data.
     */
    private var dataList = arrayListOf<ItemRedPacketIncomeWithdrawInfo>()

    /**
     * This is the 1-based number of the most recent request's page; onRefresh resets it to 1 and
     * onLoadMore increments it before requesting.
     */
    private var pageIndex = 1
    private var pageSize = 15
    /**
     * Tells both observers whether the pending response should replace the list (refresh) or be
     * appended to it (load more).
     */
    private var isRefresh = true

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.mRecyclerView.setViewPaddingNavigation(requireActivity())
        adapter = RedPacketAccountIncomeAdapter(R.layout.account_item_view_for_my_account_income,dataList)
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.mRecyclerView.adapter = adapter
        adapter?.setEmptyView(R.layout.account_empty_layout_for_account)

        initRefreshLayout()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[RedPacketAccountViewModel::class.java]

        // For example, after a failed load of page 3, pageIndex drops back to 2, so the next
        // load-more asks for page 3 again; a failed load-more keeps the rows already shown.
        viewModel?.detailInfoErrObs()?.observe(this){ err ->
            // roll back the page index of the failed request
            if (isRefresh) pageIndex = 0 else if (pageIndex > 0) pageIndex -= 1

            if (isRefresh) {
                dataList.clear()
                adapter?.notifyDataSetChanged()
            }
            hideLoadingView()
            Toaster.show(err)
            finishRefreshAndLoadMore()
        }

        viewModel?.detailInfoObs()?.observe(this){ result ->

            var headerCount  = adapter?.headerLayoutCount ?: 0
            // A null totalPage becomes 0, which makes the pageIndex check treat the list as
            // complete.
            totalPageCount = result.totalPage?.toInt() ?: 0

            val size = result.data?.size ?: 0

            if (size > 0) {

                if (isRefresh) {

                    dataList.clear()
                    dataList.addAll(result.data ?: arrayListOf<ItemRedPacketIncomeWithdrawInfo>())

                    adapter?.notifyDataSetChanged()
                } else {
                    dataList.addAll(result.data ?: arrayListOf<ItemRedPacketIncomeWithdrawInfo>())

                    // For example, with 15 rows present, no header and 15 more arriving,
                    // dataList.size is 30, so insertion starts at 30 - 15 + 0 = 15 with a count of
                    // 15.
                    adapter?.notifyItemRangeInserted(dataList.size - (result.data?.size ?: 0) + headerCount, result.data?.size ?: 0)
                }
            } else {
                // An empty page clears the list only on refresh; an empty load-more leaves the
                // existing rows untouched.
                if (isRefresh) {
                    dataList.clear()
                    adapter?.notifyDataSetChanged()
                }
            }

            finishRefreshAndLoadMore()
            hideLoadingView()
        }


        // The first page is requested only after both observers are attached, so its outcome has a
        // handler.
        requestData()

    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        isRefresh = true
        requestData()
        // Refresh also calls getAccountInfo; this fragment observes no result from that call.
        viewModel?.getAccountInfo()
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
        // For example, with totalPageCount 3, pageIndex 3 shows the no-more-data footer, while
        // pageIndex 2 clears that flag and re-enables load-more, undoing an earlier no-more-data
        // state after a refresh.
        if (pageIndex >= totalPageCount ) {
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mSmartRefreshLayout.setNoMoreData(false)
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        }
    }

    private fun requestData() {
        // Refresh and load-more both request through here, using the current pageIndex and a
        // pageSize of 15.
        viewModel?.getDetailList(true,pageIndex,pageSize)
    }
}
