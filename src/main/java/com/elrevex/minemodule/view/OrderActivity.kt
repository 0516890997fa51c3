/*
 * Shows a paged list of film orders with a copy button that puts an order's buy_order value on the
 * clipboard. initData builds the recycler view, refresh listeners and empty view, requests page
 * one, then observes orderListLiveData. Refresh resets pageNum to 1 and load-more increments it
 * before loadOrders. The observer then checks pageNum == 1 to choose between clearing and
 * appending. orderAdapter is created lazily around orderList, so both share one list.
 */
package com.elrevex.minemodule.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.minemodule.R
import com.elrevex.minemodule.entity.FilmOrderEntity
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.copyToClipboard
import com.valmelio.resourcelib.base.BaseApplication
import com.elrevex.minemodule.adapter.OrderAdapter
import com.elrevex.minemodule.databinding.MineActivityOrderBinding
import com.elrevex.minemodule.viewmodel.OrderViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.valmelio.commonlibrary.utils.ToastUtils

class OrderActivity : BaseActivity<MineActivityOrderBinding>() {

    private var pageNum  = 1
    private var orderList: MutableList<FilmOrderEntity> = mutableListOf()
    /**
     * Created on first access, which happens in initRecyclerView, and bound to the same orderList
     * the observer fills.
     */
    private val orderAdapter: OrderAdapter by lazy {
        createAdapter()
    }
    private val viewModel by lazy { ViewModelProvider(this)[OrderViewModel::class.java] }

    private fun createAdapter(): OrderAdapter {
        val orderAdapter = OrderAdapter(orderList)
        // Registering this child id is what routes taps on the copy view to the item-child click
        // listener.
        orderAdapter.addChildClickViewIds(R.id.tv_order_copy)
        orderAdapter.setOnItemChildClickListener { adapter, view, position ->
            onCopyClick(adapter, view, position)
        }
        return orderAdapter
    }

    private fun onCopyClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the adapter being built from orderList, whose items are
        // FilmOrderEntity.
        val item = adapter.getItem(position) as FilmOrderEntity
        when (view.id) {
            R.id.tv_order_copy -> {
                // A null buy_order copies an empty string; the returned boolean picks the success
                // or failure toast.
                val isSuccess = copyToClipboard(BaseApplication.getInstance().applicationContext, item.buy_order ?: "")
                val message = if (isSuccess) "复制成功" else "复制失败"
                ToastUtils.showToast(BaseApplication.getInstance().applicationContext, message)
            }
        }
    }

    fun getToolbarId(): Int {
        return -1
    }

    override fun setupViews(): Boolean {
        return true
    }

    override fun createBinding(): MineActivityOrderBinding {
        return MineActivityOrderBinding.inflate(layoutInflater)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        loadOrders()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, so the observer sees pageNum above 1 and
        // appends instead of clearing.
        pageNum++
        loadOrders()
    }

    private fun onBackClick(it: View) {
        finish()
    }

    @SuppressLint("InflateParams")
    private fun initEmptyView() {

        LayoutInflater.from(BaseApplication.getInstance().applicationContext)
            .inflate(com.elrevex.resourcelib.R.layout.common_empty_layout, null)
            .also {
                orderAdapter.setEmptyView(it)
            }
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@OrderActivity)
            adapter = orderAdapter
        }
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.apply {
            setOnRefreshListener { onRefresh(it) }
            setOnLoadMoreListener { onLoadMore(it) }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        initRecyclerView()
        initRefreshLayout()
        initEmptyView()
        mBinding.backButton.setOnClickListener { onBackClick(it) }
        // The request is made before the observer is registered; LiveData still passes its latest
        // value to an observer that attaches while the activity is active.
        loadOrders()
        viewModel.orderListLiveData.observe(this, Observer{
            // Page 1 replaces the list and ends the refresh animation, while later pages append
            // and end load-more. Either way, the whole list is redrawn.
            if (pageNum == 1) {
                orderList.clear()
                mBinding.refreshLayout.finishRefresh()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            orderList.addAll(it)
            orderAdapter.notifyDataSetChanged()
        })
    }

    private fun loadOrders() {
        // The page number is passed to the view model as a string.
        viewModel.fetchOrders(pageNum.toString())
    }


}
