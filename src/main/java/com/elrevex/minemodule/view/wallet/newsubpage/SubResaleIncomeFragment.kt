/*
 * Shows a resale income account header, with usable and accumulated amounts and a withdraw button,
 * above a paged list of income records. Pull-to-refresh sets page back to 1 and load-more advances
 * it, and both go through requestData, which also reloads account info for the first page. Results
 * arrive through the LiveData observers registered in initData. A successful list load replaces or
 * appends rows, a failed one rolls the page back, and both end in finishLoadState to settle the
 * refresh layout. The observers use headerBinding and adapter from initView, and their null-safe
 * calls skip the update while those are null.
 */
package com.elrevex.minemodule.view.wallet.newsubpage

import com.elrevex.minemodule.adapter.RecommendIncomeAdapter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemRecommendIncome
import com.elrevex.minemodule.entity.ResaleAccountInfoEntity
import com.elrevex.resourcelib.base.BaseFragment
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.luck.picture.lib.utils.ValueOf
import com.elrevex.minemodule.databinding.MineFragmentSubResaleIncomeBinding
import com.elrevex.minemodule.databinding.MineHeaderSubResaleIncomeBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.elrevex.minemodule.viewmodel.ResaleIncomeViewModel
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.ext.formatNumber

class SubResaleIncomeFragment : BaseFragment<MineFragmentSubResaleIncomeBinding>(), OnRefreshListener,
    OnLoadMoreListener {
    private var headerBinding: MineHeaderSubResaleIncomeBinding? = null
    private var adapter: RecommendIncomeAdapter? = null
    private var viewModel: ResaleIncomeViewModel? = null
    /**
     * Becomes true on the first onResume, so only later resumes reload account info.
     */
    private var resumed: Boolean = false
    /**
     * Given to the adapter in initView and indexed by onItemClickListener; the incomeData observer
     * clears and fills it in place.
     */
    private var incomeList: ArrayList<ItemRecommendIncome> = arrayListOf()
    /**
     * One-based page index; totalPage is replaced by each response and becomes 0 when the response
     * has none.
     */
    private var page: Int = 1
    private var pageSize: Int = 20
    private var totalPage = 1
    /**
     * True means the next incomeData result replaces the list, false means it is appended; it
     * starts true so the first load replaces.
     */
    private var refreshing = true

    companion object {
        fun newInstance(): SubResaleIncomeFragment {
            return SubResaleIncomeFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun createBinding(): MineFragmentSubResaleIncomeBinding {
        return MineFragmentSubResaleIncomeBinding.inflate(layoutInflater)
    }

    // Load the next page
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false
        page++
        requestData()
    }

    /**
     * Ends both the refresh and load-more animations, then allows load-more only while pages
     * remain. For example, page 3 with totalPage 3 disables it, and page 1 with totalPage 0
     * disables it too.
     */
    private fun finishLoadState() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        if (page >= totalPage) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true)
            mBinding.refreshLayout.setNoMoreData(false)
        }
        // Because the empty view is attached here and not in initView, it appears only after the
        // first response or error.
        if (adapter?.hasEmptyView() != true) {
            adapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_new_empty_layout)
        }
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.setEnableNestedScroll(true)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
        mBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
    }

    override fun initView() {
        headerBinding = MineHeaderSubResaleIncomeBinding.inflate(layoutInflater)
        adapter = RecommendIncomeAdapter(R.layout.mine_item_view_sub_resale_income, incomeList).apply {
            mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // Keeps the header visible when the empty view is shown.
            headerWithEmptyEnable = true
        }
        mBinding.recyclerView.adapter = adapter
        headerBinding?.root?.let {
            adapter?.addHeaderView(it)
        }

        headerBinding?.tvDetail?.paint?.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG //下划线
            isAntiAlias = true //抗锯齿
        }

        headerBinding?.btnPay?.setOnClickListener {
            onWithdrawClick(it)
        }

        headerBinding?.tvDetail?.setOnClickListener {
            onDetailClick(it)
        }

        adapter?.setOnItemClick { position ->
            onItemClickListener(position)
        }

        initRefreshLayout()
    }

    private fun onWithdrawClick(it: View) {
        // Uses the last loaded account info, so the click does nothing before that first arrives.
        // A parse failure on operate_usable returns without a toast.
        viewModel?.accountInfo()?.value?.let {
            try {
                if (ValueOf.toDouble(it.operate_usable) <= 0 || "true" != it.cashout) {
                    ToastUtils.showToast(requireContext(), "暂无可提现金额！")
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            val bundle = Bundle().apply {
                putString("notExchangeRmb", it.operate_usable)
                putString("type", "operate")
            }
            openNewActivity("/MineModule/WithDrawActivity", bundle)
        }
    }

    private fun onItemClickListener(position: Int) {
        // Adapter positions count header rows. With one header, position 1 maps to incomeList
        // index 0.
        val realPosition = position - (adapter?.headerLayoutCount ?: 0)
        val bundle = Bundle()
        bundle.putString(
            "webUrl", Constants.resaleIncomeUrlFormat().format(
                incomeList[realPosition].specialId,
                incomeList[realPosition].user_uuid,
                UserUtils.getLoginInfo()?.id
            )
        )
        openNewActivity("/app/WebActivity", bundle)
    }

    // Reload from the first page
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        page = 1
        requestData()
    }

    override fun onResume() {
        super.onResume()
        if (resumed == true) {
            loadAccountInfo()
        } else {
            resumed = true
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(ResaleIncomeViewModel::class.java)
        viewModel?.accountInfo()?.observe(this, {
            headerBinding?.let { b ->
                bindHeader(b, it)
            }
        })

        viewModel?.loadError()?.observe(this, {
            // A failed load-more steps the page back, so the next load-more asks for the same page
            // again. For example, a failure on page 3 returns page to 2.
            if (refreshing.not() && page > 1) {
                --page
            }

            finishLoadState()
        })

        viewModel?.incomeData()?.observe(this, {
            if (refreshing) {
                incomeList?.clear()
            }

            val list: ArrayList<ItemRecommendIncome> = it.data ?: arrayListOf()
            incomeList?.addAll(list)
            totalPage = it.totalPage ?: 0

            // A refresh redraws everything, while an append notifies only the new rows.
            if (refreshing) {
                adapter?.notifyDataSetChanged()
            } else if (list.size > 0) {
                val count = (adapter?.headerLayoutCount ?: 0)
                // The new rows start after the header and the old rows. With 1 header, 20 old rows
                // and 20 new rows, this inserts 20 rows starting at 1 + 40 - 20 = 21.
                adapter?.notifyItemRangeInserted(incomeList.size + count - list.size, list.size)
            }

            finishLoadState()
        })

        requestData()
    }

    private fun bindHeader(b: MineHeaderSubResaleIncomeBinding, it: ResaleAccountInfoEntity?) {
        // A null entity or null fields show ￥0, and the withdraw button is hidden unless cashout
        // is exactly "true".
        b.tvUsableAmount.text = "￥" + (it?.operate_usable?.let { it1 -> formatNumber(it1) } ?: "0")
        b.tvTotalAmount.text = "￥" + (it?.operate_usable_accumulate?.let { it1 -> formatNumber(it1) } ?: "0")
        b.btnPay.visibility = if ("true" == it?.cashout) View.VISIBLE else View.GONE
    }

    private fun requestData() {
        // Only the refresh or initial load, where page is 1, also reloads the header's account
        // info.
        if (page < 2) {
            loadAccountInfo()
        }
        viewModel?.loadIncomeList(page, pageSize)
    }

    fun onDetailClick(view: View) {
        openNewActivity("/MineModule/ResaleIncomeDetailActivity")
    }

    private fun loadAccountInfo() {
        viewModel?.let {
            // Sends an empty id when no login info is stored.
            val userId = UserUtils.getLoginInfo()?.id ?: ""

            it.loadAccountInfo(userId)
        }
    }
}
