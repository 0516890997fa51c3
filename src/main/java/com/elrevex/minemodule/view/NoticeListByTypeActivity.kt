/*
 * Shows a paged list of push messages for one filter passed in through the intent, and lets the
 * user open, mark as read and delete them. setupViews builds the adapter around messageDataList
 * and wires the refresh layout. initData subscribes to the view model's LiveData streams and then
 * requests the first page. Refresh and load-more set isRefresh and pageNum before calling
 * requestMessageList. The list observer reads isRefresh to replace or append the rows, and
 * finishLoading compares pageNum with totalPage to switch load-more on or off. Deletes and read
 * marks store the tapped position in deletePos or clickPos, and the matching observer uses it once
 * the view model reports success.
 */
package com.elrevex.minemodule.view

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.minemodule.R
import com.valmelio.businessmudule.entity.NoticeMessageInfo
import com.elrevex.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.entity.JPushMessage
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.message.dispatchPushMessage
import com.elrevex.minemodule.adapter.MessageByTypeAdapter
import com.elrevex.minemodule.databinding.MineActivityNoticeListBinding
import com.elrevex.oldprojectmodule.view.notice.MessageNoticeViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.commonlibrary.utils.ToastUtils

class NoticeListByTypeActivity : BaseActivity<MineActivityNoticeListBinding>(), OnRefreshListener,
    OnLoadMoreListener {
    // Filter passed in through the "messageFilterType" extra
    var filterType: Int = 0
    var adapter: MessageByTypeAdapter? = null
    var viewModel: MessageNoticeViewModel? = null
    var totalPage :Int = 0
    /**
     * Position of the latest delete tap; the delMsgObs observer removes this row, so it holds only
     * the most recent request's position.
     */
    var deletePos = 0
    var clickPos = 0
    /**
     * The adapter holds this same list object, so every change below is made in place and followed
     * by an adapter notify call.
     */
    var messageDataList = ArrayList<JPushMessage>()
    /**
     * One-based page index sent with each request; totalPage is compared against it to decide
     * whether more pages exist.
     */
    var pageNum = 1
    var pageSize = 20
    /**
     * True when the next list response should replace the rows, false when it should be appended.
     */
    var isRefresh = true
    override fun createBinding(): MineActivityNoticeListBinding {
        return MineActivityNoticeListBinding.inflate(layoutInflater)
    }

    override fun setupViews(): Boolean {
        // A missing extra gives 0, which also enables the broadcast list observer and the last
        // readMessage argument.
        filterType = intent?.extras?.getInt("messageFilterType", 0) ?: 0
        val titleName = intent?.extras?.getString("titleName","") ?: ""
        mBinding.titleText.text = "${titleName}消息"
        mBinding.backButton.setOnClickListener { onBackClick(it) }
        // Both callbacks receive the adapter position of the tapped row, which indexes
        // messageDataList directly.
        adapter = MessageByTypeAdapter(R.layout.mine_item_message_by_type, messageDataList, {
            msgItemClickListener(it)
        }, {
            msgItemDelClickListener(it)
        })
        adapter?.setFilterType(filterType)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.recyclerView.adapter = adapter
        val emptyView = View.inflate(applicationContext, com.elrevex.resourcelib.R.layout.common_empty_layout, null)
        adapter?.setEmptyView(emptyView)
        initRefreshLayout()
        return true
    }

    override fun initData() {
        viewModel = ViewModelProvider(this)[MessageNoticeViewModel::class.java]
        // Example: with 20 rows on screen, a load-more reply of 20 items makes the list 40 and
        // inserts the range starting at 40 − 20 = 20, with count 20.
        viewModel?.messageListObg()?.observe(this , Observer<NoticeMessageInfo>{
            if (isRefresh) {
                messageDataList.clear()
            }
            messageDataList.addAll(it.data)
            totalPage = it.totalPage
            if (isRefresh) {
                adapter?.notifyDataSetChanged()
            } else {
                if (it.data.size > 0) {
                    // The start index is computed after addAll, so it is the old size; an empty
                    // page sends no notification.
                    adapter?.notifyItemRangeInserted(messageDataList.size-  it.data.size, it.data.size)
                }

            }
            finishLoading()
        })
        viewModel?.broadcastMessageListObs()?.observe(this, Observer<List<JPushMessage>> {
            // The broadcast list is shown only for filter 0 and replaces the whole list rather
            // than paging it.
            if (filterType != 0) {
                return@Observer
            }
            messageDataList.clear()
            messageDataList.addAll(it)
            adapter?.notifyDataSetChanged()
            finishLoading()
        })
        viewModel?.delMsgObs()?.observe(this, Observer<Long>{
            ToastUtils.showToast(applicationContext,"删除成功")
            messageDataList.removeAt(deletePos)
            adapter?.notifyItemRemoved(deletePos)
        })
        viewModel?.errorMsg()?.observe(this, Observer {
            ToastUtils.showToast(applicationContext, it)
        })
        viewModel?.loadListErrorMsg()?.observe(this, Observer{
            // A failed load-more steps pageNum back, so the next load-more asks for the same page
            // again; a failed refresh keeps page 1.
            if (isRefresh == false) {
                --pageNum
            }
            finishLoading()
        })
        viewModel?.readStatusObs()?.observe(this, Observer<Long> {
            // Sets the same read value 2 that markMessageRead sends, so the row updates without
            // reloading.
            messageDataList[clickPos].is_read = 2
            adapter?.notifyItemChanged(clickPos)
        })
        requestMessageList()
    }

    private fun onBackClick(it: View) {
        finish()
    }
    private fun msgItemClickListener(pos : Int) {
        markMessageRead(pos)
        // The row is marked read and then opened; null extras are passed as an empty string.
        dispatchPushMessage(messageDataList[pos].type,messageDataList[pos].extras ?: "" , this)
    }

    private fun msgItemDelClickListener(pos : Int) {
        val loginInfo = UserUtils.getLoginInfo()
        if (loginInfo == null) {
            return
        }
        // Nothing is sent when no user is logged in, and deletePos is then left unchanged.
        viewModel?.delMsgById(loginInfo.id, loginInfo.tokens.access_token, messageDataList[pos].id, messageDataList[pos].type)
        deletePos = pos
    }
    private fun markMessageRead( pos : Int) {
        val loginInfo = UserUtils.getLoginInfo()
        if (loginInfo == null) {
            return
        }
        clickPos = pos
        // The last argument is true only for filter 0, the filter whose list also comes from the
        // broadcast stream.
        viewModel?.readMessage(loginInfo.id, loginInfo.tokens.access_token, messageDataList[pos].id, 2 , filterType == 0)
    }

    /**
     * 请求第几页的数据
     */
    private fun requestMessageList() {
        val loginInfo = UserUtils.getLoginInfo() ?: return
        // Maps the filter to the message type sent with the request
        val type = when(filterType){
            0 -> 1
            1 -> 5
            2 -> 4
            3 -> 3
            else -> 2
        }
        viewModel?.getMessageList(loginInfo.id, loginInfo.tokens.access_token, type, pageSize, pageNum)
    }

    private fun finishLoading() {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        // Example: totalPage 3 and pageNum 3 disables load-more and shows the no-more-data state,
        // while pageNum 2 re-enables it. A totalPage of 0 also disables it.
        if (pageNum >= totalPage) {
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.refreshLayout.setNoMoreData(false)
            mBinding.refreshLayout.setEnableLoadMore(true)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        // The page is advanced before the request so the request asks for the next page; the error
        // observer undoes this on failure.
        ++pageNum
        requestMessageList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        pageNum = 1
        requestMessageList()
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.setEnableRefresh(true)
        // Load-more stays off until the first response reaches finishLoading and totalPage shows
        // there is a further page.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
    }

}
