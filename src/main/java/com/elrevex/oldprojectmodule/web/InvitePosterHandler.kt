/*
 * Turns a tap on a share-dialog item into an action for the invite poster. The WeChat and Moments
 * branches build a Share from wechatShareInfo and ask the dialog to capture its layout, with a
 * callback that shares the bitmap through the fragment. The Weibo and save branches pass capture
 * callbacks too, the homepage branch opens the publish screen for retweetId, and the recommend
 * branch runs a script in the web view.
 */
package com.elrevex.oldprojectmodule.web

import android.os.Bundle
import com.elrevex.oldprojectmodule.databinding.AppFragmentWebBinding
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.resourcelib.ext.openNewActivity
import org.json.JSONObject

internal class InvitePosterHandler(
    private val pop: CommonShareDialog,
    private val retweetId: String,
    private val wechatShareInfo: JSONObject,
    private val fragment: WebFragment,
) :
    Function1<Int, Unit> {
    override fun invoke(itemClick: Int) {
        // itemClick is a position into shareList(); the second value of that pair picks the
        // branch, and a value matching no branch does nothing.
        when (pop.shareList()[itemClick].second) {
            "微信" -> {
                // optString yields an empty string for a missing key, so no field is null; title
                // is always empty.
                val share = Share(
                    desc = wechatShareInfo.optString("des") ?: "",
                    img = wechatShareInfo.optString("img") ?: "",
                    link = wechatShareInfo.optString("link") ?: "",
                    title = ""
                )
                pop.getShareLayoutCapture(WeChatShareCallback(fragment, share))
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
            "微博" -> {
                // Unlike the WeChat branches, this one does not dismiss the dialog.
                pop.getShareLayoutCapture(InvitePosterWeiboCapture(fragment))
            }
            "保存本地" -> {
                // Dismissal is left to the save callback, which dismisses only once a non-null
                // bitmap arrives.
                pop.getShareLayoutCapture(InvitePosterSaveCapture(pop, fragment))
            }
            "我的主页" -> {
                val bundle = Bundle()
                bundle.putBoolean("isTransmit", true)
                bundle.putString("retweetId", retweetId)
                // isTransmit set to true together with retweetId opens the publish screen as a
                // forward of that item.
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
