/*
 * Shows a paged list of income records for one channel, using the id, business type, title and
 * account flag passed in the launching intent. Pull-to-refresh and load-more set isRefresh and
 * pageIndex, then requestData asks the shared view model for that page. Results and errors come
 * back through the two LiveData observers registered in initData. The success observer replaces or
 * appends to dataList, which backs the adapter, and both observers end in
 * finishRefreshAndLoadMore, which turns load-more on or off from totalPageCount.
 */
package com.elrevex.oldprojectmodule.view.income.passsale.channel

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.oldprojectmodule.databinding.CreatorActivityChannelIncomeDetailBinding
import com.elrevex.oldprojectmodule.entity.ItemWithDraw
import com.elrevex.oldprojectmodule.view.income.spread.withdraw.CreatorAccountWithdrawDetailViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity

class ChannelIncomeDetailActivity : BaseActivity<CreatorActivityChannelIncomeDetailBinding>(), OnRefreshListener, OnLoadMoreListener {
    private var adapter: ChannelIncomeDetailAdapter? = null
    /**
     * Read from the intent and only forwarded with each request.
     */
    private var isRecommendAccount = false
    /**
     * Set from each successful response; 0 until the first one arrives, so load-more stays off.
     */
    private var totalPageCount = 0
    private var viewModel: CreatorAccountWithdrawDetailViewModel? = null
    private var channelName = ""
    /**
     * The adapter is built on this list, so the observers change what is shown by clearing or
     * adding to it and then notifying the adapter.
     */
    private var dataList = ArrayList<ItemWithDraw>()
    private var pageIndex = 1
    private var pageSize = 20
    /**
     * Tells the observers whether the pending response replaces the list or adds to it; it starts
     * true so the first load replaces.
     */
    private var isRefresh = true

    private var specialId = ""
    private var bizType = ""
    override fun viewBinding(): CreatorActivityChannelIncomeDetailBinding {
        return CreatorActivityChannelIncomeDetailBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        specialId = intent?.extras?.getString("specialId", "") ?: ""
        bizType = intent?.extras?.getString("bizType", "") ?: ""
        mBinding.titleBackBtn.setOnClickListener { finish() }
        channelName = intent?.extras?.getString("channelName", "") ?: ""
        isRecommendAccount = intent?.extras?.getBoolean("isRecommendAccount", false) ?: false
        mBinding.tvTitle.text = channelName
        // The adapter gets dataList itself, the same list the observers later fill.
        adapter = ChannelIncomeDetailAdapter(com.elrevex.oldprojectmodule.R.layout.creator_item_view_income_detail, dataList)
        mBinding.depositRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.depositRecyclerView.adapter = adapter
        val emptyView: View = View.inflate(applicationContext, com.valmelio.resourcelib.R.layout.common_empty_layout, null)
        emptyView.findViewById<TextView>(com.valmelio.resourcelib.R.id.emptyPageDes).text = "您可创建自己的频道售卖频道PASS\n从而获得创作收益哦！"
        adapter?.setEmptyView(emptyView)
        //刷新布局
        initRefreshLayout()
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both observers are registered before the first requestData call at the end of this
        // method.
        viewModel = ViewModelProvider(this)[CreatorAccountWithdrawDetailViewModel::class.java]
        viewModel?.errorMsg()?.observe(this) {
            // A failed load-more gives back the page it advanced to, so the next load-more asks
            // for that same page again.
            if (!isRefresh) {
                pageIndex -= 1
            }
            loadingView?.hide()
            ToastUtils.showToast(applicationContext, it)
            finishRefreshAndLoadMore()
        }
        viewModel?.widthDrawInfoObs()?.observe(this) {
            if (isRefresh) {
                dataList.clear()
            }
            // A null data field counts as an empty page.
            dataList.addAll(ArrayList(it.data ?: ArrayList()))

            totalPageCount = it.totalPage ?: 0
            if (isRefresh) {
                adapter?.notifyDataSetChanged()
                // Scrolls to the top only when there are rows, for example after a refresh that
                // returned items.
                if (adapter?.itemCount ?: 0 > 0) {
                    mBinding.depositRecyclerView.smoothScrollToPosition(0)
                }
            } else {
                // Only the new rows are announced. With 20 rows already shown, 20 new ones and no
                // header, dataList.size is 40, so the insert starts at 40 − 20 + 0 = 20 and covers
                // 20 items.
                adapter?.let { adapter ->
                    adapter.notifyItemRangeInserted(dataList.size - (it.data?.size ?: 0) + (this.adapter?.headerLayoutCount ?: 0), it.data?.size ?: 0)
                }
            }
            finishRefreshAndLoadMore()
        }
        requestData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        this.pageIndex = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        // onRefresh and onLoadMore both set isRefresh before requesting, because the observers
        // read it when the response arrives.
        this.pageIndex++
        requestData()
    }

    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)
        // Load-more stays off until the first result sets totalPageCount.
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
    }

    /**
     * Called from both observers, so the indicators stop after a success and after an error.
     */
    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()
        // Load more ends at totalPageCount. With totalPageCount 5 it stops once pageIndex
        // reaches 5. A totalPageCount of 0 or 1 disables it at once.
        if (pageIndex >= totalPageCount) {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        }

    }

    private fun requestData() {
        // Without login info no request is sent.
        val userLoginInfo = getUserLoginInfo() ?: return

        // Asks for the current pageIndex with a fixed pageSize of 20.
        viewModel?.getWithDrawDetail(
            userLoginInfo.id,
            pageIndex, pageSize, 1, specialId, isRecommendAccount, bizType
        )
    }

}
