/*
 * Click handler for the share dialog's channel list. It reads the label of the clicked entry and
 * then does one of three things: it captures the dialog layout into a bitmap for a share or save
 * callback, runs a script in the activity's web view, or opens the publish screen with the retweet
 * id. A label that matches no branch does nothing.
 */
package com.elrevex.oldprojectmodule.web

import android.os.Bundle

import com.elrevex.oldprojectmodule.databinding.AppActivityWebBinding
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.resourcelib.ext.openNewActivity

import org.json.JSONObject

class SharePacketPosterShareClick(
    private val pop: CommonShareDialog,
    private val retweetId: String,
    private val wechatShareInfo: JSONObject,
    private val activity: WebActivity
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // This throws if the index falls outside shareList or if the entry is not a Pair.
        val shareInfo = pop.shareList()[index] as Pair<*, *>
        // The second element holds the channel label shown in the dialog
        when (shareInfo.second) {
            "微信" -> {
                // Both WeChat branches build the same Share from the des, img and link fields,
                // with an empty fourth argument.
                val share = Share(
                    wechatShareInfo.optString("des") ?: "",
                    wechatShareInfo.optString("img") ?: "",
                    wechatShareInfo.optString("link") ?: "",
                    ""
                )
                pop.getShareLayoutCapture(FcWeChatShare(activity, share))
                pop.dismiss()
            }
            "微博" -> {
                pop.getShareLayoutCapture(SharePacketPosterWeiboCapture(activity))
            }
            "朋友圈" -> {
                val share = Share(
                    wechatShareInfo.optString("des") ?: "",
                    wechatShareInfo.optString("img") ?: "",
                    wechatShareInfo.optString("link") ?: "",
                    ""
                )
                pop.getShareLayoutCapture(FcMomentsShare(activity, share))
                pop.dismiss()
            }
            "保存本地" -> {
                // The dialog is not dismissed here, because the save callback closes it only after
                // a non-null bitmap arrives.
                pop.getShareLayoutCapture(SharePacketPosterSaveLocalCapture(pop, activity))
            }
            "我的推荐" -> {
                (activity.mBinding as AppActivityWebBinding).mWebView.loadUrl("javascript:openRecommend()")

            }
            "我的主页" -> {
                // This passes the retweet id to the publish-dynamic route, with isTransmit set to
                // true.
                val bundle = Bundle()
                bundle.putBoolean("isTransmit", true)
                bundle.putString("retweetId", retweetId)
                openNewActivity("/OldProjectModule/PublishDynamicActivity", bundle)

            }
        }
    }
}
