/*
 * Shows a paged list of resale withdrawal records with pull-to-refresh, load-more, and a copy
 * button on each row that copies that row's buy_order. A refresh or load-more gesture sets
 * isRefresh and pageNum, and then loadData asks the ViewModel for that page. The result observer
 * either replaces or appends to items and notifies the adapter. The error observer instead rolls
 * pageNum back. Both observers end in finishLoading, which closes the refresh indicators and turns
 * load-more on or off by comparing pageNum with totalPage.
 */
package com.elrevex.minemodule.view.wallet.resaledetail

import com.elrevex.minemodule.adapter.ResaleWithDrawAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemResaleWithDraw
import com.elrevex.minemodule.entity.ResaleWithDrawEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.copyText
import com.elrevex.minemodule.databinding.MineActivityResaleIncomeDetailBinding
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.minemodule.viewmodel.ResaleWithDrawViewModel

class ResaleIncomeDetailActivity :
    BaseActivity<MineActivityResaleIncomeDetailBinding>(),
    OnLoadMoreListener,
    OnRefreshListener {

    private var viewModel: ResaleWithDrawViewModel? = null
    private var adapter: ResaleWithDrawAdapter? = null
    /**
     * Rows shown so far: the observers clear or append to this list before notifying the adapter,
     * and the copy handler indexes into it.
     */
    private val items = ArrayList<ItemResaleWithDraw>()
    /**
     * Page last requested, starting at 1: onRefresh resets it, onLoadMore increments it before the
     * request, and an error steps it back.
     */
    private var pageNum = 1
    private var pageSize = 20
    /**
     * Page count from the latest result; it stays 0 until a result arrives or when the result has
     * none, and 0 makes finishLoading disable load-more.
     */
    private var totalPage = 0
    /**
     * Tells the result observer whether the new page replaces the list (true) or is appended to it
     * (false).
     */
    private var isRefresh = true

    override fun setupViews(): Boolean {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        adapter = ResaleWithDrawAdapter(R.layout.mine_item_view_resale_withdraw, items)
        adapter?.onItemBtnCopyClickListener = ::onItemBtnCopyClickListener
        mBinding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
        initRefreshLayout()
        return true
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(ResaleWithDrawViewModel::class.java)
        viewModel?.errorLiveData?.observe(
            this,
            Observer<String> {
                // The requested page failed, so step back to the last loaded one
                pageNum -= 1
                // A failed refresh of page 1 would take pageNum to 0, and this clamp keeps it at
                // 1.
                if (pageNum < 1) {
                    pageNum = 1
                }
                dismissLoading()
                ToastUtils.showToast(applicationContext, it)
                finishLoading()
            },
        )
        viewModel?.resultLiveData?.observe(
            this,
            Observer<ResaleWithDrawEntity> {
                if (isRefresh) {
                    items.clear()
                }
                // A null data list counts as an empty page, so items is unchanged while totalPage
                // still updates.
                val newItems = it.data ?: ArrayList()
                items.addAll(newItems)
                totalPage = it.totalPage ?: 0
                if (isRefresh) {
                    adapter?.notifyDataSetChanged()
                } else {
                    // Adapter positions include header rows, so the insert start is offset by
                    // their count; for example, with 20 old rows, 20 new rows and no headers, 40 -
                    // 20 + 0 = 20, so 20 rows are inserted from position 20.
                    val startPosition = adapter?.headerLayoutCount ?: 0
                    adapter?.notifyItemRangeInserted(items.size - newItems.size + startPosition, newItems.size)
                }
                finishLoading()
            },
        )
        loadData()
    }

    private fun loadData() {
        viewModel?.fetchPage(pageNum, pageSize)
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.setEnableRefresh(true)
        // Load-more starts off and is enabled only by finishLoading, once a result shows that
        // pages remain.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
    }

    override fun createBinding(): MineActivityResaleIncomeDetailBinding {
        return MineActivityResaleIncomeDetailBinding.inflate(layoutInflater)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        pageNum = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        pageNum++
        loadData()
    }

    private fun copyToClipboard(content: String) {
        val message = if (copyText(applicationContext, content)) "复制成功" else "复制失败"
        ToastUtils.showToast(applicationContext, message)
    }

    private fun finishLoading() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        // For example, with totalPage 3, load-more stays enabled after page 2 and is disabled and
        // marked as having no more data after page 3.
        if (pageNum >= totalPage) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true)
        }
        if (adapter?.hasEmptyView() != true) {
            adapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
        }
    }

    private fun onItemBtnCopyClickListener(position: Int) {
        // Adapter positions count header rows, so they are subtracted to index into items.
        val location = position - (adapter?.headerLayoutCount ?: 0)
        val item = items[location]
        val buyOrder = item.buy_order
        copyToClipboard(buyOrder ?: "")
    }
}
