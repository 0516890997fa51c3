/*
 * Shows the current user's chat conversations in a list and keeps it in step with the IM SDK.
 * Loading the list, deleting a conversation and opening a chat each first check the IM login
 * status. When logged out, the fragment asks the view model to log in, passing an operate type and
 * an extra map, and the login result observer then resumes that action. List data flows from the
 * view model's LiveData into a list shared with the adapter. A conversation listener registered
 * with the SDK reloads the list whenever conversations change or appear, and it is removed, with
 * the session logged out, when the fragment is destroyed.
 */
@file:JvmName("SubConversationListFragment_Kt")

package com.elrevex.chatmodule.view.musician

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatFragmentSubConversationListBinding
import com.elrevex.chatmodule.entity.ItemUserChatEntity
import com.elrevex.chatmodule.view.conversation.ItemChatConversationAdapter
import com.luck.picture.lib.utils.ValueOf
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.GenerateTestUserSig
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.openNewActivity

class SubConversationListFragment : BaseFragment<ChatFragmentSubConversationListBinding>() {

    private var chatAdapter: ItemChatConversationAdapter? = null
    private var viewModel: SubConversationViewModel? = null

    /**
     * The adapter is given this same list instance in initView, so the list is only changed in
     * place (clear, addAll, removeAt) and never reassigned, which keeps the adapter's view of it
     * valid.
     */
    private var chatConversationDataList: ArrayList<ItemUserChatEntity> = arrayListOf()

    var mainHandler = Handler(Looper.getMainLooper())

