/*
 * Shows a paged list of withdrawal records in a pull-to-refresh list. initView builds the adapter
 * over dataList and connects the refresh layout to this fragment. initData registers both
 * view-model observers and then asks for the first page. Refresh and load-more set pageIndex and
 * isRefresh before each request. The observers read isRefresh to replace or append rows, step
 * pageIndex back after an error and stop the refresh layout's animations.
 */
package com.elrevex.accountinfomodule.view.account.recommend.withdraw

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.databinding.AccountFragmentAccountTabWithDrawBinding
import com.elrevex.accountinfomodule.entity.ItemIncomeOrWithdrawForRecommendInfo
import com.elrevex.accountinfomodule.viewmodel.account.RecommendIncomeAccountViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class RecommendAccountWithdrawFragment : BaseFragment<AccountFragmentAccountTabWithDrawBinding>(), OnRefreshListener,
  OnLoadMoreListener {

  /**
   * 设置视图绑定对象
   */
  override fun viewBinding() = AccountFragmentAccountTabWithDrawBinding.inflate(layoutInflater)

  companion object {
    fun newInstance(): RecommendAccountWithdrawFragment {
      return RecommendAccountWithdrawFragment()
    }
  }

  private var adapter: RecommendAccountWithdrawAdapter? = null

  //页码
  private var pageIndex = 1
  private var pageSize: Int = 15

  //刷新
  private var isRefresh = true
  /**
   * Total pages from the last successful response. It is compared with pageIndex to decide whether
   * more pages can be loaded.
   */
  private var totalPageCount = 0
  private var viewModel: RecommendIncomeAccountViewModel? = null
  /**
   * The adapter is built on this list, so rows change by mutating it and then notifying the
   * adapter.
   */
  private var dataList: ArrayList<ItemIncomeOrWithdrawForRecommendInfo> = ArrayList()

  override fun initView(savedInstanceState: Bundle?) {
    mBinding.mRecyclerView.setViewPaddingNavigation(requireActivity())
    adapter = RecommendAccountWithdrawAdapter(R.layout.account_item_view_for_my_account_withdraw, dataList)
    mBinding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    mBinding.mRecyclerView.adapter = adapter
    adapter?.setEmptyView(R.layout.account_empty_layout_for_account)
    initRefreshLayout()
  }

  override fun initData(savedInstanceState: Bundle?) {
    viewModel = ViewModelProvider(this)[RecommendIncomeAccountViewModel::class.java]

    // After a failed load-more, pageIndex steps back so the next pull asks for the same page
    // again. After a failed refresh, the list is emptied so the empty view shows.
    viewModel?.detailInfoErrObs()?.observe(this) { msg ->
      if (isRefresh) {
        pageIndex = 0
      } else {
        if (pageIndex > 0) pageIndex--
      }
      if (isRefresh) {
        dataList.clear()
        adapter?.notifyDataSetChanged()
      }
      hideLoadingView()
      Toaster.show(msg)
      finishRefreshAndLoadMore()
    }

    viewModel?.detailInfoObs()?.observe(this) {
      val headerLayoutCount = adapter?.headerLayoutCount ?: 0
      totalPageCount = it.totalPage ?: 0
      if ((it.data?.size ?: 0) > 0) {
        if (isRefresh) {
          dataList.clear()
          dataList.addAll(it.data ?: ArrayList())
          adapter?.notifyDataSetChanged()
        } else {
          dataList.addAll(it.data ?: ArrayList())
          adapter?.apply {
            // The start position counts header rows. With 15 rows held, 15 new rows and no header,
            // dataList.size is 30, so rows 15 to 29 are inserted.
            notifyItemRangeInserted(dataList.size - (it.data?.size ?: 0) + headerLayoutCount, it.data?.size ?: 0)
          }
        }
      } else {
        // An empty page clears the list only on refresh. An empty load-more keeps the rows already
        // shown.
        if (isRefresh) {
          dataList.clear()
          adapter?.notifyDataSetChanged()
        }
      }
      finishRefreshAndLoadMore()
      hideLoadingView()
    }
    // Runs after both observers are registered, so the first result is received.
    requestData()
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {
    pageIndex = 1
    isRefresh = true
    requestData()
    // Besides the first page, a refresh also asks the view model for account info.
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
    mBinding.mSmartRefreshLayout.setDisableContentWhenLoading(true)
    mBinding.mSmartRefreshLayout.setEnableScrollContentWhenRefreshed(false)
    mBinding.mSmartRefreshLayout.setDisableContentWhenRefresh(true)
  }

  private fun finishRefreshAndLoadMore() {
    mBinding.mSmartRefreshLayout.finishRefresh()
    mBinding.mSmartRefreshLayout.finishLoadMore()
    // With totalPage 3, reaching pageIndex 3 shows the no-more-data footer. Otherwise load-more is
    // switched back on, because an earlier page may have turned it off.
    if (pageIndex >= totalPageCount) {
      mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
    } else {
      mBinding.mSmartRefreshLayout.setNoMoreData(false)
      mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
    }
  }

  private fun requestData() {
    viewModel?.getDetailList(false, pageIndex, pageSize)
  }
}
