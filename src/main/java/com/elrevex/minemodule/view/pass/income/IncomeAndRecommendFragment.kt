/*
 * Shows a list of income summaries as the header of a paged list of purchase records, for a
 * specialId supplied through newInstance. initView nests the income RecyclerView inside a header
 * view of buyHistoryAdapter, and initData registers observers on ShareWayViewModel before starting
 * the first load. Refresh and load-more set page and isRefresh before loadData runs, which fetches
 * the income list only for page 1 but fetches purchase records for every page. Clicking an income
 * item opens BuyHistoryActivity with an isSelf flag and the same specialId.
 */
package com.elrevex.minemodule.view.pass.income

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.BuyHistoryWithHeaderAdapter
import adapter.IncomeAdapter
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemBuyHistoryEntity
import com.elrevex.resourcelib.base.BaseFragment
import databinding.FragmentIncomeAndRecommendBinding
import databinding.ItemIncomeAndRecommendHeaderBinding
import refresh.RefreshLayout
import listener.OnLoadMoreListener
import listener.OnRefreshListener
import viewmodel.ShareWayViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

/**
 * 收益列表与推荐官销售列表
 */
class IncomeAndRecommendFragment : BaseFragment<FragmentIncomeAndRecommendBinding>(),
    OnLoadMoreListener, OnRefreshListener {

    /**
     * Backing list of IncomeAdapter; it is cleared and refilled as a whole on each income result,
     * never appended to.
     */
    private var incomeItems = ArrayList<Triple<String, String, String>>()
    private var adapter: IncomeAdapter? = null

    private var buyHistoryAdapter: BuyHistoryWithHeaderAdapter? = null
    private var buyHistoryList = ArrayList<ItemBuyHistoryEntity>()

    private var viewModel: ShareWayViewModel? = null

    private var specialId = ""
    private var isRefresh = true
    private var page = 1
    /**
     * Starts at 0, so page >= totalPage holds in finishLoading until the first purchase-record
     * result sets a real total.
     */
    private var totalPage = 0
    private var pageSize = 20

    /**
     * Binding of the header view that holds the nested income list; it is created in initView and
     * added to buyHistoryAdapter as a header.
     */
    private var binding: ItemIncomeAndRecommendHeaderBinding? = null

    override fun initData() {
        specialId = arguments?.getString("specialId", "") ?: ""
        viewModel = ViewModelProvider(this)[ShareWayViewModel::class.java]

        // Only shows the message, unlike errorData, which also rolls back page and finishes the
        // loading state.
        viewModel?.messageData?.observe(this) {
            ToastUtils.showToast(requireContext(), it)
        }

        viewModel?.incomeListData?.observe(this) { list ->
            incomeItems.clear()
            incomeItems.addAll(list)
            adapter?.notifyDataSetChanged()
            if (adapter?.hasEmptyView() != true) {
                adapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_new_empty_layout)
            }
        }

        viewModel?.errorData?.observe(this) { message ->
            ToastUtils.showToast(requireContext(), message)
            // Rolls back the increment from onLoadMore so that a retry asks for the same page; for
            // example, a failed page 2 returns page to 1.
            if (!isRefresh && page > 1) {
                page--
            }
            finishLoading()
        }

        viewModel?.buyHistoryData?.observe(this) { entity ->
            if (isRefresh) {
                buyHistoryList.clear()
            }
            buyHistoryList.addAll(entity.data)
            totalPage = entity.totalPage ?: 0
            if (isRefresh) {
                buyHistoryAdapter?.notifyDataSetChanged()
            } else {
                // 只有在有新数据时才刷新
                if (entity.data.isNotEmpty()) {
                    // Header rows come before the records in adapter positions, so the start index
                    // adds headerCount: with one header, 20 existing records and 20 new ones,
                    // insertion starts at position 21.
                    val headerCount = buyHistoryAdapter?.headerLayoutCount ?: 0
                    buyHistoryAdapter?.notifyItemRangeInserted(headerCount + buyHistoryList.size - entity.data.size, entity.data.size)
                }
            }
            finishLoading()
        }

        loadData()
    }

    override fun initView() {
        setViewPaddingNavigation(mBinding.subRootView, requireActivity())

        binding = ItemIncomeAndRecommendHeaderBinding.inflate(layoutInflater)

        adapter = IncomeAdapter(R.layout.mine_item_view_income_and_recommend, incomeItems)
        binding?.mRecyclerView?.layoutManager = object : LinearLayoutManager(requireContext()) {
            // The nested list never scrolls on its own, so the outer list scrolls it together with
            // the records below it.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        binding?.mRecyclerView?.adapter = adapter

        buyHistoryAdapter = BuyHistoryWithHeaderAdapter(R.layout.mine_item_pass_buy_history, buyHistoryList)
        buyHistoryAdapter?.setHeaderWithEmptyEnable(true)

        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        mBinding.mRecyclerView.adapter = buyHistoryAdapter

        // 设置 Header 视图
        binding?.root?.let { buyHistoryAdapter?.addHeaderView(it) }

        // 监听头部被点击
        adapter?.setOnHeadItemClickCallback(::onHeadItemClickListener)
        setupRefreshLayout()
    }

    /**
     * 完成头部被点击事件
     */
    private fun onHeadItemClickListener(position: Int) {
        // IncomeAdapter reports the clicked position, which openBuyHistory maps to the isSelf
        // flag.
        openBuyHistory(position)
    }

    private fun finishLoading() {
        mBinding.mSmartRefreshLayout.r()
        mBinding.mSmartRefreshLayout.m()
        if (page >= totalPage) {
            mBinding.mSmartRefreshLayout.G(false)
            mBinding.mSmartRefreshLayout.q()
        } else {
            mBinding.mSmartRefreshLayout.G(true)
            mBinding.mSmartRefreshLayout.L(false)
        }
    }

    private fun setupRefreshLayout() {
        mBinding.mSmartRefreshLayout.J(true)
        mBinding.mSmartRefreshLayout.G(false)

        mBinding.mSmartRefreshLayout.N(this)
        mBinding.mSmartRefreshLayout.M(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        page = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        page++
        loadData()
    }

    /**
     * 跳转到购买记录
     * @param position 0 表示自主销售 1表示推荐官销售
     */
    private fun openBuyHistory(position: Int) {
        val bundle = Bundle()
        // Only position 0 sets isSelf to true; any other position, not just 1, sets it to false.
        if (position == 0) {
            // 自主销售
            bundle.putBoolean("isSelf", true)
        } else {
            // 推荐官销售
            bundle.putBoolean("isSelf", false)
        }
        bundle.putString("specialId", specialId)
        // BuyHistoryActivity reads both isSelf and specialId from its intent extras.
        navigateTo("/MineModule/BuyHistoryActivity", bundle)
    }

    override fun createBinding(): FragmentIncomeAndRecommendBinding {
        return FragmentIncomeAndRecommendBinding.inflate(layoutInflater)
    }

    private fun loadData() {
        // The income list is reloaded only on the first load and on refresh, not on load-more.
        if (page == 1) {
            viewModel?.loadIncomeList(specialId)
        }
        // This screen sends "0" as the last argument, where BuyHistoryActivity sends "1" or "2".
        viewModel?.loadBuyHistory(page, pageSize, specialId, "0")
    }

    companion object {

        /**
         * Puts specialId into the fragment's arguments, which initData reads back, with an empty
         * string when the argument is missing.
         */
        fun newInstance(specialId: String): IncomeAndRecommendFragment {
            val fragment = IncomeAndRecommendFragment()
            val bundle = Bundle()
            bundle.putString("specialId", specialId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
