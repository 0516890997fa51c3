/*
 * Shows the logged-in user's IM conversation list and keeps it current. Every refresh goes through
 * requestData. If the SDK is not logged in, requestData logs in first, and the view model answers
 * on loginObs. A type 0 login result attaches the conversation listener and reloads. chatListObs
 * then refills the list that the adapter shares. SDK conversation callbacks, onResume and being
 * shown again all call requestData. Deletes start from a row's delete button or a type 1 login
 * result. They pass a list index to the view model, and that index is removed when deleteMsgObs
 * reports success.
 */
package com.elrevex.chatmodule.view.coterie.chat

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatFragmentCoterieChatBinding
import com.elrevex.chatmodule.entity.ItemUserChatEntity
import com.elrevex.chatmodule.view.conversation.ItemChatConversationAdapter
import com.elrevex.chatmodule.view.coterie.CoterieMainPageActivity
import com.elrevex.chatmodule.viewmodel.CoterieChatViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.GenerateTestUserSig
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.base.BaseFragment
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.ext.setViewPaddingStatus

class CoterieChatFragment: BaseFragment<ChatFragmentCoterieChatBinding>() {
    /**
     * Set by onHiddenChanged so that onResume skips reloading while the fragment is hidden.
     */
    private var currentPageIsHide: Boolean = false

    companion object {
        fun getInstances(): CoterieChatFragment {
            val fragment = CoterieChatFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private var chatAdapter: ItemChatConversationAdapter? = null

    /**
     * The adapter holds this same list, so it is changed in place with clear, addAll and removeAt
     * rather than replaced.
     */
    private var chatConversationDataList: ArrayList<ItemUserChatEntity> = ArrayList()
    private var viewModel: CoterieChatViewModel? = null

    var mainHandler = Handler(Looper.getMainLooper())

    //会话变化时刷新列表
    var conversationListener: V2TIMConversationListener = object : V2TIMConversationListener() {
        override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
            super.onConversationChanged(conversationList)
            requestData()
        }

        override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
            super.onNewConversation(conversationList)
            requestData()
        }
    }

    override fun viewBinding(): ChatFragmentCoterieChatBinding {
        return ChatFragmentCoterieChatBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setViewPaddingStatus(mBinding.constraintTitle,requireActivity())

        mBinding.titleBackBtn.setOnClickListener { requireActivity().finish() }
        //创建适配器
        chatAdapter = ItemChatConversationAdapter(R.layout.chat_item_view_conversation, chatConversationDataList)

        //创建线性布局
        mBinding.chatRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = chatAdapter
        }

        //空布局展示
        val emptyView = View.inflate(requireContext(), com.valmelio.resourcelib.R.layout.common_new_empty_layout, null)
        val tips = emptyView.findViewById<TextView>(com.valmelio.resourcelib.R.id.emptyPageDes)
        tips?.text = "当前暂无任何消息"
        chatAdapter?.setEmptyView(emptyView)

        //点击监听
        chatAdapter?.registerItemClickListener { position -> onItemChatListClickListener(position) }
        chatAdapter?.registerItemDeleteClickListener { position -> onItemChatListDelClickListener(position) }

        //点击搜索跳转
        mBinding.inputSearchBgView.setOnClickListener(::onSearchViewClickListener)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The view model is scoped to this fragment, and every observer below uses the fragment as
        // its lifecycle owner.
        viewModel = ViewModelProvider(this)[CoterieChatViewModel::class.java]

        viewModel?.errObs()?.observe(this) {
            hideLoadingView()
            ToastUtils.showToast(requireContext(), it)

        }
        // The triple carries a success flag, a message, and the (type, extraParams) pair that
        // loginOperate passed in.
        viewModel?.loginObs()?.observe(this) {
            if (!it.first) {
                ToastUtils.showToast(requireContext(), it.second)
                return@observe
            }

            when (it.third.first) {
                0 -> {//登录
                    // Removing before adding keeps the listener registered once, even after
                    // repeated logins.
                    removeIMConversationListener()
                    openIMConversationListener()
                    requestData()
                }
                1 -> { //删除会话
                    // Looks for the row whose userId equals the conversationID param. Only the
                    // first match is deleted, and then the observer returns. If nothing matches,
                    // no request is made and no loading view is shown.
                    var deleteUserId: String = it.third.second["conversationID"]?.toString().orEmpty()
                    if (chatConversationDataList.size<1){return@observe}
                    chatConversationDataList.forEachIndexed { index, itemUserChatEntity ->
                        if (deleteUserId == itemUserChatEntity.userId) {
                            showLoadingView()
                            viewModel?.deleteMsgByID(deleteUserId, index)
                            return@observe
                        }
                    }
                }
            }

        }

