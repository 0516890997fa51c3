/*
 * Shows the subscribers of the item identified by specialId, lets the user sort or filter them,
 * select some or all, and send one text or voice message to every selected subscriber. initView
 * reads the extras and wires the adapter, filter buttons and input view. initData observes the
 * view model and requests the first page. A text message goes straight to the view model's
 * getSelectedItems; a voice message is uploaded first, and the upload result goes to
 * getSelectedItems. The view model's readySendUserList result then drives sendMessage. An IM
 * conversation listener, added in initData and removed in onDestroy, updates unread counts and
 * last messages in the same conversationList the adapter displays.
 */
package com.elrevex.chatmodule.view.group


import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.elrevex.chatmodule.databinding.ChatActivitySendMoreBinding
import com.elrevex.chatmodule.entity.ItemSubscribeEntity
import com.elrevex.chatmodule.utils.getMsgTypeStr
import com.elrevex.chatmodule.viewmodel.SendMoreViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.SelectedAllClickListener
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.commonlibrary.utils.ToastUtils
import com.valmelio.resourcelib.base.BaseActivity
import com.valmelio.resourcelib.ext.openNewActivity
import android.content.Intent
import android.graphics.Color
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.tencent.imsdk.v2.V2TIMGroupAtInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupMemberInfo
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.ext.setViewPaddingStatus
import com.elrevex.chatmodule.R as ModuleR
import com.tencent.qcloud.tuikit.tuichat.R as ChatR

/**
 * Description：群发消息
 */
class SendMoreActivity : BaseActivity<ChatActivitySendMoreBinding>() {

    /**
     * Read from the extras and passed to every list request, star change and send request; stays
     * an empty string when the extra is absent.
     */
    private var specialId: String = ""
    private var specialName: String? = null
    private var fromPassDetail: Boolean = false
    /**
     * Album mode changes the adapter's third constructor argument, hides the settings button and
     * the time filter, relabels the filter buttons and is passed to each view-model list and star
     * call.
     */
    private var isSubscribeAlbum = false


    /**
     * Only assigned in initData; until then every viewModel?. call in this class does nothing.
     */
    private var viewModel: SendMoreViewModel? = null

    //解锁过的人数的升序，false是降序
    private var isFilterPassCountUp: Boolean = true
    private var messagePresenter: C2CChatPresenter = C2CChatPresenter()
    /**
     * Filled only through clear and addAll, never reassigned, so the instance handed to the
     * adapter constructor stays the one that observers and the conversation listener update by
     * index.
     */
    var conversationList: ArrayList<ItemSubscribeEntity> = arrayListOf()
    var adapter: ConversationListAdapter? = null
    /**
     * Set by startRecording and stopped by stopRecording and stopAbnormally.
     */
    var mVolumeAnim: AnimationDrawable? = null


    override fun viewBinding(): ChatActivitySendMoreBinding {
        return ChatActivitySendMoreBinding.inflate(layoutInflater)
    }

