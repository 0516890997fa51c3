/*
 * Lists hidden special chats and opens the matching screen when a row is tapped. The ViewModel's
 * list observable refills specialList and refreshes SpecialChatListAdapter, and its error
 * observable shows a toast; both dismiss the loading view that requestData shows. The list is
 * re-queried on every onResume and whenever the IM SDK reports a changed or new conversation,
 * through a listener added in initData and removed in onDestroy.
 */
package com.elrevex.chatmodule.view.chatlist

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.elrevex.chatmodule.databinding.ChatActivityHideChatListBinding
import com.elrevex.chatmodule.entity.ItemSpecialChatEntity
import com.elrevex.chatmodule.viewmodel.HideChatListViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openNewActivity
import androidx.lifecycle.ViewModelProvider

class HideChatListActivity : BaseActivity<ChatActivityHideChatListBinding>() {
    private var specialAdapter: SpecialChatListAdapter? = null
    private var specialList = ArrayList<ItemSpecialChatEntity>()

    private var viewModel : HideChatListViewModel? = null

    override fun viewBinding(): ChatActivityHideChatListBinding = ChatActivityHideChatListBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?): Boolean {
        // The title comes from the launching intent's "titleName" extra, with a fixed default when
        // the intent, its extras or the key is missing.
        val titleName = intent?.extras?.getString("titleName") ?: "隐藏的项目"
        mBinding.tvTitle.text = titleName
        mBinding.titleBackBtn.setOnClickListener { finish() }

        mBinding.chatListView.layoutManager = LinearLayoutManager(applicationContext)
        // Passing true as hideTitle means rows here never show the section label that the adapter
        // otherwise derives from neighbouring rows.
        specialAdapter = SpecialChatListAdapter(com.tencent.qcloud.tuikit.tuiconversation.R.layout.conversation_head_item_adapter,specialList,true)
        mBinding.chatListView.adapter = specialAdapter
        specialAdapter?.registerItemClickListener {
            onChannelItemChatClickListener(it)
        }

        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[HideChatListViewModel::class.java]
        // Both the error and the success observer end the loading state begun in requestData, so
        // the spinner is dismissed on failure too.
        viewModel?.errObs?.observe(this){
            hideLoadingView()
            ToastUtils.showToast(applicationContext, it)
        }
        viewModel?.hideChatListObs?.observe(this){
            hideLoadingView()
            // The list passed to the adapter's constructor is refilled in place rather than
            // replaced, then notifyDataSetChanged rebinds every row; an empty result leaves the
            // list empty.
            specialList.let { i ->
                i.clear()
                i.addAll(it)
                specialAdapter?.notifyDataSetChanged()
            }
        }

        // 监听IM会话列表
        openIMConversationListener()
    }

    override fun onResume() {
        super.onResume()
        requestData()
    }

    override fun onDestroy() {
        // Removing the listener first stops the IM SDK from triggering requestData for this
        // finished screen.
        removeIMConversationListener()
        super.onDestroy()
    }

    private fun requestData(){
        showLoadingView()
        viewModel?.queryHideList()
    }

    /**
     * pos is the adapter's layout position used directly as an index into specialList. Type "3"
     * reopens this same activity with the current extras, so the new screen keeps the same title.
     * Any other type opens the send screen, and isSubscribeAlbum is true only for type "2".
     */
    fun onChannelItemChatClickListener(pos: Int){
        if ("3" == specialList[pos].type) {
            openNewActivity("/ChatModule/HideChatListActivity",intent?.extras)
        } else {
            val bundle = Bundle()
            bundle.putString("specialId", specialList[pos].specialId)
            bundle.putString("specialName", specialList[pos].specialName)
            bundle.putBoolean("isSubscribeAlbum", "2" == specialList[pos].type)
            ARouter.getInstance().build("/ChatModule/SendMoreActivity").with(bundle).navigation()
        }
    }

    //============================== IM chat list listener ==========================================

    private val conversationListener = object : V2TIMConversationListener() {
        // Both callbacks ignore which conversations changed and re-query the whole list.
        override fun onConversationChanged(list: MutableList<V2TIMConversation>?) {
            super.onConversationChanged(list)
            requestData()
        }
        override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
            super.onNewConversation(conversationList)
            requestData()
        }
    }

    private fun openIMConversationListener(){
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
    }

    private fun removeIMConversationListener(){
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
    }
    //===============================================================================================
}
