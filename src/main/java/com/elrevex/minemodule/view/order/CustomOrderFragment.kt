/*
 * Lists the signed-in user's orders in a pull-to-refresh, paged RecyclerView. lazyInitView creates
 * the adapter over the shared orderList and configures the refresh layout, and lazyInitData
 * attaches OrderViewModel observers and loads page 1. A refresh resets pageNum to 1 and replaces
 * the list, while load-more bumps pageNum and appends. The refreshing flag tells the shared
 * observers which kind of request a result or error belongs to. After every response,
 * finishRefreshAndLoad stops both spinners and enables load-more only while pages remain.
 */
package com.elrevex.minemodule.view.order

import com.elrevex.minemodule.adapter.OrderListAdapter
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.ItemCustomOrderInfo
import com.elrevex.minemodule.entity.ItemCustomOrderInfoEntity
import com.elrevex.resourcelib.base.BaseLazyFragment
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.copyText
import com.elrevex.minemodule.databinding.MineFragmentCustomOrderBinding
import com.elrevex.minemodule.viewmodel.OrderViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import com.valmelio.commonlibrary.utils.ToastUtils

class CustomOrderFragment : BaseLazyFragment<MineFragmentCustomOrderBinding>(), OnLoadMoreListener,
    OnRefreshListener {

    override fun createBinding(): MineFragmentCustomOrderBinding {
        return MineFragmentCustomOrderBinding.inflate(layoutInflater)
    }

    private var viewModel: OrderViewModel? = null

    /**
     * Built over orderList itself, so changing that list and then calling a notify method is what
     * updates the RecyclerView.
     */
    private var adapter: OrderListAdapter? = null

    companion object {

        fun newInstance(): CustomOrderFragment {
            val fragment = CustomOrderFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Backing list shared with the adapter; its contents are replaced on refresh and appended to
     * on load-more.
     */
    private var orderList = arrayListOf<ItemCustomOrderInfo>()
    private var pageNum = 1
    private var pageSize = 20
    private var totalPage = 1
    /**
     * Starts true so the first response from lazyInitData clears the list and redraws it in full.
     */
    private var refreshing = true

    override fun lazyInitData() {
        viewModel = ViewModelProvider(this).get(OrderViewModel::class.java)
        viewModel?.errorMessage?.observe(this, Observer<String> { msg ->
            if (!refreshing) {
                if (pageNum > 1) {
                    pageNum--
                }
            }
            ToastUtils.showToast(requireContext(), msg)
            finishRefreshAndLoad()
        })

        viewModel?.orderData?.observe(this, Observer<ItemCustomOrderInfoEntity> {
            if (refreshing) {
                orderList.clear()
            }
            orderList.addAll(it.data)
            totalPage = it.totalPage
            if (refreshing) {
                adapter?.notifyDataSetChanged()
            } else {
                if (it.data.size > 0) {
                    // The inserted range begins after the old items. With 20 shown and 20 new
                    // ones, orderList holds 40, so the range starts at position 20 with a count of
                    // 20.
                    adapter?.notifyItemRangeInserted(orderList.size - it.data.size, it.data.size)
                }
            }
            finishRefreshAndLoad()
        })

        loadOrders()
    }

    override fun lazyInitView() {
        requireActivity().let {
            setViewPaddingNavigation(mBinding.recyclerView, it)
        }
        adapter = OrderListAdapter(R.layout.mine_item_order_list_layout, orderList)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter
        adapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
        adapter?.setItemClickListeners({ position ->
            itemClickListener(position)
        }, { position ->
            itemCopyClickListener(position)
        })
        initRefreshLayout()
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.setEnableRefresh(true)
        // Load-more stays off until the first response lets finishRefreshAndLoad enable it.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
        mBinding.refreshLayout.setEnableOverScrollBounce(false)
        mBinding.refreshLayout.setEnableOverScrollDrag(true)
    }

    private fun finishRefreshAndLoad() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        // With totalPage 3, pages 1 and 2 keep load-more on and page 3 marks no more data; a
        // totalPage of 0 or 1 turns it off at once.
        if (pageNum >= totalPage) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true)
            mBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        }
        adapter?.emptyLayout
    }

    private fun loadOrders() {
        // When login info is missing, empty strings are sent as the id and token instead of
        // skipping the request.
        viewModel?.fetchOrders(
            UserUtils.getLoginInfo()?.id ?: "",
            UserUtils.getLoginInfo()?.tokens?.access_token ?: "", pageNum, pageSize
        )
    }

    private fun itemClickListener(position: Int) {
    }

    private fun itemCopyClickListener(position: Int) {
        // Copies the tapped order's orderNo and reports the result of the copy in a toast.
        ToastUtils.showToast(requireContext(), if (copyText(requireContext(), orderList[position].orderNo)) {
            "复制成功"
        } else {
            "复制失败"
        })
    }

    // 上拉加载更多
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false
        // Raised before the request, so the error observer can undo it if the page fails.
        pageNum++
        loadOrders()
    }

    // 下拉刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        pageNum = 1
        loadOrders()
    }

}
