/*
 * Shows income rows in a small non-scrolling list, placed as the header of a paged
 * purchase-history list; pull-to-refresh reloads both, and load-more appends history pages.
 * initData reads specialId, subscribes to the view model's LiveData and then makes the first
 * request. onRefresh and onLoadMore set isRefresh and pageIndex before requesting, and the
 * observers read those same fields when a response arrives to decide whether to replace or append
 * rows. finishRefreshAndLoadMore compares pageIndex with the last reported page count to turn
 * load-more on or off. Tapping a header row opens a history screen.
 */
package com.elrevex.oldprojectmodule.view.income.passtotal

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineFragmentIncomeAndRecommendBinding
import com.elrevex.oldprojectmodule.databinding.MineHeadViewMineIncomeAndRecommendBinding
import com.elrevex.oldprojectmodule.entity.ItemBuyHistoryEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

/**
 * 过发售总收益Fragment收益及推荐
 */
class IncomeAndRecommendFragment : BaseFragment<MineFragmentIncomeAndRecommendBinding>(), OnRefreshListener, OnLoadMoreListener {

    private var headView: MineHeadViewMineIncomeAndRecommendBinding? = null
    private var headAdapter: IncomeAndRecommendAdapter? = null
    private var contentAdapter: IncomeAndRecommendContentAdapter? = null
    private var viewModel: PassTotalIncomeViewModel? = null
    /**
     * Starts at 0, so load-more stays off until a response reports more pages; a null totalPage is
     * also treated as 0.
     */
    private var totalPageCount = 0

    /**
     * Empty until initData reads the argument; sent with every view model request and with the
     * screen opened from a header tap.
     */
    private var specialId = ""
    override fun viewBinding(): MineFragmentIncomeAndRecommendBinding {
        return MineFragmentIncomeAndRecommendBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * The id is stored in arguments under "specialId", the key initData reads back, so it
         * survives the fragment being recreated.
         */
        fun getInstance(specialId: String): IncomeAndRecommendFragment {
            return IncomeAndRecommendFragment().apply {
                arguments = Bundle().apply {
                    putString("specialId", specialId)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.subRootView.setViewPaddingNavigation(requireActivity())
        headView = MineHeadViewMineIncomeAndRecommendBinding.inflate(layoutInflater)
        headAdapter = IncomeAndRecommendAdapter(R.layout.mine_item_view_income_and_recommend, headDataList)
        // Vertical scrolling is turned off for the header list so scroll gestures are left to the
        // outer history list.
        headView?.headRecyclerView?.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean = false
        }
        headView?.headRecyclerView?.adapter = headAdapter

        contentAdapter = IncomeAndRecommendContentAdapter(R.layout.mine_item_pass_buy_history, dataList).apply {
            // Lets the header stay visible while the history list shows its empty view.
            headerWithEmptyEnable = true
        }
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.mRecyclerView.adapter = contentAdapter
        // The header occupies the first adapter positions, so data positions are offset by
        // headerLayoutCount.
        headView?.root?.let {
            contentAdapter?.addHeaderView(it)
        }
        headAdapter?.registerOnItemClickListener(::onHeadItemClickListener)
        initRefreshLayout()
    }

    override fun initData(savedInstanceState: Bundle?) {
        arguments?.let {
            specialId = it.getString("specialId", "")
        }
        // Scoped to this fragment, so each instance gets its own view model.
        viewModel = ViewModelProvider(this).get(PassTotalIncomeViewModel::class.java)
        viewModel?.apply {
            errorMsg()?.observe(this@IncomeAndRecommendFragment) {
                ToastUtils.showToast(requireContext(), it)
            }
            passIncomeInfoObs()?.observe(this@IncomeAndRecommendFragment) {
                // Header rows are replaced as a whole; income info is only requested for page 1.
                headDataList.clear()
                headDataList.addAll(it)
                headAdapter?.notifyDataSetChanged()
                // The empty view is set only after the first response, so it does not flash before
                // data arrives.
                if (headAdapter?.hasEmptyView() != true) {
                    headAdapter?.setEmptyView(com.valmelio.resourcelib.R.layout.common_new_empty_layout)
                }

            }
            buyHistoryErrorObs()?.observe(this@IncomeAndRecommendFragment) {
                ToastUtils.showToast(requireContext(), it)
                // A failed load-more rolls the page back, so the next load-more retries it: if
                // page 3 fails, pageIndex returns to 2 and the next load-more asks for 3 again.
                if (!isRefresh && pageIndex > 1) {
                    pageIndex--
                }
                finishRefreshAndLoadMore()
            }
            buyHistoryListObs()?.observe(this@IncomeAndRecommendFragment) {
                if (isRefresh) {
                    dataList.clear()
                }
                dataList.addAll(it.data)
                totalPageCount = it.totalPage ?: 0
                if (isRefresh) {
                    contentAdapter?.notifyDataSetChanged()
                } else {
                    if (it.data.isNotEmpty()) {
                        contentAdapter?.apply {
                            // The insert starts after the header and the old rows: with 1 header,
                            // 20 old rows and 20 new ones, dataList has 40 rows, so insertion
                            // starts at 1+40-20=21 with a count of 20.
                            contentAdapter?.notifyItemRangeInserted(headerLayoutCount + dataList.size - it.data.size, it.data.size)
                            // The old last row is rebound, so its divider and corners follow the new rows.
                            if (dataList.size > it.data.size)
                                notifyItemChanged(headerLayoutCount + dataList.size - it.data.size - 1)
                        }
                    }
                }
                finishRefreshAndLoadMore()
            }
        }
        requestData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        // Going back to page 1 also makes requestData reload the header info.
        pageIndex = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        // The page is advanced before the request; the error observer undoes this on failure.
        pageIndex++
        requestData()
    }

    /**
     * Observers read this when a response arrives, so it reflects the most recent request. It
     * starts true so the first load replaces the rows.
     */
    private var isRefresh = true
    private var pageIndex = 1
    private var pageSize = 20
    private val headDataList = arrayListOf<Triple<String, String, String>>()
    private val dataList = arrayListOf<ItemBuyHistoryEntity>()

    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
    }

    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()

        // With totalPage 3, loading page 3 gives 3 >= 3, which disables load-more and shows the
        // no-more-data state; a missing totalPage stops loading after page 1.
        if (pageIndex >= totalPageCount) {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
            mBinding.mSmartRefreshLayout.setNoMoreData(false)
        }
    }

    private fun requestData() {
        // Header income info is fetched only with the first page.
        if (pageIndex == 1) {
            viewModel?.getIncomeAndRecommendInfo(specialId)
        }
        //获取购买历史
        viewModel?.getBuyHistoryList(pageIndex, pageSize, specialId, "0")
    }

    fun onHeadItemClickListener(pos: Int) {
        val bundle = Bundle().apply {
            // Position 0 sends isSelf true; every other position sends false.
            if (pos == 0) {
                putBoolean("isSelf", true)
            } else {
                putBoolean("isSelf", false)
            }
            putString("specialId", specialId)
        }
        openNewActivity("/OldProjectModule/BuyHistoryActivity", bundle)
    }
}
