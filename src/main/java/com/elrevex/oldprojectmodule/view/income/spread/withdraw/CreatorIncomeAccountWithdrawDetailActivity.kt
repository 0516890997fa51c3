/*
 * Shows a paged list of withdrawal income records with pull-to-refresh and load-more. initView
 * builds the adapter over dataList, along with the empty view and the copy action. initData then
 * creates the ViewModel, observes its error and result LiveData, and requests page 1. Refresh and
 * load-more set isRefresh and pageIndex before calling requestData, and the result observer uses
 * isRefresh to decide whether to replace the rows or append to them. After each response,
 * finishRefreshAndLoadMore compares pageIndex with totalPageCount to decide whether load-more
 * stays available.
 */
package com.elrevex.oldprojectmodule.view.income.spread.withdraw

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.CreatorActivityWithdrawDetailBinding
import com.elrevex.oldprojectmodule.entity.ItemWithDraw
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.utils.copyToClipBoard

/**
 * 转售提成收益明细
 * */
class CreatorIncomeAccountWithdrawDetailActivity :
    BaseActivity<CreatorActivityWithdrawDetailBinding>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * The adapter is given this same list; the observer changes it and then notifies the adapter
     * itself.
     */
    private val dataList = arrayListOf<ItemWithDraw>()

    private var adapter: CreatorAccountWithdrawAdapter? = null
    private var viewModel: CreatorAccountWithdrawDetailViewModel? = null
    private var pageIndex = 1
    private var pageSize = 20
    private var totalPageCount = 0
    /**
     * Set by onRefresh and onLoadMore before each request and read when the result arrives, so it
     * must match the request in flight.
     */
    private var isRefresh = true

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.titleBackBtn.setOnClickListener { finish() }

        adapter = CreatorAccountWithdrawAdapter(
            R.layout.creator_item_view_withdraw_detail,
            dataList
        )
        mBinding.depositRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.depositRecyclerView.adapter = adapter

        //空页面
        val emptyView =
            View.inflate(applicationContext, com.valmelio.resourcelib.R.layout.common_empty_layout, null)
        val emptyDesView = emptyView.findViewById<TextView>(com.valmelio.resourcelib.R.id.emptyPageDes)
        emptyDesView.text = "您可创建自己的频道售卖频道PASS\n从而获得创作收益哦！"
        adapter?.setEmptyView(emptyView)

        adapter?.registerItemCopyClickListener {
            // The callback gives a layout position that counts header rows, and subtracting
            // headerLayoutCount turns it into a dataList index: position 3 with one header reads
            // dataList[2].
            val msg = dataList[it - (adapter?.headerLayoutCount ?: 0)].buy_order ?: ""
            copyToClipBoard(msg)
        }
        initRefreshLayout()

        return false
    }

    private fun copyToClipBoard(str: String) {
        val result = copyToClipBoard(this, str)
        val role = if (result) {
            "复制成功"
        } else {
            "复制失败"
        }
        ToastUtils.showToast(applicationContext, role)
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(CreatorAccountWithdrawDetailViewModel::class.java)

        viewModel?.errorMsg()?.observe(this) {
            // Undoes the page step of the failed request: a failed load of page 3 goes back to 2,
            // and a failed refresh from 1 drops to 0 and is clamped to 1.
            pageIndex--
            if (pageIndex < 1) {
                pageIndex = 1
            }
            loadingView?.hide()
            ToastUtils.showToast(applicationContext, it)
            finishRefreshAndLoadMore()
        }

        viewModel?.widthDrawInfoObs()?.observe(this) {
            if (isRefresh) {
                dataList.clear()
            }
            dataList.addAll(it.data ?: arrayListOf())
            totalPageCount = it.totalPage ?: 0
            if (isRefresh) {
                adapter?.notifyDataSetChanged()
                if ((adapter?.itemCount ?: 0) > 0) {
                    mBinding.depositRecyclerView.smoothScrollToPosition(0)
                }
            } else {
                adapter?.let { itemAdapter ->
                    val posStart = dataList.size - (it.data?.size ?: 0)
                    itemAdapter.notifyItemRangeInserted(
                        posStart + itemAdapter.headerLayoutCount,
                        it.data?.size ?: 0
                    )
                }
            }
            finishRefreshAndLoadMore()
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

    override fun viewBinding(): CreatorActivityWithdrawDetailBinding {
        return CreatorActivityWithdrawDetailBinding.inflate(layoutInflater)
    }

    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)
        // Load-more stays off until a response shows that more pages exist.
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
    }

    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()
        // With totalPage 3, pages 1 and 2 leave load-more on and page 3 turns it off; a missing
        // totalPage counts as 0, which turns it off after any page.
        if (pageIndex >= totalPageCount) {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        }
    }

    private fun requestData() {
        // Without a logged-in user id no request is sent, so no response arrives to finish a
        // running refresh.
        val userId = getUserLoginInfo()?.id ?: return
        // Always requests type 0 income records; the result comes back through widthDrawInfoObs or
        // errorMsg.
        viewModel?.getWithDrawIncome(userId, pageIndex, pageSize, 0)
    }
}
