/*
 * Extension functions that drive BBSGroupManagerActivity's settings screen. They set which button
 * of each open/close pair is selected, hide the comment option from non-creators, build share text
 * from the group's user info, and write a poster bitmap to the album on a background thread. Every
 * function reads the activity's mBinding or viewModel, so each must be called after those are set
 * up.
 */
package com.elrevex.oldprojectmodule.view.bbs.manager

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.utils.Constants
import java.io.File
import java.io.FileOutputStream
import java.util.Date

/**
 * 消息通知开关：选中的一侧表示当前状态
 */
fun BBSGroupManagerActivity.msgNotificationSetting(open: Boolean) {
    // Exactly one button of the pair is selected at any time.
    mBinding.btnNotificationOpen.isSelected = open
    mBinding.btnNotificationClose.isSelected = !open
}

/**
 * 发帖评论开关
 */
fun BBSGroupManagerActivity.enableSendMsgSetting(open: Boolean) {
    mBinding.commentSettingOpen.isSelected = open
    mBinding.commentSettingClose.isSelected = !open
}

/**
 * 只有群主能设置发帖评论
 */
fun BBSGroupManagerActivity.setLayoutByCreator(isCreator: Boolean) {
    // GONE also removes the option's space from the layout.
    mBinding.optionCommentSetting.visibility = if (isCreator) View.VISIBLE else View.GONE
}

/**
 * 群主个人主页的分享信息
 */
fun BBSGroupManagerActivity.getShareInfo(): Share {
    // A null at any step leaves userInfo null; each field then falls back to an empty string, so
    // Share never receives null.
    val userInfo = viewModel?.groupInfoObs?.value?.groupUserInfo
    return Share(
        "大家好，我是你们的好朋友${userInfo?.nickname ?: ""}~欢迎来我的琥珀",
        userInfo?.avatarurl ?: "",
        String.format(Constants.H5_PERSONAL_HOME_PAGE, userInfo?.id ?: ""),
        "分享${userInfo?.nickname ?: ""}的琥珀创作人主页"
    )
}

/**
 * 保存海报到相册
 */
fun BBSGroupManagerActivity.savePic(bitmap: Bitmap) {
    // File writing and compression run off the main thread; only the Toast is posted back to the
    // main looper.
    Thread {
        val path = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/amber/"
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        // The millisecond timestamp gives each save its own name, for example amber_<millis>.png.
        val picPath = path + "amber_" + Date().time + ".png"
        try {
            // use closes the stream even if compress or flush throws.
            FileOutputStream(picPath).use { fileOutPutStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutPutStream)
                fileOutPutStream.flush()
            }
            // The scan broadcast is what makes the gallery list the new file.
            sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE").setData(Uri.fromFile(File(picPath))))
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(this, "已保存到相册！", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // A failure is only printed, so the user sees no toast.
            e.printStackTrace()
        }
    }.start()
}
