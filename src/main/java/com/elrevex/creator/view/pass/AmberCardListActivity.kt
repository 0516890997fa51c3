/*
 * Shows a paged list of SpecialLoopEntity items for the specialId taken from the launching intent.
 * Pull-to-refresh resets page to 1 and load-more advances it, both setting isRefresh before
 * loadData asks PassDetailViewModel for that page. The specialLoopHistory observer then reads
 * isRefresh to replace or extend dataList, which the adapter displays, and to close the matching
 * refresh or load-more state.
 */
package com.elrevex.creator.view.pass

import com.elrevex.creator.adapter.AmberCardAdapter
import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.creator.entity.SpecialLoopEntity
import com.elrevex.creator.viewmodel.PassDetailViewModel
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.creator.databinding.AmberCardListBinding
import com.valmelio.resourcelib.databinding.CommonSimpleEmptyLayoutBinding as EmptyLayoutBinding

class AmberCardListActivity : BaseActivity<AmberCardListBinding>() {

    private var specialId = ""
    /**
     * Page requested next; for example, after a refresh and two load-mores it is 3.
     */
    private var page = 1
    /**
     * Must be set before each loadData, since the observer reads it only when the result arrives.
     */
    private var isRefresh = true
    private val viewModel: PassDetailViewModel by lazy {
        ViewModelProvider(this).get(PassDetailViewModel::class.java)
    }

    private val emptyLayout: EmptyLayoutBinding by lazy {
        EmptyLayoutBinding.inflate(layoutInflater)
    }

    private fun createAdapter(): AmberCardAdapter {
        return AmberCardAdapter(dataList)
    }

    override fun createBinding(): AmberCardListBinding {
        return AmberCardListBinding.inflate(layoutInflater)
    }

    fun getTitleResId(): Int {
        return -1
    }

    fun isTitleBarEnabled(): Boolean {
        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        mBinding.backView.setOnClickListener { finish() }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@AmberCardListActivity)
            // First access builds the lazy adapter here, after construction, so dataList, declared
            // further down, is already initialised.
            adapter = saleManageAdapter
        }
        mBinding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)

            setOnRefreshListener {
                this@AmberCardListActivity.page = 1
                isRefresh = true
                loadData()
            }

            setOnLoadMoreListener {
                this@AmberCardListActivity.page += 1
                isRefresh = false
                loadData()
            }
        }

        specialId = intent.getStringExtra("specialId") ?: ""
        loadData()
        // A refresh replaces the list, a load-more appends to it.
        viewModel.specialLoopHistory.observe(this, Observer {
            if (isRefresh) {
                // Only a non-null empty page shows the empty view; null data leaves the view
                // unchanged.
                if (it.data != null && it.data!!.size == 0) {
                    saleManageAdapter.setEmptyView(emptyLayout.root)
                }
                dataList.clear()
                mBinding.refreshLayout.finishRefresh()
            } else {
                // An empty or null page marks no more data instead of finishing the load normally.
                if (it.data != null && it.data!!.size > 0) {
                    mBinding.refreshLayout.finishLoadMore()
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            // Null data appends nothing, so a refresh with null data leaves the list empty.
            dataList.addAll(it.data ?: mutableListOf())
            saleManageAdapter.notifyDataSetChanged()
        })
    }

    private val saleManageAdapter by lazy {
        createAdapter()
    }

    private var dataList: MutableList<SpecialLoopEntity> = mutableListOf()
    private fun loadData() {
        viewModel.fetchSpecialLoop(specialId, page)
    }
}