    override fun statusBarColorForTransparent(): Pair<Boolean, Boolean> {
        return Pair(first = true, second = true)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        mBinding.root.setViewPaddingStatus(this)
        // Missing extras fall back to "", null or false.
        specialId = intent?.extras?.getString("specialId", "") ?: ""
        specialName = intent?.extras?.getString("specialName", null)
        fromPassDetail = intent?.extras?.getBoolean("fromPassDetail", false) ?: false
        isSubscribeAlbum = intent?.extras?.getBoolean("isSubscribeAlbum", false) ?: false
        mBinding.titleBackBtn.setOnClickListener {
            finish()
        }

        // Sets up the shared chat input for bulk sending; select-all taps come back through
        // onSelectedAllClickListener.
        mBinding.inputView.disableMoreInput(true)
        mBinding.inputView.disableShowSelectedAll(false)
        mBinding.inputView.setIsFriend(true)

        adapter = ConversationListAdapter(com.elrevex.chatmodule.R.layout.chat_item_mult_conversation, conversationList,
                !isSubscribeAlbum)
        mBinding.btnSetting.isVisible = !isSubscribeAlbum
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.mRecyclerView.adapter = adapter
        // The adapter shows this view whenever conversationList is empty.
        val emptyView = View.inflate(applicationContext, com.valmelio.resourcelib.R.layout.common_empty_layout, null)
        val tvDesc = emptyView.findViewById<TextView>(com.valmelio.resourcelib.R.id.emptyPageDes)
        tvDesc.text = "目前没有任何数据~"
        adapter?.setEmptyView(emptyView)

        //监听
        mBinding.btnSetting.setOnClickListener(this::onBtnSettingClickListener)
        mBinding.btnFilterNewMsg.setOnClickListener(this::onBtnFilterNewMsgClickListener)
        mBinding.btnFilterTime.setOnClickListener(this::onBtnFilterTimeClickListener)
        mBinding.filterPassCountLayout.setOnClickListener(this::onBtnFilterPassCountClickListener)
        mBinding.btnFilterStar.setOnClickListener(this::onBtnFilterStarClickListener)
        mBinding.inputView.registerSelectedAllClickListener(onSelectedAllClickListener)
        adapter?.registerItemClickListener(this::onItemClickListener)
        adapter?.registerItemLongClickListener(this::itemLongClickListener)
        adapter?.registerItemCheckBoxClickListener(this::onItemCheckBoxClickListener)
        // Marks the latest-message filter as selected to match the first request in initData, so a
        // later tap on that button returns false and does not request again.
        filterNewMsg()

        setTitleName(specialName ?: "订阅者")
        // In album mode the time button is hidden, and the count button is relabelled and still
        // works as the sort-by-count toggle.
        if (isSubscribeAlbum) {
            mBinding.btnFilterTime.text = "付费订阅"
            mBinding.btnFilterPassCount.text = "关注时间"
            mBinding.btnFilterTime.isVisible = false
        } else {
            mBinding.btnFilterTime.text = "购买时间"
            mBinding.btnFilterPassCount.text = "购买数量"
            mBinding.btnFilterTime.isVisible = true
        }
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(SendMoreViewModel::class.java)
        mBinding.inputView.setChatInputHandler(chatInputHandler)
        mBinding.inputView.setMessageHandler(messageHandle)

        // Also hides the loading view that requestSubscribeUserList showed, so a failed request
        // does not leave it spinning.
        viewModel?.errorMsgObs?.observe(this) {
            hideLoadingView()
            ToastUtils.showToast(applicationContext, it)
        }

        viewModel?.uploadErrorObs?.observe(this@SendMoreActivity) {
            ToastUtils.showToast(applicationContext, it)
        }

        viewModel?.progressForVoiceObs?.observe(this@SendMoreActivity) {
            Log.e("xiang", "语音上传进度：$it")
        }

        // Voice path, second step: the pair's first value is stored in the message's extra, which
        // sendMessage later sends as the content, and selection is then run with isVoice true.
        viewModel?.uploadInfoObs?.observe(this@SendMoreActivity) {
            Log.e("xiang", "语音上传成功！$it")
            val model = it.second
            model?.extra = it.first
            viewModel?.getSelectedItems(model, true, conversationList)

        }

        viewModel?.sendMsgObs?.observe(this@SendMoreActivity) {
            ToastUtils.showToast(applicationContext, "发送成功！")
        }

        // The triple holds the message, the voice flag and the user ID string. An empty ID string
        // means no row was selected, so only a toast is shown.
        viewModel?.readySendUserList?.observe(this@SendMoreActivity) {
            if (TextUtils.isEmpty((it.third))) {
                ToastUtils.showToast(applicationContext, "请先选择您要私信的对象！")
                return@observe
            }
            sendMessage(it.first, it.second, it.third)
        }

        // 展示订阅者列表
        viewModel?.subscribeUserListObs?.observe(this@SendMoreActivity) {
            hideLoadingView()
            if (it.size > 0) {
                setTitleName((specialName ?: "订阅者") + "(${it.size})")
                mBinding.inputView.isVisible = true
            } else {
                setTitleName(specialName ?: "订阅者")
                mBinding.inputView.isVisible = false
            }
            conversationList.clear()
            conversationList.addAll(it)
            adapter?.notifyDataSetChanged()
        }

        //添加收藏
        viewModel?.addCollectObs?.observe(this@SendMoreActivity) {
            conversationList[it].collectStatus = true
            adapter?.notifyItemChanged(it)
            ToastUtils.showToast(applicationContext, "添加成功！")
        }

        //移除收藏
        viewModel?.removeCollectObs?.observe(this@SendMoreActivity) {
            conversationList[it].collectStatus = false
            ToastUtils.showToast(applicationContext, "移除成功！")
            if (mBinding.btnFilterStar.isSelected) {
                conversationList.removeAt(it)
                adapter?.notifyItemRemoved(it)
            } else {
                adapter?.notifyItemChanged(it)
            }
        }

        // The listener is added before the first request (type 0, latest message) and is removed
        // in onDestroy.
        openIMConversationListener()
        requestSubscribeUserList(specialId, 0, false)
    }

