/*
 * Shows a paged list of coin bills with accumulated and remaining totals, fed by two LiveData
 * streams from CoinBillViewModel. initData makes the first request and wires the list, both
 * observers and the pull-to-refresh layout. The refresh and load-more callbacks set page and the
 * refreshing flag before calling loadData, and the bills observer reads that flag to either
 * replace or append.
 */
package com.elrevex.minemodule.view

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.entity.CoinBillEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.elrevex.minemodule.adapter.CoinBillAdapter
import com.elrevex.minemodule.databinding.MineActivityScoreDetailBinding
import com.elrevex.minemodule.viewmodel.CoinBillViewModel

class ScoreDetailActivity : BaseActivity<MineActivityScoreDetailBinding>()  {

    private val viewModel by lazy { ViewModelProvider(this).get(CoinBillViewModel::class.java) }

    /**
     * The adapter holds this same list, so the observer changes it in place and then notifies the
     * adapter.
     */
    private val bills:MutableList<CoinBillEntity> = mutableListOf()
    private val adapter by lazy { CoinBillAdapter(bills) }
    private var page = 1
    /**
     * Starts true so that the first response, from the initData load, replaces the list and
     * finishes a refresh.
     */
    private var refreshing = true

    private fun onRefresh(layout: RefreshLayout) {
        page =1
        refreshing = true
        loadData()
    }

    private fun onLoadMore(layout: RefreshLayout) {
        // The page moves forward before the request is sent, so page 1 becomes 2.
        page++
        refreshing = false
        loadData()
    }

    fun loadData() {
        // When the extra is missing, an empty type is passed to both calls.
        val type = intent.getStringExtra("type") ?: ""
        viewModel.setType(type)
        viewModel.fetchBills(page, type)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        loadData()

        mBinding.back.setOnClickListener(this::onBackClick)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter

        viewModel.statusLiveData().observe(this, FunctionObserver {
            mBinding.accumulateCount.text = it.accumulateCoinCount.toString()
            mBinding.remainCount.text = it.remaindCount.toString()
        })
        viewModel.billsLiveData().observe(this, FunctionObserver {
            // The empty view is set only when a refresh returns zero items.
            if (refreshing && it.data.size == 0) {
                adapter.setEmptyView(R.layout.common_empty_layout)
            }

            // A refresh replaces the list; a load more appends to it
            if (refreshing) {
                bills.clear()
                mBinding.refreshLayout.finishRefresh()
            } else {
                if (it.data.size > 0) {
                    mBinding.refreshLayout.finishLoadMore()
                } else {
                    // An empty load-more page marks the end of the data, so the footer stops
                    // asking for more.
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            bills.addAll(it.data)
            adapter.notifyDataSetChanged()
        })
        mBinding.refreshLayout.apply {
            val load = this
            load.setEnableRefresh(true)
            load.setEnableLoadMore(true)
            load.setOnRefreshListener(this@ScoreDetailActivity::onRefresh)
            load.setOnLoadMoreListener(this@ScoreDetailActivity::onLoadMore)
            load.setEnableAutoLoadMore(true)
            load.setEnableScrollContentWhenRefreshed(false)
            load.setEnableFooterFollowWhenNoMoreData(true)
        }
    }

    private fun onBackClick(v:View){
        finish()
    }
    override fun setupViews(): Boolean = true

    override fun createBinding(): MineActivityScoreDetailBinding {
        return MineActivityScoreDetailBinding.inflate(layoutInflater)
    }

    fun usesEdgeToEdge(): Boolean {
        return true
    }
}
