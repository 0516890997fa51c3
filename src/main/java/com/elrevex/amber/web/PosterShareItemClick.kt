/*
 * Handles a tap on a poster share dialog entry by matching the entry's label text. Saving and the
 * WeChat, Moments and Weibo entries ask the dialog to capture the share image and pass it to an
 * action object. The home page entry opens a publish screen with the retweet id, and the recommend
 * entry runs a JavaScript function in the activity's web view.
 */
package com.elrevex.amber.web

import android.os.Bundle
import com.elrevex.artistmodule.entity.Share
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import databinding.ActivityWebBinding
import model.WechatShareInfo

/**
 * Handles a click on an entry of the live pass poster share dialog,
 * dispatching on the entry's label.
 */
class PosterShareItemClick(
    val dialog: CommonShareDialog,
    val retweetId: String?,
    val activity: WebActivity,
    val wechatShareInfo: WechatShareInfo
) :
    Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // The label is the second element of the item at this position and is cast to String, so a
        // label of another type throws; unmatched labels do nothing.
        when (dialog.items[position].second as String) {
            "保存本地" -> {
                dialog.captureShareImage(SaveLocalAction(dialog, activity))
            }
            "微信" -> {
                // Each field falls back to an empty string when getString throws or returns null,
                // so a missing key still builds a Share.
                val share = Share(
                    runCatching { wechatShareInfo.getString("des") }.getOrNull() ?: "",
                    runCatching { wechatShareInfo.getString("img") }.getOrNull() ?: "",
                    runCatching { wechatShareInfo.getString("link") }.getOrNull() ?: "",
                    ""
                )
                dialog.captureShareImage(WechatShareAction(activity, share))
                // The WeChat and Moments branches close the dialog right after the capture
                // request, while save and Weibo leave it open.
                dialog.dismiss()
            }
            "朋友圈" -> {
                val share = Share(
                    runCatching { wechatShareInfo.getString("des") }.getOrNull() ?: "",
                    runCatching { wechatShareInfo.getString("img") }.getOrNull() ?: "",
                    runCatching { wechatShareInfo.getString("link") }.getOrNull() ?: "",
                    ""
                )
                dialog.captureShareImage(MomentsShareAction(activity, share))
                dialog.dismiss()
            }
            "微博" -> {
                dialog.captureShareImage(WeiboShareAction(activity))
            }
            "我的主页" -> {
                val bundle = Bundle().apply {
                    putBoolean("isTransmit", true)
                    // A null retweetId is stored as a null string under this key.
                    putString("retweetId", retweetId)
                }
                activity.navigateTo("/MineModule/PublishDynamicActivity", bundle)
            }
            "我的推荐" -> {
                (activity.getBinding() as ActivityWebBinding).webView.loadUrl("javascript:openRecommend()")
            }
            else -> Unit
        }
    }
}