        viewModel?.chatListObs()?.observe(this) {
            hideLoadingView()
            chatConversationDataList.clear()
            chatConversationDataList.addAll(it)
            chatAdapter?.notifyDataSetChanged()
        }

        viewModel?.deleteMsgObs()?.observe(this) {
            ToastUtils.showToast(requireContext(), if (it.second) "删除成功！" else "删除失败！")
            if (it.second) {
                // The view model reports a data-list index, but the adapter position also counts
                // header rows. For example, index 2 with one header notifies position 3.
                val position = it.first + (chatAdapter?.headerLayoutCount ?: 0)
                chatConversationDataList.removeAt(it.first)
                chatAdapter?.notifyItemRemoved(position)
            }
            // Hides the loading view 130 ms after the result, posted on the main looper.
            mainHandler.postDelayed({  hideLoadingView() }, 130)
        }
        viewModel?.totalUnReadCountObs()?.observe(this) {

            (requireActivity() as CoterieMainPageActivity).updateBtmMenuUnReadCount(0, it)
        }

        // When the SDK is already logged in, no type 0 login result will arrive, so the listener
        // is attached here directly.
        if (isLoginIM()){ removeIMConversationListener(); openIMConversationListener() }
    }

    /**
     * Detaches the listener and calls unLogin before super, so SDK callbacks stop calling
     * requestData on this fragment.
     */
    override fun onDestroy() {
        removeIMConversationListener()
        viewModel?.unLogin()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (currentPageIsHide) {
            return
        }
        requestData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        currentPageIsHide = hidden
        if (hidden) {
            return
        }
        requestData()
    }

    //进入聊天
    private fun onItemChatListClickListener(pos: Int) {
        // Adapter positions include header rows, so subtracting the header count maps back to the
        // data list. For example, position 1 with one header is row 0.
        val position = pos - (chatAdapter?.headerLayoutCount ?: 0)

        val data = Bundle()
        // The chat route receives chatType 1 plus the peer's id, name and avatar url.
        data.putInt("chatType", 1)
        data.putString("chatId", chatConversationDataList[position].userId)
        data.putString("chatName", chatConversationDataList[position].userName)
        data.putString("faceUrl", chatConversationDataList[position].userImg)
        openNewActivity("/TUIChat/TUIC2CChatActivity",data)
    }

    //删除聊天
    private fun onItemChatListDelClickListener(pos: Int) {
        showLoadingView()
        val position = pos - (chatAdapter?.headerLayoutCount ?: 0)
        // A null userId is sent as an empty string. The index comes back through deleteMsgObs,
        // which removes that row.
        viewModel?.deleteMsgByID(chatConversationDataList[position].userId ?: "", position)

    }

    private fun onSearchViewClickListener(v: View) {
        openNewActivity("/ChatModule/CoterieChatSearchActivity")
    }

    /**
     * type comes back in loginObs' result and selects the follow-up: 0 reloads the list, and 1
     * deletes the conversation named in extraParams.
     */
    private fun loginOperate(userID: String,type: Int,extraParams: Map<String, Any> = mapOf()) {
        viewModel?.loginForChat(
            GenerateTestUserSig.getSDKAppID(),
            userID,
            GenerateTestUserSig.genTestUserSig(userID),
            BaseApplication.instance.v2TIMSDKConfig(),
            type,
            extraParams
        )
    }

    /**
     * When not logged in, this only starts a type 0 login, and the list loads later from the login
     * observer. With no stored user id, it does nothing.
     */
    private fun requestData() {
        if (!isLoginIM()) {
            val userLoginInfo = getUserLoginInfo()
            val userID = userLoginInfo?.id ?: ""
            if (TextUtils.isEmpty(userID)){return }
            loginOperate(userID,0)
            return
        }
        viewModel?.getMsgList()
    }
}
