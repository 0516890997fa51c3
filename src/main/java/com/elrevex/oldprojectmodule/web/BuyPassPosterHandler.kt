/*
 * Maps a tap on the poster share dialog to an action chosen by the label at the tapped position.
 * The first four labels hand the dialog a capture callback that receives the poster bitmap. The
 * fifth runs openRecommend in the web view, and the sixth opens the publish screen with isTransmit
 * and retweetId.
 */
package com.elrevex.oldprojectmodule.web

import android.os.Bundle
import com.elrevex.oldprojectmodule.databinding.AppFragmentWebBinding
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.resourcelib.ext.openNewActivity
import org.json.JSONObject

class BuyPassPosterHandler(
    val pop: CommonShareDialog,
    val retweetId: String,
    val wechatShareInfo: JSONObject,
    private val fragment: WebFragment
) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        // A position outside shareList() throws, a label that is not a String throws
        // ClassCastException, and a label matching no branch does nothing.
        when (pop.shareList()[position].second as String) {
            "微信" -> {
                // optString gives an empty string for a missing des, img or link key, so the Share
                // then holds empty strings.
                pop.getShareLayoutCapture(
                    BuyPassPosterWeChatShare(
                        fragment,
                        Share(
                            wechatShareInfo.optString("des") ?: "",
                            wechatShareInfo.optString("img") ?: "",
                            wechatShareInfo.optString("link") ?: "",
                            ""
                        )
                    )
                )
                // Only the first two branches dismiss the dialog here.
                pop.dismiss()
            }
            "朋友圈" -> {
                pop.getShareLayoutCapture(
                    BuyPassPosterMomentsShare(
                        fragment,
                        Share(
                            wechatShareInfo.optString("des") ?: "",
                            wechatShareInfo.optString("img") ?: "",
                            wechatShareInfo.optString("link") ?: "",
                            ""
                        )
                    )
                )
                pop.dismiss()
            }
            "微博" -> {
                pop.getShareLayoutCapture(BuyPassPosterWeiboCapture(fragment))
            }
            "保存本地" -> {
                // BuyPassPosterSaveCapture dismisses the dialog itself, and only once a non-null
                // bitmap arrives.
                pop.getShareLayoutCapture(BuyPassPosterSaveCapture(pop, fragment))
            }
            "我的推荐" -> {
                (fragment.mBinding as AppFragmentWebBinding).mWebView.loadUrl("javascript:openRecommend()")
            }
            "我的主页" -> {
                val bundle = Bundle()
                bundle.putBoolean("isTransmit", true)
                bundle.putString("retweetId", retweetId)
                openNewActivity("/OldProjectModule/PublishDynamicActivity", bundle)
            }
        }
    }
}
