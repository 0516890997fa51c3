/*
 * Shows a paged list of income-or-withdraw rows that SellIncomeAccountViewModel loads through
 * getDetailList, with pull-to-refresh and load-more. initView builds the adapter over dataList and
 * wires the refresh layout. initData then subscribes to the view model's success and error streams
 * and sends the first request. The refresh and load-more listeners set pageIndex and isRefresh
 * before each request, and the observers use isRefresh to replace or append rows.
 * finishRefreshAndLoadMore then sets the footer's no-more-data state.
 */
package com.elrevex.accountinfomodule.view.account.sell.withdraw

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.databinding.AccountFragmentAccountTabWithDrawBinding
import com.elrevex.accountinfomodule.entity.IncomeOrWithdrawDetailEntity
import com.elrevex.accountinfomodule.entity.ItemIncomeOrWithdrawInfo
import com.elrevex.accountinfomodule.viewmodel.account.SellIncomeAccountViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class MyAccountTabWithDrawFragment : BaseFragment<AccountFragmentAccountTabWithDrawBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {

    companion object {
        fun newInstance() = MyAccountTabWithDrawFragment()
    }

    private var adapter: MyAccountWithDrawAdapter? = null
    /**
     * Set from the last successful response and compared with pageIndex to decide whether more
     * pages remain; it stays 0 until the first success.
     */
    private var totalPageCount: Int = 0 //总页数
    private var viewModel: SellIncomeAccountViewModel? = null
    /**
     * The adapter holds this same list, so every change here must be followed by a notify call.
     */
    private var dataList = arrayListOf<ItemIncomeOrWithdrawInfo>()
    /**
     * Page numbers sent with requests start at 1, and a refresh resets to 1.
     */
    private var pageIndex = 1
    private var pageSize = 15
    /**
     * The listeners set this before each request, and the observers read it afterwards; the first
     * request in initData counts as a refresh.
     */
    private var isRefresh: Boolean = true //是否刷新，默认刷新


    override fun viewBinding(): AccountFragmentAccountTabWithDrawBinding =
        AccountFragmentAccountTabWithDrawBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.mRecyclerView.setViewPaddingNavigation(requireActivity())
        adapter = MyAccountWithDrawAdapter(
            R.layout.account_item_view_for_my_account_withdraw, dataList
        )
        mBinding.mRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@MyAccountTabWithDrawFragment.adapter
        }

        // The empty view appears whenever dataList is empty, for example after a refresh fails or
        // returns no rows.
        adapter?.setEmptyView(R.layout.account_empty_layout_for_account)
        initRefreshLayout()
    }


    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(SellIncomeAccountViewModel::class.java)
        //请求失败
        viewModel?.detailInfoErrObs()?.observe(this) { err ->
            if (isRefresh) pageIndex = 0 else if (pageIndex > 0) pageIndex--
            // On failure the rows are cleared only for a refresh, and the page index is stepped back so
            // the next load-more asks for the same page again.
            if (isRefresh) {
                // When a refresh fails, stale rows are dropped so the empty view is shown.
                dataList.clear()
                adapter?.notifyDataSetChanged()
            }
            hideLoadingView()
            Toaster.show(err)
            finishRefreshAndLoadMore()
        }

        //请求成功
        viewModel?.detailInfoObs()?.observe(this) { data: IncomeOrWithdrawDetailEntity ->
            val headLayoutCount: Int = adapter?.headerLayoutCount ?: 0
            // A null total becomes 0, which makes the footer report no more data after any
            // response.
            totalPageCount = data.totalPage ?: 0
            val list = data.data
            if ((list?.size ?: 0) > 0) {
                if (isRefresh) {
                    dataList.clear()
                    dataList.addAll(list ?: arrayListOf())
                    adapter?.notifyDataSetChanged()
                } else {
                    dataList.addAll(list ?: arrayListOf())
                    // Example: with 15 rows already shown, 15 new rows and no header,
                    // dataList.size is 30, so insertion starts at 30 - 15 + 0 = 15 with a count of
                    // 15.
                    adapter?.notifyItemRangeInserted(
                        dataList.size - (list?.size
                            ?: 0) + headLayoutCount, list?.size ?: 0
                    )
                }

            } else {
                // An empty load-more page leaves the existing rows untouched, while an empty
                // refresh clears them.
                if (isRefresh) {
                    dataList.clear()
                    adapter?.notifyDataSetChanged()
                }
            }
            finishRefreshAndLoadMore()
            hideLoadingView()
        }
        // The initial load uses pageIndex 1 with isRefresh true.
        requestData()

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        isRefresh = true
        requestData()
        //刷新账户信息
        viewModel?.getAccountInfo()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request; if the request fails, the error observer steps
        // it back.
        pageIndex++
        isRefresh = false
        requestData()
    }


    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener(this@MyAccountTabWithDrawFragment)
            setOnLoadMoreListener(this@MyAccountTabWithDrawFragment)
            //当内容正在加载数据的时候禁止滚动
            setDisableContentWhenLoading(true)
            setEnableScrollContentWhenRefreshed(false)
            // Refresh keeps content disabled until finishRefresh is called.
            setDisableContentWhenRefresh(true)
        }

    }

    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()
        // Example: with totalPage 3, loading page 3 turns the footer to no-more-data, while page 2
        // keeps load-more enabled.
        if (pageIndex >= totalPageCount) {
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mSmartRefreshLayout.setNoMoreData(false)
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        }
    }

    private fun requestData() {
        // Each request asks for pageSize (15) rows of the current pageIndex.
        viewModel?.getDetailList(false, pageIndex, pageSize)
    }

}
