/*
 * Dispatches a tap in the share dialog for the share-packet poster. The value at the tapped
 * position of pop.shareList() selects the action. WeChat and Moments build a Share from
 * wechatShareInfo and request a layout capture whose callback shares via the fragment. Weibo and
 * save request captures with their own callbacks. The homepage entry opens the publish screen for
 * retweetId, and the recommend entry runs a script in the web view.
 */
package com.elrevex.oldprojectmodule.web

import android.os.Bundle
import com.elrevex.oldprojectmodule.databinding.AppFragmentWebBinding
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.resourcelib.ext.openNewActivity
import org.json.JSONObject

internal class SharePacketPosterHandler(
    private val pop: CommonShareDialog,
    private val retweetId: String,
    private val wechatShareInfo: JSONObject,
    private val fragment: WebFragment
) :
    Function1<Int, Unit> {
    override fun invoke(itemClick: Int) {
        // itemClick indexes shareList() and must be in range; if the selected value matches no
        // branch, nothing happens.
        when (pop.shareList()[itemClick].second) {
            "微信" -> {
                // Missing keys give empty strings through optString, so every field is set; title
                // is always empty.
                val share = Share(
                    desc = wechatShareInfo.optString("des") ?: "",
                    img = wechatShareInfo.optString("img") ?: "",
                    link = wechatShareInfo.optString("link") ?: "",
                    title = ""
                )
                pop.getShareLayoutCapture(SharePacketPosterWeChatShare(fragment, share))
                pop.dismiss()
            }
            "朋友圈" -> {
                val share = Share(
                    desc = wechatShareInfo.optString("des") ?: "",
                    img = wechatShareInfo.optString("img") ?: "",
                    link = wechatShareInfo.optString("link") ?: "",
                    title = ""
                )
                pop.getShareLayoutCapture(SharePacketPosterMomentsShare(fragment, share))
                pop.dismiss()
            }
            "微博" -> {
                // The dialog is left open in this branch, whereas both WeChat branches dismiss it.
                pop.getShareLayoutCapture(SharePacketPosterWeiboCapture(fragment))
            }
            "保存本地" -> {
                // The save callback dismisses the dialog, but only after a non-null bitmap is
                // captured.
                pop.getShareLayoutCapture(SharePacketPosterSaveCapture(pop, fragment))
            }
            "我的主页" -> {
                val bundle = Bundle()
                bundle.putBoolean("isTransmit", true)
                bundle.putString("retweetId", retweetId)
                // With isTransmit set to true and retweetId in the bundle, the publish screen
                // opens as a forward of that item.
                openNewActivity(
                    "/OldProjectModule/PublishDynamicActivity",
                    bundle = bundle
                )
            }
            "我的推荐" -> {
                (fragment.mBinding as AppFragmentWebBinding).mWebView.loadUrl("javascript:openRecommend()")
            }
        }
    }
}
