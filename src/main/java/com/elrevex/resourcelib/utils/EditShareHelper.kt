/*
 * Activity extensions that open share preview popups through XPopup and send title edits through a
 * common input dialog. Each share function builds its preview dialog and wires its edit button to
 * onEditPosterTextListener and its share button to the caller's callback. It then shows the popup
 * and only afterwards fills in the image and text. The input dialog hands its result back through
 * a callback that writes into the preview.
 */
package com.elrevex.resourcelib.utils

import com.lxj.xpopup.XPopup
import android.app.Activity
import com.elrevex.resourcelib.dialog.CommonInputDialog
import com.elrevex.resourcelib.dialog.WechatCircleSharePreviewDialog
import com.elrevex.resourcelib.dialog.WechatFriendSharePreviewDialog
import com.elrevex.resourcelib.dialog.WechatMinProgramSharePreviewDialog

/** 显示小程序分享编辑弹窗 */
fun Activity.onBtnShareToMinProgramClickListener(
    minProgramImg: String,
    title: String,
    maxInputCount: Int,
    shareCallBack: (String, WechatMinProgramSharePreviewDialog) -> Unit
) {
    val previewDialog =
        WechatMinProgramSharePreviewDialog(this).also {
            it.setOnEditClickListener {
                // The input dialog is prefilled with the title argument, not with whatever the
                // preview currently shows.
                onEditPosterTextListener(title, maxInputCount) { content ->
                    it.setShareTitle(content)
                }
            }
            it.setOnShareClickListener {
                // The caller receives the dialog itself along with the current title.
                shareCallBack(it.getShareTitle(), it)
            }
        }
    // Every popup in this file is built with the same builder settings, and tapping outside closes
    // it.
    XPopup.Builder(this)
        .navigationBarColor(-1)
        .dismissOnTouchOutside(true)
        .asCustom(previewDialog)
        .show()
    // Image and title are applied after show() has been called.
    previewDialog.setMinProgramImg(minProgramImg)
    previewDialog.setShareTitle(title)
}
/** 分享给微信好友 弹窗分享标题 */
fun Activity.onBtnShareToWXFriendClickListener(
    headImg: String,
    title: String,
    subTitle: String,
    maxInputCount: Int,
    shareCallBack: (String) -> Unit
) {
    val previewDialog =
        WechatFriendSharePreviewDialog(this).also {
            it.setOnEditClickListener {
                // Prefills with the preview's current title, so a second edit starts from the
                // first edit's text.
                onEditPosterTextListener(it.getShareTitle(), maxInputCount) { content ->
                    it.setShareTitle(content)
                }
            }
            it.setOnShareClickListener {
                shareCallBack(it.getShareTitle())
            }
        }
    XPopup.Builder(this)
        .navigationBarColor(-1)
        .dismissOnTouchOutside(true)
        .asCustom(previewDialog)
        .show()
    previewDialog.setArtistHeadImg(headImg)
    previewDialog.setShareTitle(title)
    previewDialog.setShareSubTitle(subTitle)
}
/** 分享到朋友圈 弹窗分享标题 */
fun Activity.onBtnShareToWXCircleClickListener(
    headImg: String,
    title: String,
    maxInputCount: Int,
    shareCallBack: (String) -> Unit
) {
    val previewDialog =
        WechatCircleSharePreviewDialog(this).also {
            it.setOnEditClickListener {
                // Edited text goes into the share content field, the same field that is filled
                // from title below.
                onEditPosterTextListener(title, maxInputCount) { content ->
                    it.setShareContent(content)
                }
            }
            it.setOnShareClickListener {
                shareCallBack(it.getShareTitle())
            }
        }
    XPopup.Builder(this)
        .navigationBarColor(-1)
        .dismissOnTouchOutside(true)
        .asCustom(previewDialog)
        .show()
    previewDialog.setArtistHeadImg(headImg)
    previewDialog.setShareContent(title)
}

/** 编辑弹窗分享标题 */
fun Activity.onEditPosterTextListener(
    defaultContent: String,
    maxInputCount: Int,
    callBack: (String) -> Unit
) {
    // The input limit is set before the popup is shown.
    val dialog =
        CommonInputDialog(this).also {
            it.setMaxInputCount(maxInputCount)
            // Completed input is passed to callBack unchanged; the share functions use it to
            // update their preview.
            it.setOnCompleteListener { input ->
                callBack.invoke(input)
            }
        }
    XPopup.Builder(this)
        .navigationBarColor(-1)
        .dismissOnTouchOutside(true)
        .asCustom(dialog)
        .show()
    // The default text is placed in the input field only after the popup is shown.
    dialog.setInputViewContent(defaultContent)
}
