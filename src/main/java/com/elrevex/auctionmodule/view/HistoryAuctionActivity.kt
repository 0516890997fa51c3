/*
 * Shows the logged-in user's auction history as a paged list with pull-to-refresh and load-more. A
 * refresh resets currentPage to 1 and a load-more increments it. Both then call loadData, and the
 * view model answers through an error LiveData or a data LiveData, both observed in initData. The
 * refreshing flag, set by whichever gesture started the request, tells those observers whether to
 * replace or append to contents and whether to roll back the page. finishLoading then stops the
 * indicators and turns load-more on or off from currentPage and totalPages.
 */
package com.elrevex.auctionmodule.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.auctionmodule.R
import com.elrevex.auctionmodule.entity.Content
import com.elrevex.auctionmodule.entity.HistoryAuctionInfo
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.utils.UserUtils
import kotlin.jvm.internal.FunctionAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.elrevex.auctionmodule.adapter.HistoryAuctionAdapter
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.elrevex.auctionmodule.databinding.ActivityHistoryAuctionBinding
import com.valmelio.commonlibrary.utils.ToastUtils
import com.elrevex.auctionmodule.viewmodel.HistoryAuctionViewModel
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class HistoryAuctionActivity : BaseActivity<ActivityHistoryAuctionBinding>(), OnLoadMoreListener, OnRefreshListener {

    fun getTitleBarId() = -1

    override fun createBinding() = ActivityHistoryAuctionBinding.inflate(layoutInflater)


    private var viewModel: HistoryAuctionViewModel? = null
    private var adapter: HistoryAuctionAdapter? = null
    /**
     * The same list object is handed to the adapter, so each change to it below is followed by a
     * notify call on the adapter.
     */
    private var contents = ArrayList<Content>()
    private var currentPage = 1
    private var pageSize = 20
    private var totalPages = 1
    /**
     * True for the first load and for refreshes, false during load-more; both observers read it.
     */
    private var refreshing = true

    override fun initData() {
        viewModel = ViewModelProvider(this).get(HistoryAuctionViewModel::class.java)
        adapter = HistoryAuctionAdapter(R.layout.auction_item_history_layout, contents, ::itemClickListener)

        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.mRecyclerView.adapter = adapter
        adapter?.setEmptyView(com.elrevex.resourcelib.R.layout.common_empty_layout)

        //网络回调
        viewModel?.getErrorLiveData()?.observe(this, HistoryAuctionObserver<String> {

            // A failed load-more undoes its increment so the next attempt asks for the same page
            // again, e.g. page 3 failing returns currentPage to 2 and the next load-more requests
            // 3 once more.
            if (!refreshing) {
                currentPage--
            }

            ToastUtils.showToast(applicationContext, it)
            finishLoading()
        })

        //更新数据
        viewModel?.getHistoryLiveData()?.observe(this, HistoryAuctionObserver<HistoryAuctionInfo> {

            if (refreshing) {
                contents.clear()
            }

            contents.addAll(it.content)
            totalPages = it.totalPages

            if (refreshing) {
                adapter?.notifyDataSetChanged()
                if ((adapter?.itemCount ?: 0) > 0) {
                    mBinding.mRecyclerView.smoothScrollToPosition(0)
                }
            } else {
                // Appended rows start where the old list ended: with 20 rows already shown and 20
                // new ones, contents.size is 40, so rows 20 to 39 are reported as inserted.
                adapter?.notifyItemRangeInserted(contents.size - it.content.size, it.content.size)
            }

            finishLoading()
        })



        loadData()
    }

    private fun finishLoading() {
        mBinding.mRefreshLayout.finishRefresh()
        mBinding.mRefreshLayout.finishLoadMore()

        // Once the last page is reached load-more is turned off, e.g. totalPages 3 with
        // currentPage 3; any earlier page keeps it enabled.
        if (currentPage >= totalPages) {
            mBinding.mRefreshLayout.setEnableLoadMore(false)
            mBinding.mRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mRefreshLayout.setEnableLoadMore(true)
        }
    }

    private fun initRefreshLayout() {
        mBinding.mRefreshLayout.setEnableRefresh(true)
        // Load-more stays off until the first response reaches finishLoading, which enables it
        // when more pages exist.
        mBinding.mRefreshLayout.setEnableLoadMore(false)
        mBinding.mRefreshLayout.setOnRefreshListener(this)
        mBinding.mRefreshLayout.setOnLoadMoreListener(this)
    }

    override fun setupViews(): Boolean {

        mBinding.mBackView.setOnClickListener(::onBackClick)

        setViewPaddingNavigation(mBinding.mRecyclerView, this)
        initRefreshLayout()

        return true
    }

    private fun itemClickListener(position: Int) {

        val bundle = Bundle()
        bundle.putString("webUrl", contents[position].copyrightUrl ?: "")
        openNewActivity("/app/WebActivity", bundle)
    }

    private fun loadData() {
        // Without stored login info no request is made.
        val userInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.loadHistory(userInfo.id, userInfo.tokens.access_token, currentPage, pageSize)
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        currentPage = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false

        currentPage++
        loadData()
    }

    /**
     * Wraps a lambda as a LiveData Observer; equals and hashCode go through the wrapped function,
     * so two wrappers of the same function compare equal.
     */
    class HistoryAuctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun onChanged(value: T) = function(value)

        override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

        override fun hashCode(): Int = getFunctionDelegate().hashCode()

        override fun getFunctionDelegate(): Function<*> = function
    }
}
