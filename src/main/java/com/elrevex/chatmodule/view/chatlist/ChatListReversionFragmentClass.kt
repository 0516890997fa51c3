/*
 * Builds the revised message tab from several lists owned by one fragment. The special
 * conversations (subscription, channel, fan group) sit in a header above the private chat list,
 * and three paged creator lists fill a top page revealed by pulling the chat list down. initView
 * ties each adapter to its backing ArrayList and to handler objects that call back into the public
 * listener methods here. initData subscribes to every ChatListReversionViewModel LiveData, then
 * logs in to IM or attaches listeners, and asks for page 1 of each creator list. Chat data is
 * reloaded through refreshChatList on IM events, pull-to-refresh, resume and login. The total
 * unread count is broadcast over EventBus.
 */
package com.elrevex.chatmodule.view.chatlist

import android.animation.AnimatorSet
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatFragmentChatListBinding
import com.elrevex.chatmodule.databinding.ChatHeadViewSpecialListBinding
import com.elrevex.chatmodule.entity.ChannelListEntityForData
import com.elrevex.chatmodule.entity.ItemSpecialChatEntity
import com.elrevex.chatmodule.entity.ItemUserChatEntity
import com.elrevex.chatmodule.viewmodel.ChatListReversionViewModel
import com.hjq.toast.Toaster
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.businessmudule.utils.GenerateTestUserSig
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.openNewActivity
import org.greenrobot.eventbus.EventBus

/**
 * 消息列表（改版）：订阅/频道/粉丝群会话、客服与私聊列表及未读数；下拉打开顶部的“我订阅/我关注/我浏览的创作者”页
 */
class ChatListReversionFragment : BaseFragment<ChatFragmentChatListBinding>() {

    /**
     * Set in initData, so every view-model call made before it is a no-op through the safe call.
     */
    private var viewModel: ChatListReversionViewModel? = null
    val imSDKListener = ImSDKListener()
    var mAnimatorSet = AnimatorSet()
    val executeAnimDuration = 300L
    var screenHeight = 0f

    /**
     * Each list is held by reference by its adapter. Changes happen in place and must be followed
     * by notifyDataSetChanged.
     */
    private val specialList: ArrayList<ItemSpecialChatEntity> = arrayListOf()
    private val userList: ArrayList<ItemUserChatEntity> = arrayListOf()
    private val supportList: ArrayList<ChannelListEntityForData> = arrayListOf()
    private val focusOnList: ArrayList<ChannelListEntityForData> = arrayListOf()
    private val historyList: ArrayList<ChannelListEntityForData> = arrayListOf()
    private var specialAdapter: SpecialChatListAdapter? = null
    private var userAdapter: UserChatListAdapter? = null
    private var supportAdapter: CreatorListAdapter? = null
    private var focusOnAdapter: CreatorListAdapter? = null
    private var historyAdapter: CreatorListAdapter? = null

