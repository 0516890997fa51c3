/*
 * Shows one page at a time of purchase records for the specialId and sale type passed in the
 * launching intent. The refresh and load-more callbacks set page and isRefresh, and loadData then
 * asks BuyHistoryViewModel for that page. Its LiveData observers either replace or extend
 * dataList, which the adapter shares, and they update totalPage. finishLoading then compares page
 * with totalPage to decide how the refresh layout is left, and the empty view is attached on the
 * first result or error that finds none.
 */
package com.elrevex.minemodule.view.pass.income

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.BuyHistoryAdapter
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemBuyHistoryEntity
import com.elrevex.resourcelib.base.BaseActivity
import databinding.ActivityBuyHistoryBinding
import refresh.RefreshLayout
import listener.OnLoadMoreListener
import listener.OnRefreshListener
import viewmodel.BuyHistoryViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

/**
 * 购买记录页面
 */
class BuyHistoryActivity : BaseActivity<ActivityBuyHistoryBinding>(),
    OnLoadMoreListener, OnRefreshListener {

    private var adapter: BuyHistoryAdapter? = null
    private var viewModel: BuyHistoryViewModel? = null

    // 是否自主销售
    private var isSelf = false
    private var specialId = ""
    /**
     * The adapter gets this same list instance in initView, so it is changed in place and never
     * reassigned, and every change must be followed by a notify call on the adapter.
     */
    private var dataList = ArrayList<ItemBuyHistoryEntity>()
    private var page = 1
    private var pageSize = 20
    private var totalPage = 1
    /**
     * True for the first load and for pull-to-refresh, false for load-more; the data observer
     * reads it to choose between clearing and appending, and the error observer reads it to decide
     * whether to roll back page.
     */
    private var isRefresh: Boolean = true

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        page++
        loadData()
    }

    private fun finishLoading() {
        mBinding.mSmartRefreshLayout.r()
        mBinding.mSmartRefreshLayout.m()
        // page is 1-based; when page reaches totalPage, for example page 3 of 3, or when totalPage
        // is 0 because the response had no total, the first branch runs.
        if (page >= totalPage) {
            mBinding.mSmartRefreshLayout.G(false)
            mBinding.mSmartRefreshLayout.q()
        } else {
            mBinding.mSmartRefreshLayout.G(true)
            mBinding.mSmartRefreshLayout.L(false)
        }
        adapter?.emptyLayout
    }

    private fun setupRefreshLayout() {
        mBinding.mSmartRefreshLayout.J(true)
        mBinding.mSmartRefreshLayout.G(false)

        mBinding.mSmartRefreshLayout.N(this)
        mBinding.mSmartRefreshLayout.M(this)
        mBinding.mSmartRefreshLayout.D(true)
        mBinding.mSmartRefreshLayout.K(false)
        mBinding.mSmartRefreshLayout.E(true)
    }

    override fun createBinding(): ActivityBuyHistoryBinding {
        return ActivityBuyHistoryBinding.inflate(layoutInflater)
    }

    override fun initView(): Boolean {
        setViewPaddingNavigation(mBinding.mRecyclerView, this@BuyHistoryActivity)
        isSelf = intent?.extras?.getBoolean("isSelf", false) ?: false
        mBinding.mBackView.setOnClickListener(::onBackClick)

        setViewPaddingNavigation(mBinding.mSmartRefreshLayout, this)
        adapter = BuyHistoryAdapter(R.layout.mine_item_pass_buy_history, dataList)
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.mRecyclerView.adapter = adapter

        setupRefreshLayout()

        mBinding.mTitleView.text = if (isSelf) "自主销售" else "推荐官销售"

        return true
    }

    override fun initData() {
        // 获取 specialId
        specialId = intent?.extras?.getString("specialId", "") ?: ""

        viewModel = ViewModelProvider(this)[BuyHistoryViewModel::class.java]
        viewModel?.errorData?.observe(this) { message ->
            if (!isRefresh && page > 1) {
                // Undoes the increment made in onLoadMore, so the next load-more asks for the same
                // page again; for example, a failed page 3 leaves page at 2.
                page--
            }
            ToastUtils.showToast(applicationContext, message)
            finishLoading()
            if (adapter?.hasEmptyView() != true) {
                adapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_new_empty_layout)
            }
        }

        viewModel?.buyHistoryData?.observe(this) { entity ->
            if (isRefresh) {
                dataList.clear()
            }
            dataList.addAll(entity.data)
            totalPage = entity.totalPage ?: 0
            if (isRefresh) {
                adapter?.notifyDataSetChanged()
            } else {
                // 只有在有新数据时才刷新
                if (entity.data.isNotEmpty()) {
                    // New rows sit at the end of the list: with 20 rows shown and 20 arriving, the
                    // size becomes 40, so the range starts at 20 with a count of 20.
                    adapter?.notifyItemRangeInserted(dataList.size - entity.data.size, entity.data.size)
                }
            }
            finishLoading()
            if (adapter?.hasEmptyView() != true) {
                adapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_new_empty_layout)
            }
        }

        // 加载数据
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        page = 1
        loadData()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun loadData() {
        // The last argument is "2" for self sales and "1" otherwise, while page and pageSize are
        // passed unchanged.
        viewModel?.loadBuyHistory(page, pageSize, specialId, if (isSelf) "2" else "1")
    }
}