    override fun onDestroy() {
        // Removes the same listener instance that was added in initData, before the base class
        // tears down.
        removeIMConversationListener()
        super.onDestroy()
    }

    //监听器

    private val onSelectedAllClickListener = object : SelectedAllClickListener {
        override fun onSelectedAllClickListener(boolean: Boolean) {
            onSelectedAllOperate(boolean)
        }
    }


    private fun onBtnSettingClickListener(view: View) {
        val bundle = Bundle()
        bundle.putString("specialId", specialId)
        bundle.putInt("pageIndex", 0)
        bundle.putBoolean("isSubscribeAlbum", isSubscribeAlbum)
        bundle.putString("specialName", specialName)
        bundle.putBoolean("fromPassDetail", fromPassDetail)
        openNewActivity("/ChatModule/AutoReplyMoreSettingActivity", bundle)
    }

    //筛选--最新消息
    private fun onBtnFilterNewMsgClickListener(view: View) {
        // Each filter passes the same type number, 0 to 3, to the adapter and to the request. It
        // also clears the select-all button, because the list is about to be replaced.
        adapter?.setListType(0)
        mBinding.inputView.setBtnSelectedStatus(false)
        isFilterPassCountUp = true
        // filterNewMsg returns false when this filter is already active, so a repeated tap sends
        // no new request.
        if (filterNewMsg()) {
            requestSubscribeUserList(specialId, 0, false)
        }
    }

    //筛选--购买时间
    private fun onBtnFilterTimeClickListener(view: View) {
        adapter?.setListType(1)
        mBinding.inputView.setBtnSelectedStatus(false)
        isFilterPassCountUp = true
        if (filterSubscribeTime()) {
            requestSubscribeUserList(specialId, 1, false)
        }
    }

    //筛选--购买量
    private fun onBtnFilterPassCountClickListener(view: View) {
        adapter?.setListType(2)
        mBinding.inputView.setBtnSelectedStatus(false)
        // Each tap flips the direction and always requests again. From the default true, the first
        // tap gives false (descending) and the second gives true (ascending). The other filters
        // reset the value to true, so the next switch to this filter starts descending.
        isFilterPassCountUp = !isFilterPassCountUp
        filterPassCount(isFilterPassCountUp)
        requestSubscribeUserList(specialId, 2, isFilterPassCountUp)
    }


    //筛选--特别关心
    private fun onBtnFilterStarClickListener(view: View) {
        adapter?.setListType(3)
        mBinding.inputView.setBtnSelectedStatus(false)
        isFilterPassCountUp = true
        if (filterStar()) {
            requestSubscribeUserList(specialId, 3, false)
        }
    }


    private val chatInputHandler = object : InputView.ChatInputHandler {
        // 录音状态：1开始 2结束 3取消 4、5异常结束
        override fun onRecordStatusChanged(status: Int) {
            // Each known status maps to one recording-overlay helper; any other value is ignored.
            when (status) {
                1 -> {
                    startRecording()
                }
                2 -> {
                    stopRecording()
                }
                3 -> {
                    cancelRecording()
                }
                4,
                5 -> {
                    stopAbnormally(status)
                }
            }
        }

        override fun onInputAreaClick() {

        }

        override fun onUserTyping(status: Boolean, time: Long) {
        }
    }

