/*
 * Lists the user's chat conversations from the Tencent IM SDK and lets a row be opened or deleted.
 * Each action first checks the IM login state. When the SDK is not logged in, the action is passed
 * to the view model's loginForChat with a code and an argument map, and the loginObs observer
 * replays it by that code: 0 reloads, 1 deletes and 2 opens a chat. chatListObs refills the shared
 * row list, and deleteMsgObs removes a row after a successful delete. An IM conversation listener
 * reloads the list whenever a conversation is new or changed.
 */
@file:JvmName("CommunityChatListActivity_Kt")

package com.elrevex.chatmodule.view.conversation.reversion

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.Toaster
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatActivityCommunityChatListBinding
import com.elrevex.chatmodule.entity.ItemUserChatEntity
import com.elrevex.chatmodule.view.conversation.ItemChatConversationAdapter
import com.elrevex.chatmodule.viewmodel.CommunityChatListViewModel
import com.luck.picture.lib.utils.ValueOf
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingNavigation

class CommunityChatListActivity : BaseActivity<ChatActivityCommunityChatListBinding>() {

    private var viewModel: CommunityChatListViewModel? = null
    private var chatAdapter: ItemChatConversationAdapter? = null
    /**
     * The same instance is handed to the adapter in initView, so it is only changed in place and
     * the adapter is then notified.
     */
    private val chatConversationDataList: ArrayList<ItemUserChatEntity> = arrayListOf()
    /** Conversation ID of the row whose delete was last requested. */
    private var pendingDeleteID: String? = null

