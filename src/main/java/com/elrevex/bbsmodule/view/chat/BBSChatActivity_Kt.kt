/*
 * Extension functions on BBSChatActivity that work on its messages list, adapter, view binding and
 * fans dialog field. Like and unlike edit a message's string flag and count in place, then refresh
 * only that row. updateSendLayout sets the input area from the mute and manage flags.
 * showFansSettingDialog builds the per-user dialog, wires its buttons to toggleMute and
 * openArtistPage, shows it, and only then fills in the labels and mute status. The remaining
 * functions open an artist page route or a single-image viewer.
 */
@file:JvmName("BBSChatActivity_Kt")

package com.elrevex.bbsmodule.view.chat

import com.lxj.xpopup.XPopup
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.elrevex.bbsmodule.dialog.FansSettingDialog
import com.elrevex.bbsmodule.entity.UserTalkSettingInfoEntity
import com.luck.picture.lib.utils.ValueOf
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 点赞完成更新UI,发送通知
 */
internal fun BBSChatActivity.likeMessage(position: Int) {
    messages[position].likeFlag = "true"
    // The count is stored as text: a null count reads as "0" and an unparsable one becomes 0, so
    // "12" turns into "13" and "abc" into "1".
    val likeCount = try {
        ValueOf.toInt(messages[position].likeCount ?: "0")
    } catch (e: Exception) {
        0
    }
    messages[position].likeCount = (likeCount + 1).toString()
    adapter?.notifyItemChanged(position)
}

/**
 * 取消点赞完成,更新UI,发送通知
 */
internal fun BBSChatActivity.unlikeMessage(position: Int) {
    messages[position].likeFlag = "false"
    val likeCount = try {
        ValueOf.toInt(messages[position].likeCount ?: "0")
    } catch (e: Exception) {
        0
    }
    // Clamped at zero, so a count of "0", or one that fails to parse, stays "0" rather than
    // becoming "-1".
    messages[position].likeCount = (if (likeCount - 1 < 0) 0 else likeCount - 1).toString()
    adapter?.notifyItemChanged(position)
}

/**
 * 去艺术家首页
 */
internal fun BBSChatActivity.openArtistPage(id: String) {
    val bundle = Bundle()
    bundle.putString("queryUserID", id)
    ARouter.getInstance().build("/ArtistModule/ArtistInfoPageActivity").with(bundle).navigation()
}

/**
 * 更新发言区域显示
 * @param isPersonal :个人是否禁言
 * @param isManage :是否管理模式
 * @param allowAll :全体是否禁言
 */
internal fun BBSChatActivity.updateSendLayout(
    isPersonal: Boolean,
    isManage: Boolean,
    allowAll: Boolean
) {
    mBinding.btmSendLayout.visibility = View.VISIBLE
    val hint: String
    if (isManage) {//管理模式,发言区域始终可用
        mBinding.btnMore.visibility = View.VISIBLE
        mBinding.editMessage.isEnabled = true
        hint = "请文明发帖~"
        mBinding.editMessage.setText(hint)
    } else {
        mBinding.btnMore.visibility = View.VISIBLE
        // Input is enabled only when neither the personal mute nor the all-members mute is on.
        mBinding.editMessage.isEnabled = !isPersonal && !allowAll
        // allowAll is checked first, so when both mutes are on, the all-members text is shown.
        hint = when {
            allowAll -> "全员禁止发帖和评论"
            isPersonal -> "您被禁止发帖和评论"
            else -> "请文明发帖~"
        }
        mBinding.editMessage.setText(hint)
    }
}

/**
 * 展示粉丝操作对话框
 */
internal fun BBSChatActivity.showFansSettingDialog(
    info: UserTalkSettingInfoEntity,
    pos: Int
) {
    fansSettingDialog = FansSettingDialog(this)
    fansSettingDialog?.setOpenCommentClickListener { toggleMute(false, pos) }
    fansSettingDialog?.setCloseCommentClickListener { toggleMute(true, pos) }
    // The dialog passes back a message index; a null userId is sent as an empty id.
    fansSettingDialog?.setHeadImgClickListener { openArtistPage(messages[it].userId ?: "") }
    XPopup.Builder(this)
        .navigationBarColor(-1)
        .isLightNavigationBar(false)
        .asCustom(fansSettingDialog)
        .show()
    // Codes 1, 2 and 3 are the same identity codes that updateIdentityIcons reads for creator,
    // subscriber and pass holder.
    val labelList = arrayListOf<Int>()
    if (true == info.isCreator) {
        labelList.add(1)
    }
    if (true == info.subscribe) {
        labelList.add(2)
    }
    if (true == info.buyPass) {
        labelList.add(3)
    }
    fansSettingDialog?.setData(
        pos,
        info.avatarurl ?: "",
        info.nickname ?: "", labelList
    )
    fansSettingDialog?.setSettingStatus(true == info.muted)
}

/**
 * 点击图片
 * @param imgView 当前View
 * @param url 大图地址
 */
internal fun BBSChatActivity.showImagePreview(imgView: ImageView, url: String) {
    // Opens the one url at index 0, with a no-op source-view callback and the save button hidden.
    XPopup.Builder(this)
        .asImageViewer(imgView, 0, listOf(url), { _, _ -> }, SmartGlideImageLoader())
        .isShowSaveButton(false)
        .show()
}