    private val messageHandle = object : InputView.MessageHandler {
        override fun scrollToEnd() {

        }

        override fun sendMessage(msg: TUIMessageBean?) {
            Log.e("xiang", "准备发送的消息：${Gson().toJson(msg)}")
            // msgType 4 is treated as voice: the recorded file at soundElem.path is uploaded
            // first, with "" sent when login info or the path is missing. Every other type goes
            // straight to selection as text.
            when (msg?.msgType) {
                4 -> {
                    Log.e("xiang", "消息类型：语音消息")
                    viewModel?.uploadVoice(getUserLoginInfo()?.id ?: "",
                            getUserLoginInfo()?.tokens?.access_token ?: "",
                            msg?.v2TIMMessage?.soundElem?.path ?: "", msg)
                }
                else -> {
                    Log.e("xiang", "消息类型：文字消息")
                    viewModel?.getSelectedItems(msg, false, conversationList)
                }
            }
        }
    }


    //获取订阅者列表
    private fun requestSubscribeUserList(specialId: String, type: Int, isAsc: Boolean) {
        // The loading view is hidden again by subscribeUserListObs or errorMsgObs.
        showLoadingView()
        viewModel?.getSubscribeUserList(specialId, type, isAsc, isSubscribeAlbum)
    }


    private fun onSelectedAllOperate(boolean: Boolean) {
        // Selection flags are set on the main thread. The adapter refresh is posted to the main
        // looper because views may only be touched there.
        runOnUiThread {
            // An empty list triggers no refresh.
            if (conversationList.size == 0) {
                return@runOnUiThread
            }
            for (item in conversationList) {
                item.selected = boolean
            }
            Handler(Looper.getMainLooper()).post {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * item点击
     */
    fun onItemClickListener(pos: Int) {
        // Opens a one-to-one (V2TIM_C2C) chat with the tapped subscriber, passing the subscriber's
        // ID, name and avatar plus this page's specialId.
        val bundle = Bundle()
        bundle.putString("chatId", conversationList[pos].userId)
        bundle.putString("chatName", conversationList[pos].userName)
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C)
        bundle.putBoolean("isCreator", true)
        bundle.putString("specialID", specialId)
        bundle.putString("faceUrl", conversationList[pos].userAvatar)
        openNewActivity("/TUIChat/TUIC2CChatActivity", bundle)
    }

    /*
     * 长按添加 移除特别关心
     */
    fun itemLongClickListener(it: View, pos: Int) {
        // The popup label comes from collectStatus when the popup opens. The add or remove choice
        // reads collectStatus again when the label is tapped.
        showAddOrRemoveStar(it, conversationList[pos].collectStatus) {
            if (!conversationList[pos].collectStatus) {
                viewModel?.addCollect(conversationList[pos].userId ?: "", specialId, pos, isSubscribeAlbum)
            } else {
                viewModel?.removeCollect(conversationList[pos].userId ?: "", specialId, pos, isSubscribeAlbum)
            }
        }
    }

    /*
     * 多选Item
     */
    fun onItemCheckBoxClickListener(pos: Int) {
        // Recomputes whether every row is selected and syncs the select-all button. For example,
        // two of three rows selected gives false. On an empty list the loop never runs, so
        // isSelectAll stays true.
        runOnUiThread {
            var isSelectAll = true
            conversationList.forEach {
                if (!it.selected) {
                    isSelectAll = false
                }
            }
            Handler(Looper.getMainLooper()).post {
                if (isSelectAll) {
                    mBinding.inputView.setBtnSelectedStatus(true)
                } else {
                    mBinding.inputView.setBtnSelectedStatus(false)
                }
            }
        }

    }


    private fun sendMessage(msg: TUIMessageBean?, isVoice: Boolean, userIDs: String) {
        // Nothing is sent without a message or a logged-in user. The content is msg.extra, which
        // for voice is the upload result set in the uploadInfoObs observer.
        if (msg == null) return
        val user = getUserLoginInfo() ?: return
        // Duration and data size come from the sound element and fall back to "0", as they do for
        // text messages that have no sound element.
        viewModel?.sendMessage(user.id,
                user.tokens.access_token,
                userIDs,
                msg.extra, if (isVoice) "sounds" else "text", msg.v2TIMMessage?.soundElem?.duration?.toString()
                ?: "0",
                msg.v2TIMMessage?.soundElem?.dataSize?.toString() ?: "0", specialId)
    }


    //监听IM会话列表变化
    var conversationListener: V2TIMConversationListener = object : V2TIMConversationListener() {
        override fun onSyncServerStart() {
            super.onSyncServerStart()
            Log.e("xiang", "===开始同步最新的会话列表信息")
        }

        override fun onSyncServerFinish() {
            super.onSyncServerFinish()
            Log.e("xiang", "===同步会话列表结束")
        }

        override fun onSyncServerFailed() {
            super.onSyncServerFailed()
            Log.e("xiang", "===同步会话列表失败")
        }

        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            super.onTotalUnreadMessageCountChanged(totalUnreadCount)
            Log.e("xiang", "===获取会话列表总未读数" + totalUnreadCount)
        }

        // The parameter shadows the activity field, so rows are reached through
        // this@SendMoreActivity. Each changed conversation is matched to rows by userId;
        // conversations with no matching row are ignored. The timestamp is multiplied by 1000, so
        // 1,000 becomes 1,000,000.
        override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
            super.onConversationChanged(conversationList)
            Log.e("xiang", "===会话列表数据变更,item未读数量：${Gson().toJson(conversationList)}")
            conversationList?.forEach {
                for (i in this@SendMoreActivity.conversationList.indices) {
                    if (this@SendMoreActivity.conversationList[i].userId == it.userID) {
                        this@SendMoreActivity.conversationList[i].unreadNum = it.unreadCount.toString()
                        this@SendMoreActivity.conversationList[i].msgContent = if (it.lastMessage != null) it.lastMessage?.getMsgTypeStr()
                                ?: "" else ""
                        this@SendMoreActivity.conversationList[i].subTimeStamp = (it.lastMessage?.timestamp
                                ?: 0L) * 1000
                    }
                }
            }
            // Only the latest-message filter orders by subTimeStamp, so only that filter is
            // re-sorted after the update.
            if (mBinding.btnFilterNewMsg.isSelected) {
                sortConversationList()
            }
            adapter?.notifyDataSetChanged()
        }

        override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
            super.onNewConversation(conversationList)
            Log.e("xiang", "===有新的会话了")
        }
    }
}

