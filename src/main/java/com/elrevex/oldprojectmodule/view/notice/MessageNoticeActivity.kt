/*
 * Shows the signed-in user's message notices as four filter tabs above a paged, pull-to-refresh
 * message list. The activity calls the view model with the login id and access token, and it
 * reacts through LiveData observers registered in initData. Those observers update the shared
 * lists and adapters. The page fields and isRefresh must be set before each request, because the
 * list observer and the error observer read them when the reply arrives. The unread counts are
 * fetched again after every list load, delete and read change.
 */
package com.elrevex.oldprojectmodule.view.notice

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.oldprojectmodule.R
import com.elrevex.oldprojectmodule.databinding.MineActivityMessageNoticeBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.message.jumpPageByNoticeType
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.entity.JPushMessage
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation
import org.json.JSONObject

class MessageNoticeActivity :
    BaseActivity<MineActivityMessageNoticeBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    private var viewModel: MessageNoticeViewModel? = null
    private var filterAdapter: MessageNoticeFilterAdapter? = null
    private var messageAdapter: MessageNoticeAdapter? = null
    /**
     * Each entry is icon resource, label and unread count. The tab position is the index, and
     * requestMessageList maps it to a server message type.
     */
    private var filterDataList = ArrayList<Triple<Int, String, Int>>(0)
    private var messageDataList = ArrayList<JPushMessage>(0)
    /**
     * One-based page number. Refresh and tab changes reset it to 1, load-more raises it, and a
     * failed load-more lowers it back.
     */
    private var pageIndex: Int = 1
    private var pageSize: Int = 20
    private var totalPageCount: Int = 0
    /**
     * True when the next list reply should replace the current items, false when it should be
     * appended.
     */
    private var isRefresh = true
    private var delIndex = 0
    private var delMsg: JPushMessage? = null
    /**
     * Position of the message whose read request is in flight. The read-status observer uses it to
     * mark that row.
     */
    private var readIndex = 0

    override fun viewBinding(): MineActivityMessageNoticeBinding {
        return MineActivityMessageNoticeBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.messageRecyclerView.setViewPaddingNavigation(this)
        initRefreshLayout()
        viewModel = ViewModelProvider(this).get(MessageNoticeViewModel::class.java)
        mBinding.titleBackBtn.setOnClickListener { finish() }
        filterDataList.add(Triple(com.valmelio.resourcelib.R.mipmap.ico_msg_notice_blue, "通知", 0))
        filterDataList.add(Triple(com.valmelio.resourcelib.R.mipmap.ico_msg_broadcast, "广播", 0))
        filterDataList.add(Triple(com.valmelio.resourcelib.R.mipmap.ico_msg_dynamic_zan, "赞", 0))
        filterDataList.add(Triple(com.valmelio.resourcelib.R.mipmap.ico_msg_dynamic_comment, "评论", 0))
        filterAdapter = MessageNoticeFilterAdapter(
            R.layout.mine_item_message_filter_layout,
            filterDataList,
            this::filterItemClickListener
        )
        // Four columns, one for each filter tab.
        mBinding.filterRecyclerView.layoutManager = GridLayoutManager(applicationContext, 4)
        mBinding.filterRecyclerView.adapter = filterAdapter
        messageAdapter = MessageNoticeAdapter(messageDataList)
        mBinding.messageRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        // Only these child views route taps to onItemChildClickListener. A view id missing here is
        // never dispatched.
        messageAdapter?.addChildClickViewIds(
            R.id.item_content_layout,
            R.id.item_delete,
            R.id.item_dynamic_layout,
            R.id.item_head_img
        )
        messageAdapter?.setOnItemChildClickListener(this::onItemChildClickListener)
        messageAdapter?.setEmptyView(
            View.inflate(
                applicationContext,
                com.valmelio.resourcelib.R.layout.common_empty_layout,
                null
            )
        )
        mBinding.messageRecyclerView.adapter = messageAdapter
        return false
    }

    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)
        // Load-more stays off until finishRefreshAndLoadMore sees a total page count above the
        // current page.
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        mBinding.mSmartRefreshLayout.setOnLoadMoreListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The counts for tabs 0, 2 and 3 come from type2, type6 and type7, with null treated as 0.
        // Tab 1 keeps its initial count of 0 because this observer never writes it.
        viewModel?.unReadCountObs()?.observe(this) { info ->
            filterDataList[0] =
                Triple(filterDataList[0].first, filterDataList[0].second, info.type2?.count ?: 0)
            filterDataList[2] =
                Triple(filterDataList[2].first, filterDataList[2].second, info.type6?.count ?: 0)
            filterDataList[3] =
                Triple(filterDataList[3].first, filterDataList[3].second, info.type7?.count ?: 0)
            filterAdapter?.notifyDataSetChanged()
        }
        viewModel?.messageListObg()?.observe(this) { info ->
            if (isRefresh) {
                messageDataList.clear()
            }
            messageDataList.addAll(info.data)
            totalPageCount = info.totalPage
            messageAdapter?.notifyDataSetChanged()
            finishRefreshAndLoadMore()
            refreshTotalUnReadCount()
        }
        viewModel?.broadcastMessageListObs()?.observe(this) { list ->
            messageDataList.clear()
            messageDataList.addAll(list)
            messageAdapter?.notifyDataSetChanged()
            finishRefreshAndLoadMore()
        }
        viewModel?.delMsgObs()?.observe(this) {
            ToastUtils.showToast(applicationContext, "删除成功")
            // The deleted message is looked up again, since the list may have changed since the tap.
            delIndex = messageDataList.indexOf(delMsg)
            if (delIndex >= 0) {
                messageDataList.removeAt(delIndex)
                messageAdapter?.notifyItemRemoved(delIndex)
            }
            refreshTotalUnReadCount()
        }
        viewModel?.errorMsg()?.observe(this) {
            ToastUtils.showToast(applicationContext, it)
        }
        viewModel?.loadListErrorMsg()?.observe(this) {
            // On a failed load-more the page number is stepped back, so the next load-more asks
            // for the same page again. A failed refresh keeps page 1.
            if (!isRefresh) {
                pageIndex--
            }
            finishRefreshAndLoadMore()
        }
        viewModel?.readStatusObs()?.observe(this) {
            // The value 2 is the same read status that changeCurrentMsgReadStatus sends to the
            // server.
            messageDataList[readIndex].is_read = 2
            messageAdapter?.notifyItemChanged(readIndex)
            refreshTotalUnReadCount()
        }
        // Counts are requested first, and then tab 0 is selected, which loads its first page.
        refreshTotalUnReadCount()
        filterItemClickListener(0)
    }

    private fun refreshTotalUnReadCount() {
        // Does nothing when no login info exists, so the counts keep their last values.
        val loginInfo = getUserLoginInfo() ?: return
        viewModel?.getAllTypeUnReadCount(loginInfo.id, loginInfo.tokens.access_token)
    }

    private fun requestMessageList(position: Int) {
        val loginInfo = getUserLoginInfo() ?: return
        // Maps the filter tab position to the server-side message type
        var msgType = 2
        when (position) {
            0 -> msgType = 2
            1 -> msgType = 1
            2 -> msgType = 6
            3 -> msgType = 7
        }
        viewModel?.getMessageList(
            loginInfo.id,
            loginInfo.tokens.access_token,
            msgType,
            pageSize,
            pageIndex
        )
    }

    private fun filterItemClickListener(position: Int) {
        // The list is cleared and shown empty at once, before the new tab's first page arrives.
        filterAdapter?.selectedItem(position)
        messageDataList.clear()
        messageAdapter?.notifyDataSetChanged()
        pageIndex = 1
        isRefresh = true
        requestMessageList(position)
    }

    private fun msgItemClickListener(position: Int) {
        try {
            // Extras are parsed as JSON. If parsing throws, the catch lets control fall through to
            // the generic read-and-jump path below.
            val jsonObject = JSONObject(messageDataList[position].extras)
            val targetType = jsonObject.optString("targetType") ?: "1"
            // For target types 5 to 8, a web page is built from amberId and opened. The method
            // then returns without marking the message read. For example, categoryType "1" uses
            // the image-detail URL, and any other value uses the video-detail URL.
            if (targetType == "5" || targetType == "6" || targetType == "7" || targetType == "8") {
                val amberId = jsonObject.optString("amberId")
                val categoryType = jsonObject.optString("categoryType") ?: "1"
                val bundle = Bundle()
                if ("1" == categoryType) {
                    val webUrl = String.format(Constants.H5_PROGRAM_DYNAMIC_DETAIL_FOR_IMG, amberId)
                    bundle.putString("webUrl", webUrl)
                } else {
                    val webUrl = String.format(Constants.H5_PROGRAM_DYNAMIC_DETAIL_FOR_VIDEO, amberId)
                    bundle.putString("webUrl", webUrl)
                }
                openNewActivity("/OldProjectModule/WebActivity", bundle)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any other target type gets the read status sent to the server before the page jump.
        changeCurrentMsgReadStatus(position)
        jumpPageByNoticeType(messageDataList[position].type, messageDataList[position].extras?.toString() ?: "", this)
    }

    private fun msgItemDelClickListener(position: Int) {
        val loginInfo = getUserLoginInfo() ?: return
        viewModel?.delMsgById(
            loginInfo.id,
            loginInfo.tokens.access_token,
            messageDataList[position].id,
            messageDataList[position].type
        )
        // This is stored for the delete observer, which removes this message once the server
        // confirms.
        delIndex = position
        delMsg = messageDataList[position]
    }

    /**
     * Pull-to-refresh reloads page 1 of the tab that is currently selected.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        pageIndex = 1
        requestMessageList(filterAdapter?.oldSelectedIndex ?: 0)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefresh = false
        // Raised before the request. If the request fails, the error observer lowers it again.
        pageIndex++
        requestMessageList(filterAdapter?.oldSelectedIndex ?: 0)
    }

    private fun finishRefreshAndLoadMore() {
        mBinding.mSmartRefreshLayout.finishRefresh()
        mBinding.mSmartRefreshLayout.finishLoadMore()
        // For example, with totalPage 3 load-more turns off once page 3 has arrived. With a total
        // of 0 it stays off.
        if (pageIndex >= totalPageCount) {
            mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
            mBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            // Clears a no-more-data state left by an earlier tab, so load-more works again.
            mBinding.mSmartRefreshLayout.setNoMoreData(false)
            mBinding.mSmartRefreshLayout.setEnableLoadMore(true)
        }
    }

    private fun changeCurrentMsgReadStatus(position: Int) {
        val loginInfo = getUserLoginInfo() ?: return
        readIndex = position
        viewModel?.readMessage(
            loginInfo.id,
            loginInfo.tokens.access_token,
            messageDataList[position].id,
            2,
            (filterAdapter?.oldSelectedIndex ?: 0) == 0
        )
    }

    private fun onItemChildClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id){
            R.id.item_content_layout -> {
                msgItemClickListener(position)
            }
            R.id.item_delete -> msgItemDelClickListener(position)
            R.id.item_dynamic_layout -> msgItemClickListener(position)
            R.id.item_head_img -> {
                // Needs oprUserId in the extras. If the JSON is malformed or the field is empty,
                // the tap does nothing.
                val idStr = try {
                    JSONObject(messageDataList[position].extras).optString("oprUserId")
                } catch (e: Exception) {
                    return
                }
                if (idStr.isEmpty()) return
                val bundle = Bundle()
                // The user id is formatted into the personal home page URL and opened in the
                // shared web activity.
                val webUrl = String.format(Constants.H5_PERSONAL_HOME_PAGE, idStr)
                bundle.putString("webUrl", webUrl)
                openNewActivity("/OldProjectModule/WebActivity", bundle)
            }
        }
    }

}
