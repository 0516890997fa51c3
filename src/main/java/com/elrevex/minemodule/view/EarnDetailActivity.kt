/*
 * Shows income bill totals above a paged list that is driven by a refresh layout. Each load asks
 * CoinBillViewModel for the summary and for one page of bills. The refresh and load-more listeners
 * set pageNum and isRefresh before loading. The page observer uses isRefresh to decide whether to
 * replace or append to incomeBills, then notifies the adapter in full.
 */
package com.elrevex.minemodule.view

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.entity.IncomeBillEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.minemodule.adapter.IncomeBillAdapter
import com.elrevex.minemodule.databinding.MineActivityEarnDetailBinding
import com.elrevex.minemodule.viewmodel.CoinBillViewModel

class EarnDetailActivity : BaseActivity<MineActivityEarnDetailBinding>() {
    private val viewModel by lazy {
        ViewModelProvider(this)[CoinBillViewModel::class.java]
    }
    /**
     * Built on first access from incomeBills, which is only cleared and refilled and never
     * reassigned.
     */
    private val adapter by lazy { IncomeBillAdapter(incomeBills) }
    private var pageNum = 1
    private var isRefresh = true
    private var incomeBills = mutableListOf<IncomeBillEntity>()

    override fun createBinding(): MineActivityEarnDetailBinding = MineActivityEarnDetailBinding.inflate(layoutInflater)
    override fun setupViews(): Boolean = true

    /**
     *  拉取收益帐单
     */
    private fun loadPage() {
        // Every load, including load-more, fetches the summary again, so the totals update with
        // each page.
        viewModel.loadIncomeBillStatus()
        viewModel.loadIncomeBills(pageNum)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        loadPage()
        viewModel.incomeBillStatus.observe(this) {
            mBinding.tvAccumulateIncome.text = it.accumulateIncome.toString()
            mBinding.tvCurrentBalance.text = it.currentBalance.toString()
        }

        viewModel.incomeBillPage.observe(this) {
            // The empty view is set only when a refresh returns no rows, and never for an empty
            // load-more page.
            if (isRefresh && it.data.isEmpty()) {
                adapter.setEmptyView(R.layout.common_empty_layout)
            }
            if (isRefresh) {
                incomeBills.clear()
                mBinding.refreshLayout.finishRefresh()
            } else {
                // An empty load-more page ends paging. For example, if page 3 returns nothing,
                // no-more-data is shown and pageNum stays 3.
                if (it.data.isNotEmpty()) {
                    mBinding.refreshLayout.finishLoadMore()
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            incomeBills.addAll(it.data)
            adapter.notifyDataSetChanged()
        }
        mBinding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener {
                // Refresh restarts at page 1 so the observer replaces the list rather than
                // appending.
                pageNum = 1
                isRefresh = true
                loadPage()
            }
            setOnLoadMoreListener {
                pageNum++
                isRefresh = false
                loadPage()
            }
            setEnableAutoLoadMore(true)
            setEnableScrollContentWhenRefreshed(false)
            setEnableFooterFollowWhenNoMoreData(true)
        }
    }
}
