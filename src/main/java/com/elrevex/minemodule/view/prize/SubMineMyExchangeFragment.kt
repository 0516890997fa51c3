/*
 * Pages through the logged-in user's exchange records, shown in a two-column staggered grid with
 * pull-to-refresh and load-more. The onRefresh and onLoadMore callbacks set isRefresh and pageNum,
 * then call loadData, which asks MyExchangeViewModel for that page. The view model answers through
 * two LiveData observers: one replaces or appends to the list, the other handles errors. Both end
 * in finishLoadState, which turns load-more on or off by comparing pageNum with totalPages.
 * Tapping an item copies its tracking details to the clipboard.
 */
package com.elrevex.minemodule.view.prize

import com.elrevex.minemodule.adapter.ExchangeListAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ExchangeList
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.copyToClipboard
import com.elrevex.minemodule.databinding.MineSubMyExchangeBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.elrevex.minemodule.viewmodel.MyExchangeViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class SubMineMyExchangeFragment : BaseFragment<MineSubMyExchangeBinding>(), OnRefreshListener, OnLoadMoreListener {

    private var viewModel: MyExchangeViewModel? = null
    private var adapter: ExchangeListAdapter? = null
    private var pageIndex = 0
    /**
     * The adapter holds this same list and the observers change it in place, so the list must
     * never be reassigned.
     */
    private var exchangeList = arrayListOf<ExchangeList>()
    private var tabType = "card"
    private var pageNum = 1
    private var pageSize = 20
    /**
     * Starts at 1, so page 1 counts as the last page until a response reports the real total.
     */
    private var totalPages = 1
    /**
     * Tells the observers whether a response replaces the list or is appended to it; it starts
     * true so the first load from initData replaces.
     */
    private var isRefresh = true

    override fun createBinding(): MineSubMyExchangeBinding {
        return MineSubMyExchangeBinding.inflate(layoutInflater)
    }
    override fun initView() {
        initRefreshLayout()
        // Missing arguments or a missing key fall back to 0; index 0 selects "card" and any other
        // index selects "point".
        pageIndex = arguments?.getInt("pageIndex", 0) ?: 0
        tabType = if (pageIndex == 0) {
            "card"
        } else {
            "point"
        }
        adapter = ExchangeListAdapter(R.layout.mine_item_sub_my_exchange_layout, exchangeList, ::itemCopyClickListener)
        // Two columns, scrolling vertically.
        mBinding.contentRecyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.contentRecyclerView.adapter = adapter
        adapter?.setEmptyView(View.inflate(requireContext(), com.elrevex.resourcelib.R.layout.common_empty_layout, null))

        setViewPaddingNavigation(mBinding.contentRecyclerView, requireActivity())
    }

    private fun itemCopyClickListener(clickIndex: Int) {
        // Joins the organisation name and tracking number with no separator; clickIndex comes from
        // the adapter and indexes exchangeList directly.
        val cm = copyToClipboard(requireContext(), exchangeList[clickIndex].tracking_orgname + exchangeList[clickIndex].tracking_number)
        ToastUtils.showToast(requireContext(), if (cm)"复制成功" else "复制失败")
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(MyExchangeViewModel::class.java)
        viewModel?.errorMessage?.observe(this, Observer {
            // A failed load-more gives back the page it had claimed
            if (!isRefresh) {
                pageNum--
            }
            ToastUtils.showToast(requireContext(), it)
            finishLoadState()
        })

        viewModel?.exchangeInfo?.observe(this, Observer {
            if (isRefresh) {
                // Only a refresh drops old rows, so page 1 replaces the list while later pages add
                // to it.
                exchangeList.clear()
            }
            exchangeList.addAll(it.content)
            totalPages = it.totalPages

            if (isRefresh) {
                adapter?.notifyDataSetChanged()
                // Scrolls back to the top only when there is at least one row.
                if(adapter?.itemCount ?: 0 > 0) {
                    mBinding.contentRecyclerView.smoothScrollToPosition(0)
                }
            } else {
                // The new rows sit at the end, e.g. 20 rows plus a page of 20 gives a size of 40,
                // so the insert starts at 40 - 20 = 20 with a count of 20.
                adapter?.notifyItemRangeInserted(exchangeList.size - it.content.size, it.content.size)
            }

            finishLoadState()
        })
        loadData()
    }

    private fun finishLoadState() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        // E.g. pageNum 3 of totalPages 3 turns load-more off and shows the no-more-data state,
        // while page 2 of 3 turns it back on.
        if (pageNum >= totalPages) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true)
        }
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.setEnableRefresh(true)
        // Load-more stays off until the first response sets totalPages.
        mBinding.refreshLayout.setEnableLoadMore(false)

        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
    }

    private fun loadData() {
        val user = UserUtils.getLoginInfo()
        // With no login, no request is sent: the page counter is rolled back as on an error and
        // the spinners are stopped.
        if (user == null) {
            if (!isRefresh) {
                pageNum--
            }
            finishLoadState()
            return
        }
        viewModel?.loadMyExchangeList(
            user.id,
            user.tokens.access_token,
            tabType,
            pageNum,
            pageSize
        )
    }

    companion object{
        fun newInstance(): SubMineMyExchangeFragment {
            val fragment = SubMineMyExchangeFragment()
            fragment.apply {
                // The Bundle is empty, so initView reads pageIndex as 0.
                arguments = Bundle()
            }
            return fragment
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        // Claims the next page before the request; the error observer or the no-login path gives
        // it back.
        pageNum++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        // Only the page number is reset; totalPages keeps its old value until the response
        // arrives.
        pageNum = 1
        loadData()
    }
}
