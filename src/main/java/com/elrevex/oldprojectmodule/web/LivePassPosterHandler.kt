/*
 * Maps a tapped share-dialog item to an action for the live-pass poster. The tapped position
 * selects a value from pop.shareList(). The WeChat and Moments branches turn wechatShareInfo into
 * a Share and request a layout capture whose callback shares through the fragment. The Weibo and
 * save branches hand the capture to their own callbacks. The homepage branch opens the publish
 * screen for retweetId, and the recommend branch calls a script in the fragment's web view.
 */
package com.elrevex.oldprojectmodule.web

import android.os.Bundle
import com.elrevex.oldprojectmodule.databinding.AppFragmentWebBinding
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.resourcelib.ext.openNewActivity
import org.json.JSONObject

internal class LivePassPosterHandler(
    private val pop: CommonShareDialog,
    private val retweetId: String,
    private val wechatShareInfo: JSONObject,
    private val fragment: WebFragment
) :
    Function1<Int, Unit> {
    override fun invoke(itemClick: Int) {
        // The value in the pair's second slot decides the branch; itemClick must be a valid
        // position, and an unmatched value is ignored.
        when (pop.shareList()[itemClick].second) {
            "微信" -> {
                // Each field falls back to an empty string when its key is missing from
                // wechatShareInfo; title stays empty.
                val share = Share(
                    desc = wechatShareInfo.optString("des") ?: "",
                    img = wechatShareInfo.optString("img") ?: "",
                    link = wechatShareInfo.optString("link") ?: "",
                    title = ""
                )
                pop.getShareLayoutCapture(LivePassPosterWeChatShare(fragment, share))
                pop.dismiss()
            }
            "朋友圈" -> {
                val share = Share(
                    desc = wechatShareInfo.optString("des") ?: "",
                    img = wechatShareInfo.optString("img") ?: "",
                    link = wechatShareInfo.optString("link") ?: "",
                    title = ""
                )
                pop.getShareLayoutCapture(LivePassPosterMomentsShare(fragment, share))
                pop.dismiss()
            }
            "微博" -> {
                // The dialog is not dismissed here, unlike the WeChat and Moments branches.
                pop.getShareLayoutCapture(LivePassPosterWeiboCapture(fragment))
            }
            "保存本地" -> {
                // The save callback dismisses the dialog itself, and only when the capture returns
                // a non-null bitmap.
                pop.getShareLayoutCapture(LivePassPosterSaveCapture(pop, fragment))
            }
            "我的主页" -> {
                val bundle = Bundle()
                bundle.putBoolean("isTransmit", true)
                bundle.putString("retweetId", retweetId)
                // The bundle marks the publish screen as a forward, with isTransmit set to true,
                // of the item given by retweetId.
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