/**
 * Resolved once through the application instance and shared by every call to resetBtnCountStyle.
 */
private val filterSelectColor =
    ContextCompat.getColor(BaseApplication.instance, R.color.color_FF9328)
private val filterUnSelectColor =
    ContextCompat.getColor(BaseApplication.instance, R.color.color_999999)
private val unFilterColor = ContextCompat.getColor(BaseApplication.instance, R.color.color_999999)


/**
 * Posts to the input view: stops any audio playback, shows the recording overlay and starts the
 * volume animation taken from the recording_volume drawable. Returns the result of post.
 */
internal fun SendMoreActivity.startRecording(): Boolean {
    return mBinding.inputView.post {
        AudioPlayer.getInstance().stopPlay()
        mBinding.voiceRecordingView.setVisibility(View.VISIBLE)
        mBinding.recordingIcon.setImageResource(ChatR.drawable.recording_volume)
        mVolumeAnim = mBinding.recordingIcon.drawable as AnimationDrawable
        mVolumeAnim?.start()
        mBinding.recordingTips.setTextColor(Color.WHITE)
        mBinding.recordingTips.setText(TUIChatService.getAppContext().getString(ChatR.string.down_cancle_send))
    }
}

internal fun SendMoreActivity.stopRecording() {
    // Stops the animation and hides the overlay 500 ms later.
    mBinding.inputView.postDelayed(
        {
            mVolumeAnim?.stop()
            mBinding.voiceRecordingView.setVisibility(View.GONE)
        },
        500,
    )
}

/**
 * Shows the too-short message for status 4 and the failure message for any other status. The
 * overlay is hidden 1000 ms later through the same view's message queue.
 */
internal fun SendMoreActivity.stopAbnormally(status: Int) {
    mBinding.inputView.post {
        mVolumeAnim?.stop()
        mBinding.recordingIcon.setImageResource(ChatR.drawable.ic_volume_dialog_length_short)
        mBinding.recordingTips.setTextColor(Color.WHITE)
        // status 4: the recording was too short
        if (status == 4) {
            mBinding.recordingTips.setText(TUIChatService.getAppContext().getString(ChatR.string.say_time_short))
        } else {
            mBinding.recordingTips.setText(TUIChatService.getAppContext().getString(ChatR.string.record_fail))
        }
    }
    mBinding.inputView.postDelayed({
        mBinding.voiceRecordingView.setVisibility(View.GONE)
    }, 1000)
}

