/*
 * Maps a tap in the invite poster share dialog to an action, chosen by the label at that position
 * in the dialog's share list. Capture-based labels hand the captured layout to a callback class.
 * The other labels open the publish screen with the retweet id or run a page script. A label that
 * matches no branch does nothing.
 */
package com.elrevex.oldprojectmodule.web

import android.os.Bundle
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.resourcelib.ext.openNewActivity
import org.json.JSONObject

class InvitePosterShareSelector(
    private val pop: CommonShareDialog,
    private val retweetId: String,
    private val wechatShareInfo: JSONObject,
    private val activity: WebActivity
) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        // The label must be a String, or the cast throws.
        when (pop.shareList()[position].second as String) {
            "保存本地" -> {
                pop.getShareLayoutCapture(InvitePosterSavePicCallback(pop, activity))
            }

            "我的主页" -> {
                val bundle = Bundle()
                bundle.putBoolean("isTransmit", true)
                bundle.putString("retweetId", retweetId)
                openNewActivity("/OldProjectModule/PublishDynamicActivity", bundle)
            }

            "我的推荐" -> {
                activity.mBinding.mWebView.loadUrl("javascript:openRecommend()")
            }

            "微信" -> {
                // 邀请链接
                val share = Share(
                    wechatShareInfo.optString("des") ?: "",
                    wechatShareInfo.optString("img") ?: "",
                    wechatShareInfo.optString("link") ?: "",
                    ""
                )
                // Text, image and link come from the JSON keys des, img and link, and a missing
                // key gives optString's empty default. The dialog is dismissed right after the
                // capture is requested, not inside the callback.
                pop.getShareLayoutCapture(InviteWeChatShare(activity, share))
                pop.dismiss()
            }

            "微博" -> {
//                  微博需要保存生成图片
                pop.getShareLayoutCapture(InvitePosterSaveAndZipCallback(activity))
            }

            "朋友圈" -> {
                // This builds the same share info as the 微信 branch, but the capture goes to the
                // callback that passes false as the first share flag.
                val share = Share(
                    wechatShareInfo.optString("des") ?: "",
                    wechatShareInfo.optString("img") ?: "",
                    wechatShareInfo.optString("link") ?: "",
                    ""
                )
                pop.getShareLayoutCapture(InvitePosterShareCallbackFalse(activity, share))
                pop.dismiss()
            }
        }
    }
}