    companion object {
        // Creates the fragment with an empty arguments bundle; nothing is read from it here.
        fun getInstance(): SubConversationListFragment {
            val fragment = SubConversationListFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun viewBinding() = ChatFragmentSubConversationListBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        chatAdapter = ItemChatConversationAdapter(
            R.layout.chat_item_view_conversation,
            chatConversationDataList
        )
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.mRecyclerView.adapter = chatAdapter
        // The adapter shows this view when the list has no items, with its description text
        // replaced.
        val emptyView = View.inflate(requireContext(), com.valmelio.resourcelib.R.layout.common_empty_layout, null)
        val emptyPageDes = emptyView.findViewById<TextView>(com.valmelio.resourcelib.R.id.emptyPageDes)
        emptyPageDes?.text = "暂无消息~"
        chatAdapter?.setEmptyView(emptyView)
        chatAdapter?.registerItemClickListener { onItemChatListClickListener(it) }
        chatAdapter?.registerItemDeleteClickListener { onItemChatListDelClickListener(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(SubConversationViewModel::class.java)
        viewModel?.errObs?.observe(this, { msg ->
            hideLoadingView()
            ToastUtils.showToast(requireContext(), msg)
        })
        // For the login result, first is success, second is the error message, and third pairs the
        // operate type given to loginOperate with its extra map, so the action that triggered the
        // login can be resumed.
        viewModel?.loginObs?.observe(this, {
            if (!it.first) {//异常
                ToastUtils.showToast(requireContext(), it.second)
            } else {
                when (it.third.first) {
                    0 -> {//加载列表
                        // Removing before adding keeps the listener from being registered twice if
                        // login succeeds more than once.
                        removeIMConversationListener()
                        openIMConversationListener()
                        requestData()
                    }
                    1 -> {//删除内容时
                        val delId = it.third.second["conversationID"]?.toString() ?: ""
                        if (chatConversationDataList.size < 1) return@observe
                        // The row is found again by conversation id rather than by a stored
                        // position. Only the first match is deleted, and nothing happens if no row
                        // matches.
                        for ((index, entity) in chatConversationDataList.withIndex()) {
                            if (delId == entity.userId) {
                                showLoadingView()
                                viewModel?.deleteMsgByID(delId, index)
                                break
                            }
                        }
                    }
                    2 -> {//打开聊天页面
                        // clickPos is the adapter position passed to onItemChatListClickListener.
                        // A missing key falls back to 0, and a negative value is ignored.
                        val clickPosStr = it.third.second["clickPos"]?.toString() ?: "0"
                        val clickPos = ValueOf.toInt(clickPosStr)
                        if (clickPos < 0) return@observe
                        openChatPage(clickPos)
                    }
                }
            }
        })
        viewModel?.chatListObs?.observe(this, {
            hideLoadingView()
            chatConversationDataList.clear()
            chatConversationDataList.addAll(it)
            chatAdapter?.notifyDataSetChanged()
        })
        viewModel?.deleteMsgObs?.observe(this, {
            ToastUtils.showToast(requireContext(), if (it.second) "删除成功！" else "删除失败！")
            if (it.second) {
                // it.first is the list index, and the adapter position adds the header rows. For
                // example, index 2 with one header is removed at position 3.
                val delPosition = it.first + (chatAdapter?.headerLayoutCount ?: 0)
                chatConversationDataList.removeAt(it.first)
                chatAdapter?.notifyItemRemoved(delPosition)
            }
            // Hiding the loading view is posted to the main thread 130 ms later, whether or not
            // the delete succeeded.
            mainHandler.postDelayed({ hideLoadingView() }, 130)
        })
        requestData()
        //如果已登录IM，初始化回话监听器
        if (isLoginIM()) {
            removeIMConversationListener()
            openIMConversationListener()
        }
    }

    override fun onDestroy() {
        // The listener is detached before logging out, so the SDK holds no callback into a
        // destroyed fragment.
        removeIMConversationListener()
        viewModel?.unLogin()
        super.onDestroy()
    }

    private fun onItemChatListClickListener(pos: Int) {
        if (!isLoginIM()) {//未登录
            val loginInfo = getUserLoginInfo()
            val accountId = loginInfo?.id ?: ""
            if (TextUtils.isEmpty(accountId)) return
            loginOperate(accountId, 2, mapOf("clickPos" to pos))
        } else {//已登录
            openChatPage(pos)
        }
    }

    private fun openChatPage(pos: Int) {
        // Converts the adapter position to a list index by subtracting the header rows. For
        // example, position 3 with one header reads item 2. Items flagged webType open their
        // clickUrl in a web page instead of the chat screen.
        val posIndex = pos - (chatAdapter?.headerLayoutCount ?: 0)
        if (chatConversationDataList[posIndex].webType) {//打开H5页面
            val url = chatConversationDataList[posIndex].clickUrl
            openH5Page(url ?: "")
            return
        }
        //打开聊天页面
        val bundle = Bundle()
        //跳转单聊界面
        bundle.putInt("chatType", 1)
        bundle.putString("chatId", chatConversationDataList[posIndex].userId)
        bundle.putString("chatName", chatConversationDataList[posIndex].userName)
        bundle.putString("faceUrl", chatConversationDataList[posIndex].userImg)

        // Opens the one-to-one chat screen by route, with the conversation's id, name and avatar
        // in the bundle.
        openNewActivity("/TUIChat/TUIC2CChatActivity", bundle)
    }

    private fun onItemChatListDelClickListener(pos: Int) {
        deleteChatConversation(pos)
    }

    /**
     * The operate type tells the login observer what to resume: 0 reloads the list, 1 deletes the
     * conversation named by conversationID, and 2 opens the row at clickPos.
     */
    private fun loginOperate(accountId: String, operateType: Int, extraMap: Map<String, Any> = mapOf()) {
        viewModel?.loginForChat(
            GenerateTestUserSig.getSDKAppID(),
            accountId, GenerateTestUserSig.genTestUserSig(accountId),
            BaseApplication.getInstance().v2TIMSDKConfig(), operateType, extraMap
        )
    }

    private fun requestData() {
        if (!isLoginIM()) {//未登录
            val loginInfo = getUserLoginInfo()
            val accountId = loginInfo?.id ?: ""
            if (TextUtils.isEmpty(accountId)) return
            loginOperate(accountId, 0)
            return
        }
        // The loading view is shown only while the LiveData holds no list yet, so refreshes
        // triggered by the listener do not cover rows already on screen.
        if ((viewModel?.chatListObs?.value?.size ?: 0) < 1) {
            showLoadingView()
        }
        viewModel?.getMsgList()
    }

    private fun deleteChatConversation(pos: Int) {
        val posIndex = pos - (chatAdapter?.headerLayoutCount ?: 0)
        // The id is read before any login, so the deletion can be matched again by id once login
        // succeeds.
        val delId = chatConversationDataList[posIndex].userId ?: ""
        if (!isLoginIM()) {//未登录
            val loginInfo = getUserLoginInfo()
            val accountId = loginInfo?.id ?: ""
            if (TextUtils.isEmpty(accountId)) return
            loginOperate(accountId, 1, mapOf("conversationID" to delId))
            return
        }
        showLoadingView()
        viewModel?.deleteMsgByID(delId, posIndex)
    }

    private fun openH5Page(url: String) {
        getUserLoginInfo()
        val bundle = Bundle()
        bundle.putString("webUrl", "$url")
        openNewActivity("/OldProjectModule/WebActivity", bundle)
    }

    //会话监听器
    var conversationListener: V2TIMConversationListener = object : V2TIMConversationListener() {

        //会话刷新回调接口
        override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
            // Any change reloads the whole list through requestData rather than patching the
            // changed entries.
            super.onConversationChanged(conversationList)
            requestData()
        }

        //当新增会话时，会触发该回调接口
        override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
            super.onNewConversation(conversationList)
            requestData()
        }
    }

    //再一次打开页面的动作
    fun onPageReOpen() {
        requestData()
    }

}

//注册监听
fun SubConversationListFragment.openIMConversationListener() {
    // Registers the fragment's own listener instance, the same object the removal below passes, so
    // the two calls pair up.
    V2TIMManager.getConversationManager().addConversationListener(conversationListener)
}

//移除监听
fun SubConversationListFragment.removeIMConversationListener() {
    V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
}

//判断是否登录IM
fun SubConversationListFragment.isLoginIM(): Boolean {
    // True only when the SDK reports the logged-in status; every other status counts as logged out
    // and leads to a login attempt.
    return V2TIMManager.V2TIM_STATUS_LOGINED == V2TIMManager.getInstance().loginStatus
}