internal fun SendMoreActivity.cancelRecording() {
    // Only swaps the icon and the tip; the overlay stays visible.
    mBinding.inputView.post {
        mBinding.recordingIcon.setImageResource(ChatR.drawable.ic_volume_dialog_cancel)
        mBinding.recordingTips.setText(TUIChatService.getAppContext().getString(ChatR.string.up_cancle_send))
    }
}


/**
 * Builds a ChatInfo from intent extras. chatType 1 gives ChatInfo, 2 gives GroupInfo, and any
 * other value returns null at once. Group-only extras are read only for type 2. Even after all
 * fields are filled, an empty chatId returns null; for example, type 2 with no chatId yields null.
 */
fun SendMoreActivity.getChatInfo(intent: Intent):ChatInfo?{
    val chatType = intent.getIntExtra("chatType", 0)
    var chatInfo: ChatInfo? = null
    // 1: single chat, 2: group chat
    when (chatType) {
        1 -> {
            chatInfo=ChatInfo()
        }
        2 -> {
            chatInfo=GroupInfo()
        }
        else -> return null
    }
    chatInfo.type = chatType
    chatInfo.id = intent.getStringExtra("chatId")
    chatInfo.chatName = intent.getStringExtra("chatName")
    val draft = DraftInfo()
    draft.setDraftText(intent.getStringExtra("draftText"))
    draft.setDraftTime(intent.getLongExtra("draftTime",0L))
    chatInfo.setDraft(draft)
    chatInfo.isTopChat=intent.getBooleanExtra("isTopChat",false)

    // Read as a Serializable and cast before being turned into a message bean.
    val locateMessage = intent.getSerializableExtra("locateMessage") as V2TIMMessage?
    chatInfo.locateMessage = ChatMessageBuilder.buildMessage(locateMessage)

    chatInfo.atInfoList = intent.getSerializableExtra("atInfoList") as List<V2TIMGroupAtInfo?>?


    chatInfo.faceUrl=intent.getStringExtra("faceUrl")

    if (chatType == 2) {
        val groupInfo = chatInfo as GroupInfo
        groupInfo.setGroupName(intent.getStringExtra("groupName"))
        groupInfo.setGroupType(intent.getStringExtra("groupType"))
        groupInfo.setJoinType(intent.getIntExtra("joinType",0))
        groupInfo.memberCount = intent.getIntExtra("memberCount",0)
        groupInfo.setMessageReceiveOption(intent.getBooleanExtra("receiveOption",false))
        groupInfo.setNotice(intent.getStringExtra("notice"))
        groupInfo.setOwner(intent.getStringExtra("owner"))
        groupInfo.memberDetails = intent.getSerializableExtra("memberDetails") as List<GroupMemberInfo?>?
    }

    // The ID check comes last, so the other fields are filled even when null is returned.
    if (TextUtils.isEmpty(chatInfo.id)) {
        return null
    }
    return chatInfo
}




/**
 * The filter helpers keep at most one filter button selected. The three that return Boolean return
 * false when their button is already selected, and callers then skip the request.
 */
internal fun SendMoreActivity.filterNewMsg():Boolean{
    if (mBinding.btnFilterNewMsg.isSelected) {
        return false
    }
    mBinding.btnFilterNewMsg.isSelected = true
    mBinding.btnFilterTime.isSelected = false
    resetBtnCountStyle(false)
    mBinding.btnFilterStar.isSelected = false
    return true
}

internal fun SendMoreActivity.filterSubscribeTime():Boolean{
    if (mBinding.btnFilterTime.isSelected) {
        return false
    }
    mBinding.btnFilterNewMsg.isSelected = false
    mBinding.btnFilterTime.isSelected = true
    resetBtnCountStyle(false)
    mBinding.btnFilterStar.isSelected = false
    return true
}