    override fun viewBinding(): ChatActivityCommunityChatListBinding {
        return ChatActivityCommunityChatListBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        setViewPaddingNavigation(mBinding.btmMenuLayout, this)
        setViewPaddingNavigation(mBinding.contentRecyclerView, this)
        mBinding.btnBack.setOnClickListener {
            this@CommunityChatListActivity.finish()
        }
        chatAdapter = ItemChatConversationAdapter(R.layout.chat_item_view_conversation, chatConversationDataList)
        mBinding.contentRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.contentRecyclerView.adapter = chatAdapter
        // The empty layout is inflated without a parent and given the chat-specific empty text
        // before it is set on the adapter.
        val emptyView = View.inflate(applicationContext, com.valmelio.resourcelib.R.layout.common_empty_layout, null)
        val emptyPageDes = emptyView.findViewById<TextView>(com.valmelio.resourcelib.R.id.emptyPageDes)
        emptyPageDes?.text = getResourceString(applicationContext, com.valmelio.resourcelib.R.string.chat_page_no_content_empty)
        chatAdapter?.setEmptyView(emptyView)
        chatAdapter?.registerItemClickListener(this::onItemClickListener)
        chatAdapter?.registerItemDeleteClickListener(this::onItemDelClickListener)
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[CommunityChatListViewModel::class.java]
        // Any error from the view model ends the loading state and shows its message as a toast.
        viewModel?.errObs?.observe(this) {
            hideLoadingView()
            Toaster.show(it)
        }
        // it.first is the action code passed to loginForChat and it.second is the map built with
        // it, so the keys read here must match those written in getChatList, deleteConversation
        // and onItemClickListener.
        viewModel?.loginObs?.observe(this) {
            removeIMConversationListener()
            openIMConversationListener()
            when (it.first) {
                0 -> {
                    getChatList()
                }

                1 -> {
                    val cID = it.second["conversationID"]?.toString() ?: ""
                    var pos = 0
                    // If deletePos is missing or its conversion throws, pos stays 0 and the range
                    // check below tests index 0.
                    try {
                        val deletePos = it.second["deletePos"]
                        pos = ValueOf.toInt(deletePos)
                    } catch (e: Exception) {
                    }
                    // Only an index that is valid for the current list goes on to delete. With 3
                    // rows, a stored deletePos of 3 only ends the loading state.
                    if (pos in 0 until chatConversationDataList.size) {
                        showLoadingView()
                        viewModel?.deleteMsgByID(cID, pos)
                    } else {
                        hideLoadingView()
                    }
                }

                2 -> {
                    var pos = 0
                    try {
                        pos = ValueOf.toInt(it.second["position"])
                    } catch (e: Exception) {
                    }
                    // This is the same range rule as the delete branch. With 3 rows, a position of
                    // 3 or -1 returns without opening a chat.
                    if (pos < 0 || chatConversationDataList.size <= pos) {
                        hideLoadingView()
                        return@observe
                    }
                    openChatPage(pos)
                }
            }
        }
        // Each emission replaces the whole list, so the adapter is refreshed with
        // notifyDataSetChanged rather than with per-row notifications.
        viewModel?.chatListObs?.observe(this) {
            chatConversationDataList.clear()
            chatConversationDataList.addAll(it)
            chatAdapter?.notifyDataSetChanged()
        }
        viewModel?.deleteMsgObs?.observe(this) {
            hideLoadingView()
            if (it.second) {
                // The row is found again by its conversation ID, as the list may have been reloaded
                // since the request. The data index is shifted by the header count to give the
                // adapter position. The list itself is indexed without headers.
                val index = chatConversationDataList.indexOfFirst { row -> (row.userId ?: "") == pendingDeleteID }
                if (index >= 0) {
                    // For example, with one header and the row at data index 2, adapter position 3
                    // is notified.
                    val pos = index + (chatAdapter?.headerLayoutCount ?: 0)
                    chatConversationDataList.removeAt(index)
                    chatAdapter?.notifyItemRemoved(pos)
                }
            }
            // The loading view is hidden again after 130 ms on the main looper, whether or not the
            // delete succeeded.
            mainHandler.postDelayed({
                hideLoadingView()
            }, 130)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return to the page reloads the list, which first goes through login when the SDK
        // is not logged in.
        getChatList()
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy so that the conversation manager stops
        // calling getChatList on this activity.
        removeIMConversationListener()
        super.onDestroy()
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * openIMConversationListener registers this listener. Both callbacks reload the full list
     * through getChatList rather than merging the conversations they are passed.
     */
    var conversationListener: V2TIMConversationListener = object : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
            super.onNewConversation(conversationList)
            // 刷新页面列表
            getChatList()
        }

        override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
            super.onConversationChanged(conversationList)
            // 刷新页面列表
            getChatList()
        }
    }

    /**
     * pos is a data index. When the SDK is not logged in and there is no local user id, the click
     * is dropped. Otherwise the open is deferred through loginForChat with code 2.
     */
    fun onItemClickListener(pos: Int) {
        if (!isLoginIM()) {
            val userId = getUserLoginInfo()?.id ?: ""
            if (TextUtils.isEmpty(userId)) {
                return
            }
            viewModel?.loginForChat(2, mapOf("position" to pos))
            return
        }
        openChatPage(pos)
    }

    fun onItemDelClickListener(pos: Int) {
        showLoadingView()
        deleteConversation(pos)
    }

    private fun getChatList() {
        if (!isLoginIM()) {
            // Code 0 with an empty map makes the loginObs observer call getChatList again.
            viewModel?.loginForChat(0, mapOf())
            return
        }
        // The same listener object is removed before it is added, so registrations stay paired
        // across the repeated calls from onResume, the listener callbacks and loginObs.
        removeIMConversationListener()
        openIMConversationListener()
        viewModel?.getMsgList()
    }

    private fun deleteConversation(pos: Int) {
        // The row's userId serves as the conversation ID. It is recorded before the login branch
        // so the deleteMsgObs lookup uses the ID from this request.
        val cID = chatConversationDataList[pos].userId ?: ""
        pendingDeleteID = cID
        if (!isLoginIM()) {
            val userId = getUserLoginInfo()?.id ?: ""
            if (TextUtils.isEmpty(userId)) {
                hideLoadingView()
                return
            }
            // Both the ID and the position travel in the map so the loginObs delete branch can
            // re-check the position against the list.
            viewModel?.loginForChat(1, mapOf("conversationID" to cID, "deletePos" to pos))
            return
        }
        showLoadingView()
        viewModel?.deleteMsgByID(cID, pos)
    }

    private fun openChatPage(pos: Int) {
        val data = Bundle().apply {
            putInt("chatType", 1)
            // chatType 1 is sent along with the row's userId, userName and userImg to the screen
            // reached by the route string below.
            putString("chatId", chatConversationDataList[pos].userId)
            putString("chatName", chatConversationDataList[pos].userName)
            putString("faceUrl", chatConversationDataList[pos].userImg)

        }
        openNewActivity("/TUIChat/TUIC2CChatActivity", data)
    }
}

/**
 * Returns true only when the SDK reports V2TIM_STATUS_LOGINED. Any other status counts as not
 * logged in.
 */
fun CommunityChatListActivity.isLoginIM(): Boolean {
    val loginStatus = V2TIMManager.getInstance().loginStatus
    return V2TIMManager.V2TIM_STATUS_LOGINED == loginStatus
}

/**
 * As extensions, these functions can reach only public members, so they use the public
 * conversationListener property.
 */
fun CommunityChatListActivity.openIMConversationListener() {
    V2TIMManager.getConversationManager().addConversationListener(conversationListener)
}

fun CommunityChatListActivity.removeIMConversationListener() {
    V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
}
