/*
 * Shows settlement records in a pull-to-refresh list backed by YiBaoAccountViewModel. Refresh and
 * load-more gestures set pageIndex and isRefresh, then ask the view model for that page. Results
 * and errors come back through two observed streams, which rewrite dataList, redraw the adapter
 * and close the refresh layout's spinners. The observers are registered in initData before the
 * first request, so its answer is caught. A refresh also asks a hosting YiBaoAccountActivity to
 * reload its balance.
 */
package com.elrevex.accountinfomodule.view.yibao.account.tab.settlement

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.databinding.AccountFragmentYiBaoTabSettlementBinding
import com.elrevex.accountinfomodule.entity.ItemYiBaoSettlementInfo
import com.elrevex.accountinfomodule.view.yibao.account.YiBaoAccountActivity
import com.elrevex.accountinfomodule.viewmodel.yibao.YiBaoAccountViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class SettlementHistoryFragment: BaseFragment<AccountFragmentYiBaoTabSettlementBinding>(), OnRefreshListener,OnLoadMoreListener {


    private var adapter: SettlementHistoryAdapter ?= null
    /**
     * Stays 0 until the first successful load, then is set to 1; finishRefreshAndLoadMore compares
     * pageIndex against it to decide whether load-more stays open.
     */
    private var totalPageCount = 0
    private var viewModel: YiBaoAccountViewModel ?= null
    /**
     * The list the adapter displays; the handlers change it in place and then call
     * notifyDataSetChanged to redraw.
     */
    private var dataList = arrayListOf<ItemYiBaoSettlementInfo>()

    private var pageIndex = 1
    private var pageSize = 15
    /**
     * Tells the error handler whether the failed request was a refresh or a load-more.
     */
    private var isRefresh  = true


    override fun viewBinding(): AccountFragmentYiBaoTabSettlementBinding {
       return AccountFragmentYiBaoTabSettlementBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.mRecyclerView.setViewPaddingNavigation(requireActivity())
        adapter = SettlementHistoryAdapter(R.layout.account_item_view_for_yi_bao_settlement, dataList)
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.mRecyclerView.adapter = adapter
        adapter?.run {
            setEmptyView(R.layout.account_empty_layout_for_account)
        }

        initRefreshLayout()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel =  ViewModelProvider(this).get(YiBaoAccountViewModel::class.java)
        // On a failed refresh pageIndex drops to 0. On a failed load-more it steps back one page,
        // never below 0, so the next load-more asks for the same page again.
        viewModel?.settlementListErrObs?.observe(this){
            if (isRefresh){
                pageIndex = 0
            }else{
                if (pageIndex > 0){
                    pageIndex--
                }
            }
            // A failed refresh also empties the shown list.
            if (isRefresh) {
                dataList.clear()
                adapter?.notifyDataSetChanged()
            }
            hideLoadingView()
            Toaster.show(it)
            finishRefreshAndLoadMore()
        }
        // Any successful response replaces the whole list, whether it answered a refresh or a
        // load-more.
        viewModel?.settlementListObs?.observe(this){
            adapter?.headerLayoutCount
            // The whole list is treated as a single page
            totalPageCount = 1
            dataList.clear()
            dataList.addAll(it)
            adapter?.notifyDataSetChanged()
            finishRefreshAndLoadMore()
            hideLoadingView()
        }
        requestData()
    }

    companion object{
        fun newInstance():SettlementHistoryFragment{
            return SettlementHistoryFragment()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        isRefresh = true
        requestData()
        (activity as? YiBaoAccountActivity)?.refreshBalance()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advances before the request; the error observer undoes this step if the load fails.
        pageIndex++
        isRefresh = false
        requestData()
    }

    private fun initRefreshLayout(){
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)
        mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
        // Content is blocked while loading or refreshing, so the list can't be touched during a
        // request.
        mBinding.mSmartRefreshLayout.setDisableContentWhenLoading(true)
        mBinding.mSmartRefreshLayout.setEnableScrollContentWhenRefreshed(false)
        mBinding.mSmartRefreshLayout.setDisableContentWhenRefresh(true)
    }

    private fun finishRefreshAndLoadMore(){
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()
        // After a success pageIndex is at least 1 and totalPageCount is 1, so the footer switches
        // to no more data. After a failed refresh that followed a success, pageIndex 0 is below
        // totalPageCount 1, so load-more is enabled again.
        if (pageIndex >= totalPageCount){
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        }else{
            mBinding.mSmartRefreshLayout.setNoMoreData(false)
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        }
    }

    private fun requestData(){
        viewModel?.getSettlementList(pageIndex,pageSize)
    }
}
