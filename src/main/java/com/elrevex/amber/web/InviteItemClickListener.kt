/*
 * Routes a tap on a share-dialog entry by the label stored at that index of pop.items. For saving,
 * WeChat, Moments or Weibo, it asks the dialog to capture its share image and gives the bitmap to
 * the matching Invite callback. The WeChat and Moments branches build a Share from wechatShareInfo
 * first and close the dialog as soon as capture starts. The other labels call openRecommend() in
 * the WebView or open PublishDynamicActivity with isTransmit and retweetId.
 */
package com.elrevex.amber.web

import android.os.Bundle
import com.elrevex.artistmodule.entity.Share
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import webbinding.ActivityWebBinding
import shareinfo.WechatShareInfo

class InviteItemClickListener(
    private val pop: CommonShareDialog,
    private val retweetId: String,
    private val activity: WebActivity,
    private val wechatShareInfo: WechatShareInfo
) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        // The match uses the label text, so reordering items does not change behaviour. A bad
        // index or a non-String second throws, and an unknown label is ignored.
        when (pop.items[p1].second as String) {
            "保存本地" -> {
                pop.captureShareImage(InviteSaveLocalCallback(pop, activity))
            }
            "微信" -> {
                // A missing or failing key gives an empty string rather than an error; for
                // example, no "link" key yields Share(des, img, "", "").
                val wechat = Share(
                    runCatching { wechatShareInfo.getString("des") }.getOrNull() ?: "",
                    runCatching { wechatShareInfo.getString("img") }.getOrNull() ?: "",
                    runCatching { wechatShareInfo.getString("link") }.getOrNull() ?: "",
                    ""
                )
                pop.captureShareImage(InviteWechatShareCallback(activity, wechat))
                pop.dismiss()
            }
            "朋友圈" -> {
                val wechatMoments = Share(
                    runCatching { wechatShareInfo.getString("des") }.getOrNull() ?: "",
                    runCatching { wechatShareInfo.getString("img") }.getOrNull() ?: "",
                    runCatching { wechatShareInfo.getString("link") }.getOrNull() ?: "",
                    ""
                )
                pop.captureShareImage(InviteWechatMomentsShareCallback(activity, wechatMoments))
                pop.dismiss()
            }
            "微博" -> {
                pop.captureShareImage(InviteWeiboShareCallback(activity))
            }
            "我的推荐" -> {
                val webBinding = (activity.getBinding() as ActivityWebBinding)
                webBinding.webView.loadUrl("javascript:openRecommend()")

            }
            "我的主页" -> {
                activity.navigateTo("/MineModule/PublishDynamicActivity", Bundle().apply {
                    putBoolean("isTransmit", true)
                    putString("retweetId", retweetId)
                })
            }
        }
    }
}
