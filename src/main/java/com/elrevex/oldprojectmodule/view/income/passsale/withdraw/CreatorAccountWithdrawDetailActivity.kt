/*
 * Shows a paged list of withdrawal records for the logged-in user, with pull-to-refresh and
 * load-more. initView wires the adapter to the shared dataList, the empty view, the copy listener
 * and the refresh layout, and then initData creates the ViewModel, observes its error and result
 * streams and sends the first request. Refresh and load-more set pageIndex and isRefresh before
 * calling requestData. The result observer then replaces or appends rows in dataList, and
 * finishRefreshAndLoadMore enables load-more only while pages remain.
 */
package com.elrevex.oldprojectmodule.view.income.passsale.withdraw

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.elrevex.oldprojectmodule.databinding.CreatorActivityWithdrawDetailBinding
import com.elrevex.oldprojectmodule.entity.ItemWithDraw
import com.elrevex.oldprojectmodule.view.income.spread.withdraw.CreatorAccountWithdrawAdapter
import com.elrevex.oldprojectmodule.view.income.spread.withdraw.CreatorAccountWithdrawDetailViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.utils.copyToClipBoard

/**
 * 通行证收益 → 提现记录
 */
class CreatorAccountWithdrawDetailActivity :
    BaseActivity<CreatorActivityWithdrawDetailBinding>() , OnRefreshListener , OnLoadMoreListener {

    override fun viewBinding(): CreatorActivityWithdrawDetailBinding =
        CreatorActivityWithdrawDetailBinding.inflate(layoutInflater)

    private var viewModel: CreatorAccountWithdrawDetailViewModel? = null
    private var adapter: CreatorAccountWithdrawAdapter? = null
    private var isRecommendAccount = false

    /**
     * The adapter is built over this same list instance, so the observers change it in place and
     * then notify the adapter instead of handing over a new list.
     */
    private var dataList: ArrayList<ItemWithDraw> = ArrayList()
    /**
     * Pages are 1-based: refresh resets to 1, and load-more increments before requesting.
     */
    private var pageIndex = 1
    private var pageSize = 20
    private var isRefresh = true
    private var totalPageCount = 0

    override fun initView(savedInstanceState: Bundle?): Boolean {
        // Sent to the ViewModel as isRecommend on every request.
        isRecommendAccount = intent?.extras?.getBoolean("isRecommendAccount", false) ?: false
        mBinding.titleBackBtn.setOnClickListener { finish() }

        adapter = CreatorAccountWithdrawAdapter(com.elrevex.oldprojectmodule.R.layout.creator_item_view_withdraw_detail, dataList)
        mBinding.depositRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.depositRecyclerView.adapter = adapter

        val emptyView = View.inflate(applicationContext, com.valmelio.resourcelib.R.layout.common_empty_layout, null)
        val emptyText: TextView = emptyView.findViewById(com.valmelio.resourcelib.R.id.emptyPageDes)
        emptyText.text = "您可创建自己的频道售卖频道PASS\n从而获得创作收益哦！"
        adapter?.setEmptyView(emptyView)

        adapter?.registerItemCopyClickListener {
            // Adapter positions count header rows, so headerLayoutCount is subtracted to get the
            // dataList index; a null buy_order copies an empty string.
            copyToClipBoard(dataList[it - (adapter?.headerLayoutCount ?: 0)].buy_order ?: "")
        }

        initRefreshLayout()
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(CreatorAccountWithdrawDetailViewModel::class.java)

        viewModel?.errorMsg()?.observe(this) {
            // 请求失败时回退页码
            pageIndex -= 1
            // Clamps the rollback, so a failed first page (1 - 1 = 0) stays at page 1.
            if (pageIndex < 1) pageIndex = 1
            loadingView?.hide()
            ToastUtils.showToast(applicationContext, it)
            finishRefreshAndLoadMore()
        }

        viewModel?.widthDrawInfoObs()?.observe(this) {
            // A refresh clears old rows before adding, while load-more keeps them and appends.
            if (isRefresh) dataList.clear()
            dataList.addAll(it.data ?: ArrayList())
            totalPageCount = it.totalPage ?: 0

            if (isRefresh) {
                adapter?.notifyDataSetChanged()
                if ((adapter?.itemCount ?: 0) > 0) {
                    mBinding.depositRecyclerView.smoothScrollToPosition(0)
                }
            } else {
                adapter?.run {
                    // Finds where the new page starts, e.g. 20 existing rows plus 20 received
                    // gives size 40 and start index 20, which is shifted by the header count.
                    val startIndex = dataList.size - (it.data?.size ?: 0)
                    notifyItemInserted(startIndex + headerLayoutCount)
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
        pageIndex += 1
        requestData()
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
        // With totalPage 3, reaching page 3 disables load-more and shows the no-more-data state; a
        // missing totalPage (0) disables it at once.
        if (pageIndex >= totalPageCount) {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        }
    }

    private fun copyToClipBoard(str: String) {
        // Delegates to the two-argument library function and toasts success or failure based on
        // its Boolean result.
        val res = if (copyToClipBoard(this, str)) "复制成功" else "复制失败"
        ToastUtils.showToast(applicationContext, res)
    }

    private fun requestData() {
        // Without login info no request is sent.
        val info = getUserLoginInfo() ?: return
        viewModel?.getWithDrawDetail(
            userId = info.id,
            pageIndex = pageIndex,
            pageSize = pageSize,
            isRecommend = isRecommendAccount
        )
    }
}
