/*
 * Shows a paged, pull-to-refresh list of income items under a header with usable income,
 * accumulated income, a times count and withdraw actions. The refresh layout's callbacks set page
 * and isRefresh, then call loadData. loadData asks the view model for the header figures on page 1
 * and for one page of items. The view model's live data then replaces or extends items, notifies
 * the adapter and ends the refresh or load-more state. After the first resume, each later resume
 * reloads only the header figures.
 */
package com.elrevex.minemodule.view.wallet.newsubpage

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.entity.ItemRecommendIncome
import com.elrevex.minemodule.entity.RecommendPassCalcEntity
import com.elrevex.resourcelib.R
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.luck.picture.lib.utils.ValueOf
import com.elrevex.minemodule.databinding.MineFragmentSubRecommendIncomeBinding
import com.elrevex.minemodule.databinding.MineHeaderRecommendIncomeBinding
import com.elrevex.minemodule.adapter.RecommendIncomeAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.minemodule.viewmodel.RecommendIncomeViewModel
import com.valmelio.resourcelib.ext.formatNumber
class SubRecommendIncomeFragment : BaseFragment<MineFragmentSubRecommendIncomeBinding>(),
    OnLoadMoreListener, OnRefreshListener {
    private var headerBinding: MineHeaderRecommendIncomeBinding? = null
    private var viewModel: RecommendIncomeViewModel? = null

    private var adapter: RecommendIncomeAdapter? = null
    private var items = ArrayList<ItemRecommendIncome>()
    /**
     * Current 1-based page. It is raised before a load-more request and lowered again if that
     * request stops.
     */
    private var page = 1
    private var pageSize = 20
    /**
     * Set from each response; once page reaches totalPage, load-more is turned off.
     */
    private var totalPage = 1
    private var isRefresh = true
    /**
     * Lets onResume skip its first call, since initData has already requested the header figures
     * through loadData.
     */
    private var hasResumed = false

    companion object Factory {
        const val maxSpan = 8

        fun newInstance(): SubRecommendIncomeFragment {
            val fragment = SubRecommendIncomeFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun createBinding(): MineFragmentSubRecommendIncomeBinding {
        return MineFragmentSubRecommendIncomeBinding.inflate(layoutInflater)
    }

    override fun initData() {
        viewModel = ViewModelProvider(this)[RecommendIncomeViewModel::class.java]
        viewModel?.toastLiveData()?.observe(this) { notice ->
            ToastUtils.showToast(requireContext(), notice)
        }

        viewModel?.calcLiveData()?.observe(this) { data ->
            headerBinding?.let { bindCalcData(it,data) }
        }

        viewModel?.stopRefreshLiveData()?.observe(this) {
            // A stopped load-more undoes its page increment so the next pull asks for the same
            // page again. For example, page 3 goes back to 2.
            if (!isRefresh && page > 1) {
                page--
            }
            updateLoadState()
        }

        viewModel?.incomeLiveData()?.observe(this) { data ->
            if (isRefresh) {
                items.clear()
            }

            if (data.data != null) {
                items.addAll(data.data!!)
            }

            // A missing total counts as 0, so page >= totalPage holds and load-more is turned off.
            totalPage = data.totalPage ?: 0

            if (isRefresh) {
                adapter?.notifyDataSetChanged()
            } else {
                val num = data.data?.size ?: 0
                if (num > 0) {
                    // New items are appended after the header. The first new adapter position is
                    // items.size plus the header count minus the new count. For example, 20 old
                    // items, 1 header and 20 new gives 40 + 1 - 20 = 21.
                    adapter?.notifyItemRangeInserted(items.size + (adapter?.headerLayoutCount ?: 0) - num, num)
                }
            }

            updateLoadState()
        }

        loadData()
    }

    override fun initView() {
        headerBinding = MineHeaderRecommendIncomeBinding.inflate(layoutInflater)
        adapter = RecommendIncomeAdapter(
            com.elrevex.minemodule.R.layout.mine_item_view_sub_recommend_income,
            items
        )
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        adapter?.headerWithEmptyEnable = true
        mBinding.recyclerView.adapter = adapter
        headerBinding?.root?.let { adapter?.addHeaderView(it) }

        headerBinding?.let {
            val paint: Paint = it.accountWithdrawView.paint
            // Assigning flags replaces them all with underline only, which is why antialias is set
            // again on the next line.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true

            it.withdrawView.setOnClickListener { view ->
                onWithdrawClicked(view)
            }

            it.accountWithdrawView.setOnClickListener { view -> onAccountWithdrawClicked(view) }
        }

        adapter?.setOnItemClick(::onItemClickListener)

        initRefreshLayout()
    }

    override fun onResume() {
        super.onResume()
        if (!hasResumed) {
            hasResumed = true
            return
        }
        // Later resumes, such as a return from another screen, refresh the header figures only and
        // leave the list as it is.
        requestData()
    }

    fun requestData() {
        viewModel?.loadCalc()
    }

    fun onWithdrawClicked(view: View) {
        // Does nothing until calc data has arrived.
        val data = viewModel?.calcLiveData()?.value ?: return

        try {
            // A zero or negative usable amount shows a toast and stops. An exception from the
            // conversion also stops, with no toast. Only a positive amount opens the withdraw
            // screen.
            if (ValueOf.toDouble(data.recommendUsableIncome) <= 0.0) {
                ToastUtils.showToast(requireContext(), "暂无提现金额！")
                return
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return
        }

        val bundle = Bundle()
        bundle.putString("notExchangeRmb", data.recommendUsableIncome)
        bundle.putString("type", "tuijian")
        openNewActivity("/MineModule/WithDrawActivity", bundle)
    }

    fun onAccountWithdrawClicked(view: View) {
        val bundle = Bundle()
        bundle.putBoolean("isRecommendAccount", true)
        openNewActivity("/CreatorModule/CreatorAccountWithdrawDetailActivity", bundle)
    }

    private fun onItemClickListener(position: Int) {
        // The position is offset by the header count to index into items. For example, position 1
        // with one header maps to items[0].
        val index = position - (adapter?.headerLayoutCount ?: 0)
        val bundle = Bundle()
        val url = String.format(
            Constants.getPassDetailUrl(),
            items[index].specialId,
            items[index].user_uuid,
            UserUtils.getLoginInfo()?.id
        )
        bundle.putString("webUrl", url)
        openNewActivity("/app/WebActivity", bundle)
    }

    private fun initRefreshLayout() {
        // 下拉刷新
        mBinding.refreshLayout.setEnableNestedScroll(true)
        // Load-more starts off; updateLoadState turns it on only once a response shows more pages
        // remain.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
        mBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
    }

    fun loadData() {
        // Page 1, whether from initData or a refresh, also reloads the header figures; later pages
        // fetch list items only.
        if (page < 2) {
            requestData()
        }
        viewModel?.loadIncome(page, pageSize)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false

        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        page = 1
        loadData()
    }

    private fun updateLoadState() {
       mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()

        // For example, page 2 of totalPage 2 ends paging and shows the no-more-data footer, while
        // page 1 of 3 turns load-more back on.
        if (page >= totalPage) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true)
            mBinding.refreshLayout.setNoMoreData(false)
        }

        // The empty view is set once, after the first response or stop, so it does not appear
        // before loading ends.
        if (adapter?.hasEmptyView() == true) {
            return
        }
        adapter?.setEmptyView(R.layout.common_new_empty_layout)
    }

    private fun bindCalcData(binding: MineHeaderRecommendIncomeBinding, data: RecommendPassCalcEntity) {
        // A null amount shows as 0; otherwise formatNumber formats the text before the currency
        // sign is put in front.
        val usableIncome = data.recommendUsableIncome?.let {
            formatNumber(it)
        } ?: "0"
        binding.usableIncomeView.text = "￥$usableIncome"

        val accumulate = data.recommendAccumulateIncome?.let {
            formatNumber(it)
        } ?: "0"
        binding.accumulateIncomeView.text = "￥$accumulate"

        binding.timesCountView.text = data.recommendTimesCount ?: "0"
    }
}
