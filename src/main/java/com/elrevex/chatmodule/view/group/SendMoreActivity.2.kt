package com.elrevex.chatmodule.view.group

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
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
import com.elrevex.chatmodule.R as ModuleR
import com.tencent.qcloud.tuikit.tuichat.R as ChatR

/**
 * These colours are read once, when this file's top-level values are first used, so
 * BaseApplication.instance must already be set by then.
 */
private val filterSelectColor =
    ContextCompat.getColor(BaseApplication.instance, R.color.color_FF9328)
private val filterUnSelectColor =
    ContextCompat.getColor(BaseApplication.instance, R.color.color_999999)
private val unFilterColor = ContextCompat.getColor(BaseApplication.instance, R.color.color_999999)


internal fun SendMoreActivity.startRecording(): Boolean {
    // Returns post()'s result: true only if the UI update was queued. The views change later, on
    // the main thread.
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
    // Hiding waits 500 ms, so the recording overlay stays on screen briefly after recording ends.
    mBinding.inputView.postDelayed(
        {
            mVolumeAnim?.stop()
            mBinding.voiceRecordingView.setVisibility(View.GONE)
        },
        500,
    )
}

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
    // The error tip set in the post above stays visible for 1000 ms, then the whole overlay is
    // hidden.
    mBinding.inputView.postDelayed({
        mBinding.voiceRecordingView.setVisibility(View.GONE)
    }, 1000)
}

internal fun SendMoreActivity.cancelRecording() {
    mBinding.inputView.post {
        mBinding.recordingIcon.setImageResource(ChatR.drawable.ic_volume_dialog_cancel)
        mBinding.recordingTips.setText(TUIChatService.getAppContext().getString(ChatR.string.up_cancle_send))
    }
}


/**
 * Returns null when chatType is not 1 or 2, or when chatId is missing or empty. The id check runs
 * only after every field is filled.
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

    val locateMessage = intent.getSerializableExtra("locateMessage") as V2TIMMessage?
    chatInfo.locateMessage = ChatMessageBuilder.buildMessage(locateMessage)

    chatInfo.atInfoList = intent.getSerializableExtra("atInfoList") as List<V2TIMGroupAtInfo?>?


    chatInfo.faceUrl=intent.getStringExtra("faceUrl")

    if (chatType == 2) {
        // chatType 2 always builds a GroupInfo above, so this cast matches the object created.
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

    if (TextUtils.isEmpty(chatInfo.id)) {
        return null
    }
    return chatInfo
}




/**
 * Returns false when this filter is already selected, so the caller can skip redoing work.
 * Afterwards exactly this filter is selected.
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
 * Unlike the other filters, this has no early return. Every call re-applies the selection with the
 * given direction.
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
 * When selected, the chosen arrow gets the highlight colour at full opacity and the other arrow is
 * dimmed to 0.3. When not selected, both arrows are grey at 0.3 and isUp is ignored.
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
 * Pair this with removeIMConversationListener using the same conversationListener instance.
 * Otherwise the listener stays registered.
 */
fun SendMoreActivity.openIMConversationListener(){
    V2TIMManager.getConversationManager().addConversationListener(conversationListener)

}

fun SendMoreActivity.removeIMConversationListener(){
    V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
}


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
        // The popup is dismissed before the callback runs, so the callback never sees it open.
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
    // The x offset is measured from the anchor's left edge. For example, a 1080 px screen with the
    // 93 dp popup at density 3 (279 px) gives (1080 - 279) / 2 = 400. The negative y offset moves
    // the popup 35 dp up, over the anchor.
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
    val conversationInfoList = conversationList
    // Sorts the list in place, newest subTimeStamp first.
    conversationInfoList.sortWith { o1, o2 -> o2.subTimeStamp.compareTo(o1.subTimeStamp) }
}
