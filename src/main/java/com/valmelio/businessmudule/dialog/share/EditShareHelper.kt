/*
 * Top-level Activity extensions that show bottom share-preview popups for WeChat friend, circle
 * and mini-program sharing, plus a text-input popup for editing the poster text. Each preview's
 * edit button opens onEditPosterTextListener, seeded with the text currently shown, and writes the
 * result back into the preview. Its share button passes the current title to the caller's
 * callback. Preview content is filled only after show().
 */
package com.valmelio.businessmudule.dialog.share

import android.app.Activity
import android.graphics.Color
import com.lxj.xpopup.XPopup
import com.valmelio.businessmudule.dialog.CommonInputDialog

/**
 * 打开编辑海报文配对话框
 */
fun Activity.onEditPosterTextListener(
    defaultContent: String,
    maxInputCount: Int,
    callBack: (String) -> Unit
) {
    val dialog = CommonInputDialog(this).apply {
        // 设置最大字数
        setMaxInputCount(maxInputCount)
        // The entered text goes straight to callBack. No trimming or empty check happens here.
        registerOnCompleteListener {
            callBack(it)
        }
    }

    // 导航栏设置成白色
    XPopup.Builder(this).apply {
        navigationBarColor(Color.WHITE)
        dismissOnTouchOutside(true)
    }.asCustom(dialog).show()

    dialog.setInputViewContent(defaultContent)
}


/**
 * 显示分享 微信好友 海报预览弹窗
 */
fun Activity.onBtnShareToWXFriendClickListener(
    headImg: String,
    title: String,
    subTitle: String,
    maxInputCount: Int,
    shareCallBack: (String) -> Unit
) {
    val dialog = WechatFriendSharePreviewDialog(this).apply {
        // 编辑海报文案
        registerOnBtnEditClickListener {
            // The bare this inside apply is the dialog, so the Activity receiver is named
            // explicitly. Each edit starts from the text now shown, so repeated edits build on the
            // last one.
            this@onBtnShareToWXFriendClickListener.onEditPosterTextListener(getShareTitle(),maxInputCount){
                setShareTitle(it)
            }
        }
        // 分享微信好友
        registerOnBtnShareClickListener {
            // The title is read at click time, so an edit made earlier in the same popup is what
            // gets shared.
            shareCallBack(getShareTitle())
        }
    }

    XPopup.Builder(this).apply {
        navigationBarColor(Color.WHITE)
        dismissOnTouchOutside(true)
        moveUpToKeyboard(false)
    }.asCustom(dialog).show()

    // Content is set after show(). In the circle preview, for example, the setters write through a
    // binding that is null until onCreate runs, and before that they do nothing.
    dialog.apply {
        setArtistHeadImg(headImg)
        setShareTitle(title)
        setShareSubTitle(subTitle)
    }

}


/**
 * 显示分享 朋友圈 海报预览弹窗
 */
fun Activity.onBtnShareToWXCircleClickListener(
    headImg: String,
    title: String,
    maxInputCount: Int,
    shareCallBack: (String) -> Unit
) {
    val dialog = WechatCircleSharePreviewDialog(this).apply {
        // 编辑海报文案
        registerOnBtnEditClickListener {
            this@onBtnShareToWXCircleClickListener.onEditPosterTextListener(getShareTitle(),maxInputCount){
                // The circle preview has a single text block. The edit result goes to
                // setShareContent, which is the same text getShareTitle reads back.
                setShareContent(it)
            }
        }
        // 分享朋友圈
        registerOnBtnShareClickListener {
            shareCallBack(getShareTitle())
        }
    }

    XPopup.Builder(this).apply {
        navigationBarColor(Color.WHITE)
        dismissOnTouchOutside(true)
        moveUpToKeyboard(false)
    }.asCustom(dialog).show()

    dialog.apply {
        setArtistHeadImg(headImg)
        setShareContent(title)
    }

}

/**
 * 显示分享 小程序 海报预览弹窗
 */
fun Activity.onBtnShareToMinProgramClickListener(
    minProgramImg: String,
    title: String,
    maxInputCount: Int,
    shareCallBack: (String, WechatMinProgramSharePreviewDialog) -> Unit
) {
    val dialog = WechatMinProgramSharePreviewDialog(this).apply {
        // 编辑海报文案
        registerOnBtnEditClickListener {
            this@onBtnShareToMinProgramClickListener.onEditPosterTextListener(getShareTitle(),maxInputCount){
                setShareTitle(it)
            }
        }
        // 分享小程序
        registerOnBtnShareClickListener {
            // this@apply is the preview dialog itself, handed to the caller along with the current
            // title.
            shareCallBack(getShareTitle(),this@apply)
        }
    }

    XPopup.Builder(this).apply {
        navigationBarColor(Color.WHITE)
        dismissOnTouchOutside(true)
        moveUpToKeyboard(false)
    }.asCustom(dialog).show()

    dialog.apply {
        setMinProgramImg(minProgramImg)
        setShareTitle(title)
    }

}
