/*
 * Maps a tap on the FC poster share dialog to an action chosen by the label at the tapped
 * position. The first four labels pass a capture callback to the dialog, and the fifth runs
 * openRecommend in the web view. The sixth opens the publish screen with isTransmit and retweetId.
 */
package com.elrevex.oldprojectmodule.web

import android.os.Bundle
import com.elrevex.oldprojectmodule.databinding.AppFragmentWebBinding
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.resourcelib.ext.openNewActivity
import org.json.JSONObject

class FcPosterHandler(
    val pop: CommonShareDialog,
    val retweetId: String,
    val wechatShareInfo: JSONObject,
    private val fragment: WebFragment
) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        // A position outside shareList() throws, a label that is not a String throws
        // ClassCastException, and an unmatched label does nothing.
        when (pop.shareList()[position].second as String) {
            "微信" -> {
                // optString gives an empty string for a missing des, img or link key, so the Share
                // then holds empty strings.
                pop.getShareLayoutCapture(
                    FcPosterWeChatShare(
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
                    FcPosterMomentsShare(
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
                pop.getShareLayoutCapture(FcPosterWeiboCapture(fragment))
            }
            "保存本地" -> {
                // FcPosterSaveCapture dismisses the dialog itself, and only once a non-null bitmap
                // arrives.
                pop.getShareLayoutCapture(FcPosterSaveCapture(pop, fragment))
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
