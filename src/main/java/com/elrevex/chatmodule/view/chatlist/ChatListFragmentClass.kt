/*
 * Shows the IM one-to-one conversations and keeps them in step with the IM SDK. initData first
 * hooks up the ChatListViewModel observers. If the SDK is already logged in, it calls
 * openIMConversationListener and fetches the list. Otherwise it asks the view model to log in, and
 * a successful result adds the SDK listener, re-registers the conversation listener and fetches.
 * Each fetched result replaces the contents of conversationList, which the adapter renders by
 * reference. A tap opens the C2C chat, while a delete goes through the view model, which returns
 * the index to remove. onDestroy detaches both listeners.
 */
package com.elrevex.chatmodule.view.chatlist

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatFragmentConversationListBinding
import com.elrevex.chatmodule.entity.TIMConversation
import com.elrevex.chatmodule.viewmodel.ChatListViewModel
import com.hjq.toast.Toaster
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.GenerateTestUserSig
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.openNewActivity

/**
 * 消息列表：腾讯 IM 的单聊会话（含未读数），左滑删除会话
 */
open class ChatListFragment : BaseFragment<ChatFragmentConversationListBinding>() {

    private var viewModel: ChatListViewModel? = null
    /**
     * Added to the SDK only in the login-success path below, but removal in onDestroy is attempted
     * either way.
     */
    val imSDKListener = ImSDKListener()
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place. Assigning a new
     * list would leave the adapter drawing stale rows.
     */
    private val conversationList: ArrayList<TIMConversation> = arrayListOf()
    private var adapter: ChatListAdapter? = null

    /**
     * Both callbacks ignore the conversations passed in and refetch the whole list, so every
     * change costs one full getChatList request.
     */
    val conversationListener: V2TIMConversationListener = object : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
            viewModel?.getChatList()
        }

        override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
            viewModel?.getChatList()
        }
    }

    override fun viewBinding(): ChatFragmentConversationListBinding {
        return ChatFragmentConversationListBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.btnClickBack.visibility = View.GONE
        adapter = ChatListAdapter(R.layout.chat_item_view_conversation, conversationList)
        // The adapter has no header here, so the positions it reports index conversationList
        // directly.
        adapter?.registerItemClickListener(this::onItemClickListener)
        adapter?.registerItemDeleteClickListener(this::onItemDeleteClickListener)
        mBinding.touchRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        mBinding.touchRecyclerView.adapter = adapter
        mBinding.btnSearch.setOnClickListener {
            openNewActivity("/ChatModule/CoterieChatSearchActivity")
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[ChatListViewModel::class.java]
        viewModel?.errorMsgObs?.observe(this) { Toaster.show(it) }
        viewModel?.loginObs?.observe(this) {
            if (it.first) {
                V2TIMManager.getInstance().addIMSDKListener(imSDKListener)
                // Removing before opening keeps a repeated successful login from registering the
                // conversation listener twice.
                removeIMConversationListener()
                openIMConversationListener()
                viewModel?.getChatList()
            } else {
                Toaster.show(it.second)
            }
        }
        viewModel?.chatListObs?.observe(this) {
            conversationList.clear()
            // A null list in the result empties the screen instead of keeping old rows.
            conversationList.addAll(it.first ?: arrayListOf())
            adapter?.notifyDataSetChanged()
        }
        viewModel?.deleteConversationObs?.observe(this) {
            Toaster.show(it.second)
            // The index came with the delete result and is range-checked because the list may have
            // been refilled meanwhile. An index of 5 after a refresh to 3 rows is ignored.
            if (it.first && it.third in 0 until conversationList.size) {
                conversationList.removeAt(it.third)
                adapter?.notifyDataSetChanged()
            }
        }
        // In this branch imSDKListener is not added; only the conversation listener is opened.
        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            openIMConversationListener()
            viewModel?.getChatList()
        } else {
            // With no logged-in app user, neither IM login nor a fetch happens, so the list stays
            // empty.
            val userId = getUserLoginInfo()?.id ?: return
            viewModel?.loginForChat(GenerateTestUserSig.getSDKAppID(), userId,
                GenerateTestUserSig.genTestUserSig(userId), BaseApplication.instance.v2TIMSDKConfig())
        }
    }

    override fun onDestroy() {
        removeIMConversationListener()
        V2TIMManager.getInstance().removeIMSDKListener(imSDKListener)
        super.onDestroy()
    }

    private fun onItemClickListener(position: Int) {
        // getOrNull drops taps on a position that no longer exists after a refresh.
        val conversation = conversationList.getOrNull(position)?.imMessage ?: return
        openNewActivity("/TUIChat/TUIC2CChatActivity", Bundle().apply {
            putInt("chatType", 1)
            putString("chatId", conversation.userID)
            putString("chatName", conversation.showName)
            putString("faceUrl", conversation.faceUrl)
        })
    }

    private fun onItemDeleteClickListener(position: Int) {
        val conversation = conversationList.getOrNull(position)?.imMessage ?: return
        viewModel?.deleteConversation(conversation.conversationID, position)
    }
}
