/*
 * Shows a paged list of sales records that pull-to-refresh and load-more drive, titled and
 * filtered by the isSelf extra. initView builds the adapter over the shared dataList and wires the
 * refresh layout. initData reads specialId, subscribes to the view model's list and error
 * LiveData, then fires the first request. Each response either replaces dataList or appends to it,
 * and finishRefreshAndLoadMore then decides from pageIndex and totalPageCount whether load-more
 * stays on. requestData reads isSelf and specialId, so both must be set before it runs.
 */
package com.elrevex.oldprojectmodule.view.buyhistory

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineActivityBuyHistoryBinding
import com.elrevex.oldprojectmodule.entity.ItemBuyHistoryEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

//自主销售和推荐官销售记录
class BuyHistoryActivity : BaseActivity<MineActivityBuyHistoryBinding>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Chooses both the title text and the type string sent with each request ("2" when true, "1"
     * otherwise).
     */
    private var isSelf=false//是否是自主销售
    private var viewModel: BuyHistoryViewModel? = null
    private var adapter: BuyHistoryAdapter? = null
    private var specialId = "";
    /**
     * The adapter is built over this list, and the observers only mutate it in place before
     * notifying the adapter.
     */
    private var dataList = ArrayList<ItemBuyHistoryEntity>()
    /**
     * One-based page number. onRefresh resets it to 1, onLoadMore increments it before requesting,
     * and the error observer rolls a failed load-more back.
     */
    private var pageIndex = 1
    private var pageSize = 20
    /**
     * Replaced from each successful response, and 0 when the response carries no totalPage, which
     * makes the check in finishRefreshAndLoadMore end paging.
     */
    private var totalPageCount = 1
    /**
     * Set by the last gesture. It tells the observers whether to replace or append rows and
     * whether a failure should roll back pageIndex.
     */
    private var isRefresh = true

    override fun viewBinding(): MineActivityBuyHistoryBinding {
        return MineActivityBuyHistoryBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding!!.mRecyclerView.setViewPaddingNavigation(this)
        intent?.extras?.let {
            isSelf = it.getBoolean("isSelf", false)
        }
        mBinding?.titleBackBtn?.setOnClickListener {
            finish()
        }
        mBinding!!.mSmartRefreshLayout.setViewPaddingNavigation(this)
        adapter = BuyHistoryAdapter(R.layout.mine_item_pass_buy_history, dataList)
        mBinding!!.mRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding!!.mRecyclerView.adapter = adapter
        initRefreshLayout()
        // Must run after isSelf is read from the extras above, or the title always shows the
        // recommender variant.
        mBinding!!.tvTitle.text= if(isSelf)"自主销售" else "推荐官销售"
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Falls back to an empty string when the extras or the key are missing, and is then sent
        // unchanged.
        specialId = intent?.extras?.getString("specialId", "") ?: ""
        viewModel = ViewModelProvider(this).get(BuyHistoryViewModel::class.java)
        viewModel?.buyHistoryErrorObs()?.observe(this) {
            // A failed load-more would otherwise leave pageIndex on a page that never arrived. For
            // example, if page 2 fails, pageIndex goes back to 1, and the next load-more asks for
            // 2 again. A failed refresh stays on page 1.
            if (!isRefresh && pageIndex > 1) {
                pageIndex--
            }
            ToastUtils.showToast(applicationContext, it)
            finishRefreshAndLoadMore()
            // The empty view is attached only once, on the first response or error, not on every
            // callback.
            if (adapter?.hasEmptyView() == false)
                adapter?.setEmptyView(com.valmelio.resourcelib.R.layout.common_new_empty_layout)
        }
        viewModel?.buyHistoryListObs()?.observe(this) {
            if (isRefresh) {
                dataList.clear()
            }
            dataList.addAll(it.data)
            totalPageCount = it.totalPage ?: 0
            if (isRefresh)
                adapter?.notifyDataSetChanged()
            else {
                if (it.data.isNotEmpty()) {
                    // For example, with 20 rows already shown and 20 new ones, dataList.size is
                    // 40, so rows 20 to 39 are inserted and row 19 is rebound.
                    adapter?.notifyItemRangeInserted(dataList.size - it.data.size, it.data.size)
                    // The old last row is rebound, so its divider and corners follow the new rows.
                    if (dataList.size > it.data.size)
                        adapter?.notifyItemChanged(dataList.size - it.data.size - 1)
                }
            }

            finishRefreshAndLoadMore()
            if (adapter?.hasEmptyView() == false)
                adapter?.setEmptyView(com.valmelio.resourcelib.R.layout.common_new_empty_layout)

        }
        // The first load uses the initial isRefresh=true and pageIndex=1, so it behaves like a
        // refresh.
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

    private fun initRefreshLayout() {
        mBinding!!.mSmartRefreshLayout.setEnableRefresh(true)
        // Load-more starts off and is only enabled by finishRefreshAndLoadMore once a response
        // shows that more pages exist.
        mBinding!!.mSmartRefreshLayout.setEnableLoadMore(false)
        //刷新回调监听
        mBinding!!.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding!!.mSmartRefreshLayout.setOnLoadMoreListener(this)
        //是否在加载的时候禁止列表的操作
        mBinding!!.mSmartRefreshLayout.setDisableContentWhenLoading(true)
        //是否在刷新完成时滚动列表显示新的内容
        mBinding!!.mSmartRefreshLayout.setEnableScrollContentWhenRefreshed(false)
        // 是否在刷新的时候禁止列表的操作
        mBinding!!.mSmartRefreshLayout.setDisableContentWhenRefresh(true)
    }

    private fun finishRefreshAndLoadMore() {
        mBinding!!.mSmartRefreshLayout.finishRefresh()
        mBinding!!.mSmartRefreshLayout.finishLoadMore()
        // For example, with totalPageCount 3: on page 1, load-more is enabled, and on page 3, the
        // footer shows no more data. On the error path, totalPageCount keeps its last value, which
        // starts at 1, so an early failure ends paging.
        if (pageIndex >= totalPageCount) {
            mBinding!!.mSmartRefreshLayout.setEnableLoadMore(false)
            mBinding!!.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding!!.mSmartRefreshLayout.setEnableLoadMore(true)
            mBinding!!.mSmartRefreshLayout.setNoMoreData(false)
        }
        adapter?.emptyLayout
    }

    private fun requestData() {
        // pageIndex is read at call time, so callers must update it before calling.
        viewModel?.getBuyHistoryList(
            pageIndex,
            pageSize,
            specialId,
            if(isSelf)"2" else "1"
        )
    }
}