/**
 * Returns nothing, because each tap on the count filter flips direction and must always apply.
 */
internal fun SendMoreActivity.filterPassCount( isUp: Boolean) {
    mBinding.btnFilterNewMsg.isSelected = false
    mBinding.btnFilterTime.isSelected = false
    resetBtnCountStyle(true, isUp)
    mBinding.btnFilterStar.isSelected = false
}

internal fun SendMoreActivity.filterStar():Boolean{
    if (mBinding.btnFilterStar.isSelected) {
        return false
    }
    mBinding.btnFilterNewMsg.isSelected = false
    mBinding.btnFilterTime.isSelected = false
    resetBtnCountStyle(false)
    mBinding.btnFilterStar.isSelected = true
    return true
}

/**
 * When selected, the arrow for the current direction gets the highlight colour at full alpha and
 * the other arrow is grey at 0.3. When unselected, both arrows are grey at 0.3.
 */
private fun SendMoreActivity.resetBtnCountStyle(isSelect: Boolean, isUp: Boolean =true) {
    mBinding.btnFilterPassCount.isSelected = isSelect
    if (isSelect) {
        if (isUp) {
            mBinding.icCountUp.setColorFilter(filterSelectColor)
            mBinding.icCountUp.alpha = 1f
            mBinding.icCountDown.setColorFilter(filterUnSelectColor)
            mBinding.icCountDown.alpha = 0.3f
        } else {
            mBinding.icCountUp.setColorFilter(filterUnSelectColor)
            mBinding.icCountUp.alpha = 0.3f
            mBinding.icCountDown.setColorFilter(filterSelectColor)
            mBinding.icCountDown.alpha = 1f
        }
    } else {
        mBinding.icCountUp.setColorFilter(unFilterColor)
        mBinding.icCountDown.setColorFilter(unFilterColor)
        mBinding.icCountUp.alpha = 0.3f
        mBinding.icCountDown.alpha = 0.3f
    }
}

/**
 * Adds the activity's single listener instance, the same one removeIMConversationListener later
 * removes.
 */
fun SendMoreActivity.openIMConversationListener(){
    V2TIMManager.getConversationManager().addConversationListener(conversationListener)

}

fun SendMoreActivity.removeIMConversationListener(){
    V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
}


/**
 * Shows a focusable 93×50 dp popup under the row. isAdd receives collectStatus, so true shows the
 * remove label. The x offset centres the popup: on a 1080 px screen with a 279 px popup, (1080 −
 * 279) / 2 = 400. The negative y offset lifts it 35 dp.
 */
internal fun SendMoreActivity.showAddOrRemoveStar(view: View, isAdd: Boolean, clickListener: (() -> Unit)) {
    val popWindowLayout =
        View.inflate(applicationContext, ModuleR.layout.chat_popupwindow_layout, null)
    val popupWindow = PopupWindow(
        popWindowLayout,
        DisplayUtils.convertDp2Pixel(93f, applicationContext).toInt(),
        DisplayUtils.convertDp2Pixel(50f, applicationContext).toInt(), true
    )
    val tvStar = popWindowLayout.findViewById<TextView>(ModuleR.id.btn_star)
    tvStar.text = if (isAdd) "移除星标" else "添加星标"
    tvStar.setOnClickListener {
        popupWindow.dismiss()
        clickListener()
    }
    val screenWidth = DisplayUtils.getScreenWidth(
        applicationContext
    )
    val popupWidth =
        DisplayUtils.convertDp2Pixel(93f, applicationContext).toInt()
    val yOff =
        DisplayUtils.convertDp2Pixel(35f, applicationContext).toInt()
    popupWindow.showAsDropDown(
        view,
        (screenWidth - popupWidth) / 2,
        -yOff
    )
}


internal fun SendMoreActivity.setTitleName(title: String) {
    mBinding.tvTitle.setText(title)
}


 internal fun SendMoreActivity.sortConversationList(){
    // Sorts conversationList in place, newest subTimeStamp first; for example, stamps 5000 and
    // 9000 end up as 9000, 5000. The caller then notifies the adapter.
    val conversationInfoList = conversationList
    conversationInfoList.sortWith { o1, o2 -> o2.subTimeStamp.compareTo(o1.subTimeStamp) }
}
