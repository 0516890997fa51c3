package com.elrevex.minemodule.view

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrevex.minemodule.R
import com.elrevex.resourcelib.base.BaseActivity
import com.elrevex.resourcelib.room.JPushMessage
import com.elrevex.resourcelib.utils.Constants
import com.elrevex.resourcelib.utils.UserUtils
import com.elrevex.resourcelib.utils.message.dispatchPushMessage

import ii.FilterAdapter
import ii.MessageAdapter

import ji.ActivityMessageNoticeBinding

import nj.NoticeViewModel

import nm.f_2

import pm.e_2
import pm.g_2

import rn.ToastUtils

import vw.WechatShareInfo
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class MessageNoticeActivity : BaseActivity<ActivityMessageNoticeBinding>(), g_2,
    e_2 {

    private var filterAdapter: FilterAdapter? = null
    private var messageAdapter: MessageAdapter? = null
    private var viewModel: NoticeViewModel? = null
    private var totalPage = 0
    private var deletePosition = 0
    private var deleteMessage: JPushMessage? = null
    private var clickPosition = 0
    /**
     * Each entry is (icon, label, unread count). Counts start at 0 and are replaced by the
     * unread-count observer.
     */
    private val filterItems = arrayListOf(
        Triple(com.elrevex.resourcelib.R.mipmap.ico_msg_notice_blue, "通知", 0),
        Triple(com.elrevex.resourcelib.R.mipmap.ico_msg_entrust, "交易", 0),
        Triple(com.elrevex.resourcelib.R.mipmap.ico_msg_broadcast, "广播", 0),
        Triple(com.elrevex.resourcelib.R.mipmap.ico_msg_dynamic_zan, "赞", 0),
        Triple(com.elrevex.resourcelib.R.mipmap.ico_msg_dynamic_comment, "评论", 0)
    )
    private val messageDataList = arrayListOf<JPushMessage>()
    private var pageNum = 1
    private var pageSize = 20
    private var isRefresh = true

    override fun getTitleBarId(): Int {
        return -1
    }

    override fun createBinding(): ActivityMessageNoticeBinding {
        return ActivityMessageNoticeBinding.inflate(layoutInflater)
    }

    override fun initView(): Boolean {
        setViewPaddingNavigation(mBinding.messageRecyclerView, this)
        initRefreshLayout()
        viewModel = ViewModelProvider(this).get(NoticeViewModel::class.java)
        mBinding.backButton.setOnClickListener {
            finish()
        }
        filterAdapter = FilterAdapter(
            R.layout.mine_item_message_filter_layout,
            filterItems,
            ::filterItemClickListener
        )
        mBinding.filterRecyclerView.layoutManager = GridLayoutManager(applicationContext, 5)
        mBinding.filterRecyclerView.adapter = filterAdapter
        messageAdapter = MessageAdapter(messageDataList)
        mBinding.messageRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        messageAdapter?.addChildClickViewIds(
            R.id.item_content_layout,
            R.id.item_delete,
            R.id.item_dynamic_layout,
            R.id.item_head_img
        )
        messageAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        messageAdapter?.setEmptyView(
            View.inflate(
                applicationContext,
                com.elrevex.resourcelib.R.layout.common_empty_layout,
                null
            )
        )
        mBinding.messageRecyclerView.adapter = messageAdapter
        return true
    }

    override fun initData() {
        viewModel?.unReadCountLiveData()?.observe(this, Observer {
            // Filter index to message type: 0 gets type2, 1 type3, 3 type6 and 4 type7, matching
            // loadMessages. Index 2 (type 1) is not touched here, so its count stays 0.
            val item0 = filterItems[0]
            val count2 = it.type2?.count ?: 0
            filterItems[0] = Triple(item0.first, item0.second, count2)
            val item1 = filterItems[1]
            val count3 = it.type3?.count ?: 0
            filterItems[1] = Triple(item1.first, item1.second, count3)
            val item3 = filterItems[3]
            val count6 = it.type6?.count ?: 0
            filterItems[3] = Triple(item3.first, item3.second, count6)
            val item4 = filterItems[4]
            val count7 = it.type7?.count ?: 0
            filterItems[4] = Triple(item4.first, item4.second, count7)
            filterAdapter?.notifyDataSetChanged()
        })
        viewModel?.noticeMessagesLiveData()?.observe(this, Observer {
            // When isRefresh is true, a loaded page replaces the list. Otherwise it is appended as
            // the next page.
            if (isRefresh) {
                messageDataList.clear()
            }
            messageDataList.addAll(it.list)
            totalPage = it.totalPage
            messageAdapter?.notifyDataSetChanged()
            updateLoadState()
            // Unread counts are fetched again after each loaded page.
            fetchUnreadCount()
        })
        // Unlike paged results, this always replaces the whole list, whatever isRefresh is.
        viewModel?.messageListLiveData()?.observe(this, Observer {
            messageDataList.clear()
            messageDataList.addAll(it)
            messageAdapter?.notifyDataSetChanged()
            updateLoadState()
        })
        viewModel?.deleteSuccessLiveData()?.observe(this, Observer {
            ToastUtils.show(this.applicationContext, "删除成功")
            // The deleted message is looked up again, since the list may have changed since the tap.
            deletePosition = messageDataList.indexOf(deleteMessage)
            if (deletePosition >= 0) {
                messageDataList.removeAt(deletePosition)
                messageAdapter?.notifyItemRemoved(deletePosition)
            }
            fetchUnreadCount()
        })
        viewModel?.toastLiveData()?.observe(this, Observer {
            ToastUtils.show(this.applicationContext, it)
        })
        viewModel?.loadFailedLiveData()?.observe(this, Observer {
            // A failed next-page load undoes the pageNum++ from E, so the next attempt asks for
            // the same page again.
            if (!isRefresh) {
                pageNum--
            }
            updateLoadState()
        })
        viewModel?.readSuccessLiveData()?.observe(this, Observer {
            // The value 2 matches the read state sent by markAsRead.
            messageDataList[clickPosition].is_read = 2
            messageAdapter?.notifyItemChanged(clickPosition)
            fetchUnreadCount()
        })
        fetchUnreadCount()
        // The first load uses filter 0, message type 2.
        filterItemClickListener(0)
    }

    private fun fetchUnreadCount() {
        // With no login info, no request is made.
        val userInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.fetchUnreadCount(userInfo.id, userInfo.tokens.access_token)
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.J(true)
        mBinding.refreshLayout.G(false)
        mBinding.refreshLayout.N(this)
        mBinding.refreshLayout.M(this)
    }

    private fun updateLoadState() {
        mBinding.refreshLayout.r()
        mBinding.refreshLayout.m()
        // Also true while totalPage is still 0, before any page has arrived or when there are no
        // messages, since pageNum starts at 1.
        if (pageNum >= totalPage) {
            mBinding.refreshLayout.G(false)
            mBinding.refreshLayout.q()
        } else {
            mBinding.refreshLayout.L(false)
            mBinding.refreshLayout.G(true)
        }
    }

    private fun filterItemClickListener(position: Int) {
        filterAdapter?.selectPosition(position)
        // Switching filters clears the current rows and starts again from page 1.
        messageDataList.clear()
        messageAdapter?.notifyDataSetChanged()
        pageNum = 1
        isRefresh = true
        loadMessages(position)
    }

    override fun k(refreshLayout: f_2) {
        isRefresh = true
        pageNum = 1
        // If the filter adapter is null, position 0 is used.
        loadMessages(filterAdapter?.selectedPosition() ?: 0)
    }

    override fun E(refreshLayout: f_2) {
        isRefresh = false
        pageNum++
        loadMessages(filterAdapter?.selectedPosition() ?: 0)
    }

    private fun loadMessages(position: Int) {
        val userInfo = UserUtils.getLoginInfo() ?: return
        // 筛选位置对应的消息类型
        val type: Int = when (position) {
            0 -> {
                2
            }
            1 -> {
                3
            }
            2 -> {
                1
            }
            3 -> {
                6
            }
            4 -> {
                7
            }
            else -> 2
        }
        viewModel?.loadMessages(
            userInfo.id,
            userInfo.tokens.access_token,
            type,
            pageSize,
            pageNum
        )
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.item_head_img -> {
                // If extras has no oprUserId, the avatar click does nothing.
                val queryUserId =
                    WechatShareInfo(messageDataList[position].extras).getStringValue("oprUserId")
                        ?: return
                val bundle = Bundle()
                bundle.putString("queryUserID", queryUserId)
                navigateTo(
                    "/ArtistModule/ArtistInfoPageActivity",
                    bundle
                )
            }
            R.id.item_content_layout, R.id.item_dynamic_layout -> {
                openMessage(position)
            }
            R.id.item_delete -> {
                deleteMessage(position)
            }
        }
    }

    private fun deleteMessage(position: Int) {
        val userInfo = UserUtils.getLoginInfo() ?: return
        viewModel?.deleteMessage(
            userInfo.id,
            userInfo.tokens.access_token,
            messageDataList[position].id,
            messageDataList[position].type
        )
        // deleteSuccessLiveData looks this message up again to remove its row and notify the
        // adapter.
        deletePosition = position
        deleteMessage = messageDataList[position]
    }

    /**
     * targetType 为 5~8 时打开 H5 页面，其他消息标记已读后交由消息处理
     */
    private fun openMessage(position: Int) {
        // If reading extras throws, the exception is logged and the click still falls through to
        // markAsRead and dispatch.
        try {
            val info = WechatShareInfo(messageDataList[position].extras)
            // With no targetType, "1" is used, so the message is marked read and dispatched
            // instead of opening the web page.
            val targetType = info.getStringValue("targetType") ?: "1"
            if ("5" == targetType || "6" == targetType || "7" == targetType || "8" == targetType) {
                val amberId = info.getStringValue("amberId")
                val categoryType = info.getStringValue("categoryType") ?: "1"
                val bundle = Bundle()
                if ("1" == categoryType) {
                    bundle.putString("webUrl", String.format(Constants.amberDetailUrl, amberId))
                } else {
                    bundle.putString("webUrl", String.format(Constants.amberDetailUrl, amberId))
                }
                navigateTo("/app/WebActivity", bundle)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        markAsRead(position)
        dispatchPushMessage(
            messageDataList[position].type,
            messageDataList[position].extras ?: "",
            this
        )
    }

    private fun markAsRead(position: Int) {
        val userInfo = UserUtils.getLoginInfo() ?: return
        // readSuccessLiveData uses this index to mark the row as read.
        clickPosition = position
        viewModel?.markAsRead(
            userInfo.id,
            userInfo.tokens.access_token,
            messageDataList[position].id,
            2,
            (filterAdapter?.selectedPosition() ?: 0) == 0
        )
    }
}
