package com.elrevex.minemodule.view.order

import adapter.OrderListAdapter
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
import databinding.CustomOrderBinding
import orders.OrderViewModel
import refreshapi.RefreshLayout
import refreshlistener.OnLoadMoreListener
import refreshlistener.OnRefreshListener
import tools.RecyclerViewUtils
import util.ToastUtils2

class CustomOrderFragment : BaseLazyFragment<CustomOrderBinding>(), OnLoadMoreListener,
    OnRefreshListener {

    override fun inflateBinding(): CustomOrderBinding {
        return CustomOrderBinding.inflate(layoutInflater)
    }

    private var viewModel: OrderViewModel? = null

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
     * The adapter is built over this list, and the observers change it in place.
     */
    private var orderList = arrayListOf<ItemCustomOrderInfo>()
    private var pageNum = 1
    private var pageSize = 20
    private var totalPage = 1
    /**
     * true means the next response replaces the list, false means it is appended. It starts as
     * true, so the first load replaces the list.
     */
    private var refreshing = true

    override fun lazyInitData() {
        viewModel = ViewModelProvider(this).get(OrderViewModel::class.java)
        // A failed load-more steps pageNum back, so the same page is asked for again. A failed
        // refresh stays on page 1.
        viewModel?.errorMessage?.observe(this, Observer<String> { msg ->
            if (!refreshing) {
                if (pageNum > 1) {
                    pageNum--
                }
            }
            ToastUtils2.showToast(requireContext(), msg)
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
                    // New rows start at the old size. For example, 20 rows plus 20 more are
                    // inserted at 20 with a count of 20.
                    adapter?.notifyItemRangeInserted(orderList.size - it.data.size, it.data.size)
                }
            }
            // Both success and error end the spinner through this, so the refresh layout never
            // stays busy.
            finishRefreshAndLoad()
        })

        loadOrders()
    }

    override fun lazyInitView() {
        requireActivity().let {
            RecyclerViewUtils.setupRecyclerView(binding.recyclerView, it)
        }
        adapter = OrderListAdapter(R.layout.mine_item_order_list_layout, orderList)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)
        adapter?.setItemClickListeners({ position ->
            itemClickListener(position)
        }, { position ->
            itemCopyClickListener(position)
        })
        initRefreshLayout()
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true)
        // Load-more stays off until a response shows there are more pages than the current one.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setEnableOverScrollBounce(false)
        binding.refreshLayout.setEnableOverScrollDrag(true)
    }

    private fun finishRefreshAndLoad() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // Once pageNum reaches totalPage, for example page 3 of 3, load-more is disabled and the
        // no-more-data footer is shown.
        if (pageNum >= totalPage) {
            binding.refreshLayout.setEnableLoadMore(false)
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
            binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        }
        adapter?.emptyLayout
    }

    private fun loadOrders() {
        // When no login is present, an empty id and token are sent.
        viewModel?.fetchOrders(
            UserUtils.getLoginInfo()?.id ?: "",
            UserUtils.getLoginInfo()?.tokens?.access_token ?: "", pageNum, pageSize
        )
    }

    private fun itemClickListener(position: Int) {
    }

    private fun itemCopyClickListener(position: Int) {
        ToastUtils2.showToast(requireContext(), if (copyText(requireContext(), orderList[position].orderNo)) {
            "复制成功"
        } else {
            "复制失败"
        })
    }

    // 上拉加载更多
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false
        // The page is advanced before the request, and the error observer undoes this.
        pageNum++
        loadOrders()
    }

    // 下拉刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        // A refresh always restarts from page 1.
        pageNum = 1
        loadOrders()
    }

}