    /**
     * Any new or changed IM conversation reloads both the chat list and the total unread count.
     */
    val conversationListener: V2TIMConversationListener = object : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
            refreshChatList()
        }

        override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
            refreshChatList()
        }
    }

    override fun viewBinding(): ChatFragmentChatListBinding {
        return ChatFragmentChatListBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        screenHeight = resources.displayMetrics.heightPixels.toFloat()
        // The top page starts transparent and is shown only by the open listener below.
        mBinding.topLayout.alpha = 0f
        mBinding.btnClickBack.visibility = View.GONE
        mBinding.groupListLayout.visibility = View.GONE

        // The special list lives in a header of userAdapter so both scroll as one list. Because of
        // this, userAdapter positions are shifted by the header count; see dataPosition.
        val headBinding = ChatHeadViewSpecialListBinding.inflate(layoutInflater)
        specialAdapter = SpecialChatListAdapter(com.tencent.qcloud.tuikit.tuiconversation.R.layout.conversation_head_item_adapter, specialList)
        specialAdapter?.registerItemClickListener(ChannelItemChatClickHandler(this))
        specialAdapter?.registerItemDeleteClickListener(TopSpecialDeleteClickHandler(this))
        headBinding.specialRecyclerView.layoutManager = ChatListLayoutManager(requireContext())
        headBinding.specialRecyclerView.adapter = specialAdapter

        userAdapter = UserChatListAdapter(R.layout.chat_item_view_chat_list, userList)
        userAdapter?.addHeaderView(headBinding.root)
        userAdapter?.registerItemClickListener(ItemChatListClickHandler(this))
        userAdapter?.registerItemDeleteClickListener(ItemChatListDelClickHandler(this))
        mBinding.touchRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.touchRecyclerView.adapter = userAdapter

        supportAdapter = CreatorListAdapter(R.layout.chat_item_creator_list, supportList)
        supportAdapter?.registerItemClickListener(PreviewSupportItemClickHandler(this))
        mBinding.mySupportRecyclerView.layoutManager = SupportCreatorLayoutManager(requireContext())
        mBinding.mySupportRecyclerView.adapter = supportAdapter
        focusOnAdapter = CreatorListAdapter(R.layout.chat_item_creator_list, focusOnList)
        focusOnAdapter?.registerItemClickListener(PreviewFocusOnItemClickHandler(this))
        mBinding.myFocusOnRecyclerView.layoutManager = FocusOnCreatorLayoutManager(requireContext())
        mBinding.myFocusOnRecyclerView.adapter = focusOnAdapter
        historyAdapter = CreatorListAdapter(R.layout.chat_item_creator_list, historyList)
        historyAdapter?.registerItemClickListener(PreviewHistoryItemClickHandler(this))
        mBinding.lookHistoryRecyclerView.layoutManager = HistoryCreatorLayoutManager(requireContext())
        mBinding.lookHistoryRecyclerView.adapter = historyAdapter

        // Scroll progress drives the partial reveal, while open and close settle it and switch
        // topLayout fully on or off.
        mBinding.chatListLayout.registerOnScrollProgressListener { scrollPage(it) }
        mBinding.chatListLayout.registerOnOpenListener { startY, progress ->
            scrollToOpenOrClosePage(startY, progress)
            mBinding.topLayout.alpha = 1f
            hideHomePageBtmMenu()
        }
        mBinding.chatListLayout.registerOnCloseListener { startY, progress ->
            scrollToClosePage(startY, progress)
            mBinding.topLayout.alpha = 0f
            hideHomePageBtmMenu()
        }
        mBinding.btnClickBack.setOnClickListener {
            closeTopPage()
            mBinding.topLayout.alpha = 0f
            hideHomePageBtmMenu()
        }
        // Pull-to-refresh reloads only the chat list and unread count, not the creator lists.
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        mBinding.mSmartRefreshLayout.setOnRefreshListener { refreshChatList() }
        // The next page is derived from how many rows are held. With 20 rows it asks for page 2;
        // with 35 rows it asks for page 2 again, since 35 / 20 + 1 = 2.
        mBinding.btnMyMore.setOnClickListener { viewModel?.getPartMySupportList(supportList.size / PAGE_SIZE + 1, PAGE_SIZE) }
        mBinding.btnFocusOnMore.setOnClickListener { viewModel?.getPartMyFocusOnList(focusOnList.size / PAGE_SIZE + 1, PAGE_SIZE) }
        mBinding.btnHistoryMore.setOnClickListener { viewModel?.getPartLookHistoryList(historyList.size / PAGE_SIZE + 1, PAGE_SIZE) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[ChatListReversionViewModel::class.java]
        // Any error also ends a running pull-to-refresh, so the spinner does not hang.
        viewModel?.errorMsg()?.observe(this) {
            mBinding.mSmartRefreshLayout.finishRefresh()
            Toaster.show(it)
        }
        viewModel?.loginObs()?.observe(this) {
            if (it.first) {
                V2TIMManager.getInstance().addIMSDKListener(imSDKListener)
                // Removing first keeps a repeated login success from adding the conversation
                // listener twice.
                removeIMConversationListener()
                openIMConversationListener()
                refreshChatList()
            } else {
                Toaster.show(it.second)
            }
        }
        viewModel?.chatListObs()?.observe(this) {
            mBinding.mSmartRefreshLayout.finishRefresh()
            // Specials are replaced wholesale on each result, and a null result leaves them empty.
            specialList.clear()
            specialList.addAll(it?.specialList ?: arrayListOf())
            specialAdapter?.notifyDataSetChanged()
            userList.clear()
            // 客服会话排在私聊列表的最前面
            it?.defaultAccount?.let { service ->
                userList.add(ItemUserChatEntity(
                    userId = service.id,
                    userName = service.nickanme,
                    userImg = service.avatarurl,
                    unReadMsgCount = service.unReadMsgCount,
                    lastMsgContent = service.lastMsgContent,
                    createTimestamp = service.createTimestamp,
                ))
            }
            userList.addAll(it?.userList ?: arrayListOf())
            userAdapter?.notifyDataSetChanged()
        }
        viewModel?.totalUnReadCountObs()?.observe(this) {
            // A null count is sent as "0".
            EventBus.getDefault().post(JSInterfaceEvent("update_artist_menu_unread_count", (it ?: 0).toString()))
        }
        viewModel?.deleteMsgObs()?.observe(this) {
            // The loading view is hidden on every result, success or not. The row is removed only
            // when the result reports success and the index is still in range.
            hideLoadingView()
            if (it.second && it.first in 0 until userList.size) {
                userList.removeAt(it.first)
                userAdapter?.notifyDataSetChanged()
                // The deleted conversation's unread messages no longer count, so the total is
                // fetched again.
                viewModel?.getTotalChatUnReadCount()
            }
        }
        viewModel?.deleteFansGroupObs()?.observe(this) {
            hideLoadingView()
            if (it.second && it.first in 0 until specialList.size) {
                // Unlike a private-chat delete, removing a fan group does not refetch the unread
                // total.
                specialList.removeAt(it.first)
                specialAdapter?.notifyDataSetChanged()
            }
        }
        // Each result replaces the whole list, because all shown callers pass clear as true.
        viewModel?.supportDataList()?.observe(this) { fillCreatorList(supportList, supportAdapter, it.data, true) }
        viewModel?.focusOnDataList()?.observe(this) { fillCreatorList(focusOnList, focusOnAdapter, it.data, true) }
        viewModel?.historyDataList()?.observe(this) { fillCreatorList(historyList, historyAdapter, it.data, true) }
        viewModel?.supportDataListErrorObs()?.observe(this) { Toaster.show(it) }
        viewModel?.focusOnDataListErrorObs()?.observe(this) { Toaster.show(it) }
        viewModel?.historyDataListErrorObs()?.observe(this) { Toaster.show(it) }
        viewModel?.morePartErrorObs()?.observe(this) { Toaster.show(it) }

        // Page 1 of each creator list is requested on every initData, independent of whether IM
        // login succeeds.
        loginIM()
        viewModel?.getMySupportList(1, PAGE_SIZE)
        viewModel?.getMyFocusOnList(1, PAGE_SIZE)
        viewModel?.getLookHistoryList(1, PAGE_SIZE)
    }

    override fun onResume() {
        super.onResume()
        // Before login there is nothing to refresh; the login-success observer does the first
        // reload instead.
        if (isLoginIM()) refreshChatList()
    }

    override fun onDestroy() {
        removeIMConversationListener()
        V2TIMManager.getInstance().removeIMSDKListener(imSDKListener)
        super.onDestroy()
    }

    private fun isLoginIM(): Boolean = V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED

    /**
     * If already logged in, this attaches the conversation listener and reloads. Otherwise it
     * starts login and leaves the rest to the loginObs observer. With no logged-in app user it
     * does nothing.
     */
    private fun loginIM() {
        if (isLoginIM()) {
            openIMConversationListener()
            refreshChatList()
            return
        }
        val userId = getUserLoginInfo()?.id ?: return
        viewModel?.loginForChat(GenerateTestUserSig.getSDKAppID(), userId,
            GenerateTestUserSig.genTestUserSig(userId), BaseApplication.instance.v2TIMSDKConfig())
    }

    /**
     * Always paired so the tab badge stays in line with the list.
     */
    private fun refreshChatList() {
        viewModel?.getMsgList()
        viewModel?.getTotalChatUnReadCount()
    }

    /**
     * With clear false the data would be appended instead, as for a further page.
     */
    private fun fillCreatorList(list: ArrayList<ChannelListEntityForData>, adapter: CreatorListAdapter?,
                                data: List<ChannelListEntityForData>?, clear: Boolean) {
        if (clear) list.clear()
        list.addAll(data ?: listOf())
        adapter?.notifyDataSetChanged()
    }

    /**
     * Maps a userAdapter position to a userList index. With one header, tapped position 1 becomes
     * index 0, and the header itself becomes -1, which getOrNull rejects.
     */
    private fun dataPosition(position: Int): Int = position - (userAdapter?.headerLayoutCount ?: 0)

    /**
     * 订阅/频道/粉丝群：频道与粉丝群进入群发私信管理，乐迷群进入圈子
     */
    fun onChannelItemChatClickListener(position: Int) {
        // A type of "1" opens the circle page, using specialId as the circle ID. Every other type
        // opens the send-more page.
        val item = specialList.getOrNull(position) ?: return
        if ("1" == item.type) {
            openNewActivity("/ChatModule/CoterieCircleActivity", Bundle().apply { putString("circleID", item.specialId) })
            return
        }
        openNewActivity("/ChatModule/SendMoreActivity", Bundle().apply {
            putString("specialId", item.specialId)
            putString("specialName", item.specialName)
        })
    }

    fun onTopSpecialDeleteClickListener(position: Int) {
        val item = specialList.getOrNull(position) ?: return
        showLoadingView()
        // A missing specialId is sent as an empty string. The row stays until deleteFansGroupObs
        // reports success for this position.
        viewModel?.deleteFansGroup(item.specialId ?: "", position)
    }

    fun onItemChatListClickListener(position: Int) {
        val item = userList.getOrNull(dataPosition(position)) ?: return
        // A web row with an empty clickUrl is not opened as a web page; it falls through to the
        // C2C chat.
        if (item.webType && !TextUtils.isEmpty(item.clickUrl)) {
            openNewActivity("/OldProjectModule/WebActivity", Bundle().apply { putString("webUrl", item.clickUrl) })
            return
        }
        openNewActivity("/TUIChat/TUIC2CChatActivity", Bundle().apply {
            putInt("chatType", 1)
            putString("chatId", item.userId)
            putString("chatName", item.userName)
            putString("faceUrl", item.userImg)
        })
    }

    fun onItemChatListDelClickListener(position: Int) {
        val pos = dataPosition(position)
        val item = userList.getOrNull(pos) ?: return
        showLoadingView()
        // The IM conversation is deleted under the id built from "c2c_" and the user id, and its
        // callback does nothing. The row is removed only when deleteMsgByID answers through
        // deleteMsgObs.
        V2TIMManager.getConversationManager().deleteConversation("c2c_${item.userId}", object : com.tencent.imsdk.v2.V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
        viewModel?.deleteMsgByID(item.userId ?: "", pos)
    }

    fun previewSupportItemClickListener(position: Int) = openCreatorPage(supportList.getOrNull(position))

    fun previewFocusOnItemClickListener(position: Int) = openCreatorPage(focusOnList.getOrNull(position))

    fun previewHistoryItemClickListener(position: Int) = openCreatorPage(historyList.getOrNull(position))

    fun detailSupportItemClickListener(position: Int) = openCreatorPage(supportList.getOrNull(position))

    /**
     * A missing userId is formatted into the template as an empty string. A null item is ignored,
     * as when the tapped position is out of range.
     */
    private fun openCreatorPage(item: ChannelListEntityForData?) {
        item ?: return
        val url = String.format(Constants.H5_PERSONAL_HOME_PAGE, item.userId ?: "")
        openNewActivity("/OldProjectModule/WebActivity", Bundle().apply { putString("webUrl", url) })
    }

    companion object {
        /**
         * Used both as the page size and as the divisor for working out the next page number.
         */
        private const val PAGE_SIZE = 20
    }
}
