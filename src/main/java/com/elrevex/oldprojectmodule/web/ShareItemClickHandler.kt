/*
 * Handles a tap on the share dialog by taking the entry at the tapped position from
 * pop.shareList() and branching on its label. The two WeChat labels build a Share from
 * wechatShareInfo and pass a capture callback to the dialog. Weibo and save-locally pass only a
 * callback. The homepage label opens the publish screen as a forward of retweetId, and the
 * recommend label runs a JavaScript function in the fragment's WebView.
 */
package com.elrevex.oldprojectmodule.web

import android.os.Bundle
import com.elrevex.oldprojectmodule.databinding.AppFragmentWebBinding
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.resourcelib.ext.openNewActivity
import org.json.JSONObject

/**
 * Acts as an (Int) -> Unit listener, where the argument is the position of the tapped item in the
 * dialog's list.
 */
private class ShareItemClickHandler(
    private val pop: CommonShareDialog,
    private val retweetId: String,
    private val wechatShareInfo: JSONObject,
    private val fragment: WebFragment
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        val entry = pop.shareList()[i]
        // The label is the pair's second element; a label that matches no branch falls to the
        // empty else and does nothing.
        when (entry.second) {
            "微信" -> {
                // The des, img and link keys fill desc, img and link, and optString gives an empty
                // string for a missing key; title is always empty.
                val share = Share(
                    desc = wechatShareInfo.optString("des") ?: "",
                    img = wechatShareInfo.optString("img") ?: "",
                    link = wechatShareInfo.optString("link") ?: "",
                    title = ""
                )
                pop.getShareLayoutCapture(WeChatShareCallback(fragment, share))
                // Only the two WeChat branches dismiss the dialog after requesting the capture.
                pop.dismiss()
            }

            "朋友圈" -> {
                val share = Share(
                    desc = wechatShareInfo.optString("des") ?: "",
                    img = wechatShareInfo.optString("img") ?: "",
                    link = wechatShareInfo.optString("link") ?: "",
                    title = ""
                )
                pop.getShareLayoutCapture(WeChatMomentsShareCallback(fragment, share))
                pop.dismiss()
            }

            "微博" -> pop.getShareLayoutCapture(InvitePosterWeiboCapture(fragment))
            "保存本地" -> pop.getShareLayoutCapture(SavePicCallback(pop, fragment))
            "我的主页" -> {
                openNewActivity("/OldProjectModule/PublishDynamicActivity", Bundle().apply {
                    putBoolean("isTransmit", true)
                    putString("retweetId", retweetId)
                })
            }
            "我的推荐" -> (fragment.mBinding as AppFragmentWebBinding).mWebView.loadUrl("javascript:openRecommend()")
            else -> {}
        }
    }
}
