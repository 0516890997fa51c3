/*
 * Shows paged push-message notifications with pull-to-refresh and load-more, and lets the user
 * open or delete each one. initView builds the adapter over dataList and sets up the refresh
 * layout, and initData then attaches view-model observers before requesting the first page and
 * marking all messages read. Each request sets pageIndex and isRefresh first. The list observer
 * reads isRefresh to choose between replacing and appending rows, and finishRefreshAndLoadMore
 * compares pageIndex with the server's total page count to decide whether load-more stays enabled.
 * Deletion stores the row index in delIndex, and that row is removed only when the delete observer
 * fires.
 */
package com.elrevex.accountinfomodule.view.notification

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.Toaster
import com.elrevex.accountinfomodule.R
import com.elrevex.accountinfomodule.databinding.AccountActivityMessageNotificationListBinding
import com.elrevex.accountinfomodule.viewmodel.notification.MessageNotificationViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.utils.message.jumpPageByNoticeType
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.entity.JPushMessage

class MessageNotificationListActivity : BaseActivity<AccountActivityMessageNotificationListBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    private var viewModel: MessageNotificationViewModel? = null
    private var adapter: MessageNotificationAdapter? = null
    private var dataList: ArrayList<JPushMessage> = ArrayList()
    /**
     * This is the 1-based page of the latest request. It is advanced before a load-more, reset to
     * 1 on refresh, and rolled back when that request fails.
     */
    private var pageIndex = 1
    // Page reached before the current refresh, restored when that refresh fails.
    private var pageIndexBeforeRefresh = 0
    private var pageSize = 20
    /**
     * The list and error observers read this to tell whether the pending response belongs to a
     * refresh, which replaces rows, or to a load-more, which appends them.
     */
    private var isRefresh = true
    private var totalPageCount = 0
    /**
     * This is the row that the delete-success observer removes. Only one index is kept, so it
     * always refers to the most recent delete tap.
     */
    private var delIndex = 0

    override fun viewBinding(): AccountActivityMessageNotificationListBinding {
        return AccountActivityMessageNotificationListBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.btnBack.setOnClickListener {
            this.finish()
        }
        adapter =
            MessageNotificationAdapter(R.layout.account_item_view_for_message_notification, dataList)
        mBinding.contentRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.contentRecyclerView.adapter = adapter
        adapter?.registerOnItemDeleteClickListener(this::msgItemDelClickListener)
        adapter?.registerOnItemClickListener(this::onItemMsgClickListener)
        adapter?.setEmptyView(com.valmelio.resourcelib.R.layout.common_empty_layout)
        initRefreshLayout()

        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[MessageNotificationViewModel::class.java]
        viewModel?.errorMsg()?.observe(this) {
            hideLoadingView()
            Toaster.show(it)
        }

        // A failed request undoes the page change. For example, a refresh from page 3 restores 3,
        // and a failed load-more of page 4 drops back to 3.
        viewModel?.loadListErrorMsg()?.observe(this) {
            if (isRefresh) {
                pageIndex = pageIndexBeforeRefresh
            } else if (pageIndex > 0) {
                pageIndex--
            }
            hideLoadingView()
            Toaster.show(it)
            finishRefreshAndLoadMore()
        }

        viewModel?.messageListObg()?.observe(this) {
            // Header views take adapter positions ahead of dataList, so inserted positions are
            // shifted by their count.
            val baseAdapterHeaderLayoutSize = adapter?.headerLayoutCount ?: 0
            //初始化总的页数
            totalPageCount = it.getTotalPage()
            if ((it.getData()?.size ?: 0) > 0) {
                if (isRefresh) {
                    dataList.clear()
                    dataList.addAll(it.getData())
                    adapter?.notifyDataSetChanged()
                } else {
                    // For example, 20 rows plus a page of 20 with no header inserts at position 40
                    // - 20 + 0 = 20, with a count of 20.
                    dataList.addAll(it.getData())
                    adapter?.notifyItemRangeInserted(
                        dataList.size - it.getData().size + baseAdapterHeaderLayoutSize,
                        it.getData().size
                    )
                }
            } else {
                //刷新时没有数据
                if (isRefresh) {
                    // An empty refresh clears the list so the empty view shows. An empty load-more
                    // leaves the existing rows untouched.
                    dataList.clear()
                    adapter?.notifyDataSetChanged()
                }
            }
            hideLoadingView()
            finishRefreshAndLoadMore()
        }

        viewModel?.delMsgObs()?.observe(this) {
            ToastUtils.showToast(applicationContext, "删除成功")
            dataList.removeAt(delIndex)
            adapter?.notifyItemRemoved(delIndex)
            hideLoadingView()
        }

        viewModel?.readAllMsgObs()?.observe(this) {
            viewModel?.readAllMsgObs()
        }

        requestDataList()
        viewModel?.readAllMsg()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        pageIndexBeforeRefresh = pageIndex
        pageIndex = 1
        requestDataList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        pageIndex += 1
        requestDataList()
    }

    private fun onItemMsgClickListener(pos: Int) {
        jumpPageByNoticeType(
            dataList[pos].type, dataList[pos].extras?.toString() ?: "", this
        )
    }

    /**
     * The message id is read from dataList at tap time, and the row itself is removed only after
     * the delete observer confirms.
     */
    private fun msgItemDelClickListener(pos: Int) {
        showLoadingView()
        viewModel?.delMsgById(dataList[pos].id)
        delIndex = pos
    }

    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)
        // Load-more stays off until finishRefreshAndLoadMore finds more pages than the one loaded.
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
        //加载更多过程中是否禁止内容操作
        mBinding.mSmartRefreshLayout.setDisableContentWhenLoading(true)
        //是否在刷新完成后滚动列表显示新的内容
        mBinding.mSmartRefreshLayout.setEnableScrollContentWhenRefreshed(false)
        //刷新过程中是否禁止内容操作
        mBinding.mSmartRefreshLayout.setDisableContentWhenRefresh(true)
    }

    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()
        // For example, with a total of 3 pages, reaching pageIndex 3 turns load-more off and shows
        // the no-more-data state. At pageIndex 2 it stays enabled.
        if (pageIndex >= totalPageCount) {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.mSmartRefreshLayout.setNoMoreData(false)
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        }
    }

    private fun requestDataList() {
        showLoadingView()
        viewModel?.getMessageList(pageIndex, pageSize)
    }
}
