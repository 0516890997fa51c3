/*
 * Shows a searchable list of chat contacts and opens a one-to-one chat when a row is tapped. Each
 * keystroke, and each pull-to-refresh with non-empty input, asks the view model for matching
 * entries. The list observer copies the result into the list the adapter shares, then ends the
 * refresh animation. A row tap goes straight to the chat page when the IM SDK reports logged-in.
 * Otherwise it starts a login that carries the tapped position, and the login observer resumes
 * navigation from it.
 */
package com.elrevex.chatmodule.view.coterie.search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevex.chatmodule.R
import com.elrevex.chatmodule.databinding.ChatActivityCoterieSearchChatBinding
import com.elrevex.chatmodule.databinding.ChatHeadViewSearchCoterieBinding
import com.elrevex.chatmodule.entity.ItemUserChatEntity
import com.elrevex.chatmodule.viewmodel.CoterieChatSearchViewModel
import com.lxj.xpopup.util.KeyboardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.imsdk.v2.V2TIMManager
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.GenerateTestUserSig
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.openNewActivity

class CoterieChatSearchActivity : BaseActivity<ChatActivityCoterieSearchChatBinding>(), OnRefreshListener {
    private var headView: ChatHeadViewSearchCoterieBinding? = null
    private var adapter: CoterieChatSearchAdapter? = null
    private var lastInputTime: Long = 0
    private var viewModel: CoterieChatSearchViewModel? = null
    /**
     * Same list instance the adapter is built with, so clearing and refilling it here changes what
     * the adapter shows after a notify call.
     */
    private val dataList = arrayListOf<ItemUserChatEntity>()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun viewBinding(): ChatActivityCoterieSearchChatBinding {
        return ChatActivityCoterieSearchChatBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.btnCancel.setOnClickListener {
            finish()
        }

        adapter = CoterieChatSearchAdapter(R.layout.chat_item_view_search_coterie_chat, dataList)
        headView = ChatHeadViewSearchCoterieBinding.inflate(layoutInflater)
        // The header takes adapter position 0, so row positions reported by the adapter are
        // shifted by the header count; goToChatPage undoes that shift.
        adapter?.addHeaderView(headView!!.root)
        adapter?.headerWithEmptyEnable = true
        mBinding.contentRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.contentRecyclerView.adapter = adapter
        adapter?.registerOnBtnChatClickListener(this::onItemBtnChatClickListener)
        initRefreshLayout()
        mBinding.inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onInputViewContentChange(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Opens the soft keyboard on the input field after a 400 ms delay rather than immediately
        // during view setup.
        mainHandler.postDelayed({
            KeyboardUtils.showSoftInput(mBinding.inputView)
        }, 400)
        var mEmptyView: View? = View.inflate(applicationContext, com.valmelio.resourcelib.R.layout.common_new_empty_layout, null)
        val mEmptyPageText = mEmptyView!!.findViewById<TextView>(com.valmelio.resourcelib.R.id.emptyPageDes)
        mEmptyPageText?.text = "没有找到相关内容"
        adapter?.setEmptyView(mEmptyView)
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(CoterieChatSearchViewModel::class.java)
        //登录后操作
        viewModel?.loginObs()?.observe(this) {
            // Each login result holds a success flag, a message shown on failure, and the
            // operation type with the extra parameters given to loginOperate; only type 2 acts,
            // reopening the tapped row's chat.
            if (!it.first) {
                ToastUtils.showToast(applicationContext, it.second)
                return@observe
            }
            when (it.third.first) {
                0 -> {}
                1 -> {}
                2 -> {
                    var clickPosition: Int
                    try {
                        // A missing or non-Int entry makes the cast throw, and the result is
                        // dropped without navigating.
                        clickPosition = it.third.second["clickPosition"] as Int
                    } catch (e: Exception) {
                        return@observe
                    }
                    // Drops the result when the stored position is not below the current list
                    // size; the list can be replaced by another search while the login runs.
                    if (dataList.size <= clickPosition) {
                        return@observe
                    }
                    goToChatPage(clickPosition)
                }
            }
        }

        viewModel?.chatListObs()?.observe(this) {
            // Replaces the whole list rather than appending, so each query result stands alone;
            // finishRefresh also ends a pull-to-refresh that started this query.
            dataList.clear()
            dataList.addAll(it)
            adapter?.notifyDataSetChanged()
            mBinding.mSmartRefreshLayout.finishRefresh()
        }
        viewModel?.getMsgList("")
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // With empty input no request is made, so no list result will arrive to end the refresh;
        // the spinner is closed after 200 ms instead.
        if (TextUtils.isEmpty(mBinding.inputView.text)) {
            mainHandler.postDelayed({ mBinding.mSmartRefreshLayout.finishRefresh() }, 200)
            return
        }
        viewModel?.getMsgList(mBinding.inputView.text.toString())
    }

    private fun initRefreshLayout() {
        mBinding.mSmartRefreshLayout.setEnableRefresh(true)
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        mBinding.mSmartRefreshLayout.setOnRefreshListener(this)
        // Content can't be touched while refreshing or loading, so taps cannot land on rows that
        // are about to be replaced.
        mBinding.mSmartRefreshLayout.setDisableContentWhenLoading(true)
        mBinding.mSmartRefreshLayout.setEnableScrollContentWhenRefreshed(false)
        mBinding.mSmartRefreshLayout.setDisableContentWhenRefresh(true)
    }

    /**
     * 跳转到聊天页面，IM 未登录时先登录
     */
    fun onItemBtnChatClickListener(position: Int){
        // 1 为 IM 已登录状态
        if (1 != V2TIMManager.getInstance().loginStatus) {
            // Without a logged-in user id there is nothing to log in with, and the tap is ignored.
            val userId = getUserLoginInfo()?.id ?: ""
            if (TextUtils.isEmpty(userId)) {
                return
            }
            // Type 2 and the tapped position come back through loginObs, which finishes the
            // navigation.
            loginOperate(
                userId, 2, mapOf(
                    Pair("clickPosition", position)
                )
            )
        } else {
            goToChatPage(position)
        }
    }


    /***
     * 登录相关的操作
     * @param type :登录结果中回传的操作类型，2->登录->跳转聊天界面
     */
    private fun loginOperate( userID:String,  type:Int, extraParams: Map<String, Any?> = emptyMap()) {
        viewModel?.let {
            // The app id and a signature generated for this user id are passed, with the SDK
            // config, to the view model's login call.
            val sdkAppId = GenerateTestUserSig.getSDKAppID()
            val userSig = GenerateTestUserSig.genTestUserSig(userID)
            it.loginForChat(
                sdkAppId, userID, userSig, BaseApplication.instance.v2TIMSDKConfig(),
                type, extraParams)
        }
    }

    /**
     * 跳转到聊天界面
     */
    private fun goToChatPage(position:Int){
        var tempPosition = position
        // Converts the adapter layout position to a dataList index; with one header, layout
        // position 1 maps to dataList[0].
        tempPosition -= (adapter?.headerLayoutCount ?: 0)
        val bundle = Bundle()
        // Extras passed to the routed chat page: chatType 1 plus the contact's id, name and avatar
        // URL.
        bundle.putInt("chatType",  1)
        bundle.putString("chatId", dataList[tempPosition].userId)
        bundle.putString("chatName", dataList[tempPosition].userName)
        bundle.putString("faceUrl",  dataList[tempPosition].userImg)
        openNewActivity("/TUIChat/TUIC2CChatActivity", bundle)
    }

    /**
     * 输入内容改变回调
     */
    private fun onInputViewContentChange(s: CharSequence?, start: Int, before: Int, count: Int){
        // Ignores the callback arguments and sends the full current text as a new query, so each
        // change to the text issues one request.
        viewModel?.getMsgList(mBinding.inputView.text.toString())
    }
}
