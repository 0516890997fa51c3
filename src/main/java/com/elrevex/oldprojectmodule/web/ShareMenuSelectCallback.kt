/*
 * Handles a tap in the CommonShareDialog by the label at the tapped position, not by the index
 * itself. The "微信", "朋友圈", "微博" and "保存本地" entries change the share card views, then ask the
 * dialog for a layout capture and pass a callback that finishes the share. The other entries copy
 * a link, run a JavaScript function in the WebView, or open the publish screen. A label with no
 * matching branch does nothing.
 */
package com.elrevex.oldprojectmodule.web

import android.os.Bundle
import android.view.View

import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.resourcelib.ext.openNewActivity

import org.json.JSONObject

class ShareMenuSelectCallback(
    private val pop: CommonShareDialog,
    private val retweetId: String?,
    private val wechatShareInfo: JSONObject,
    private val sharePassBinding: MineSharePassDetailBinding,
    private val fragment: WebFragment,
    private val copyLinkUrl: String?
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // position must be a valid index into pop.shareList(), or the lookup throws; the match
        // uses the pair's second element.
        when (pop.shareList()[position].second) {
            "微信" -> {
                // optString returns an empty string for a missing key, so no Share field is null;
                // the last field is the card text as currently edited.
                val shareInfo = Share(
                    wechatShareInfo.optString("des") ?: "",
                    wechatShareInfo.optString("img") ?: "",
                    wechatShareInfo.optString("link") ?: "",
                    sharePassBinding.tvShareContent.text.toString()
                )
                // The edit button and profile background are changed before the capture is
                // requested, so the capture is asked for with them already altered.
                sharePassBinding.btnClickEdit.visibility = View.GONE
                sharePassBinding.tvProfile.background = null
                pop.getShareLayoutCapture(WeChatShareCallback(fragment,shareInfo))
                pop.dismiss()

            }
            "朋友圈" -> {
                val shareInfo = Share(
                    wechatShareInfo.optString("des") ?: "",
                    wechatShareInfo.optString("img") ?: "",
                    wechatShareInfo.optString("link") ?: "",
                    sharePassBinding.tvShareContent.text.toString()
                )
                sharePassBinding.btnClickEdit.visibility = View.GONE
                sharePassBinding.tvProfile.background = null
                // This branch matches "微信" except for the callback, which passes false instead of
                // true as share's third argument.
                pop.getShareLayoutCapture(WeChatMomentsShareCallback(fragment, shareInfo))
                pop.dismiss()
            }
            "微博" -> {
                sharePassBinding.btnClickEdit.visibility = View.GONE
                sharePassBinding.tvProfile.background = null
                pop.getShareLayoutCapture(
                    SaveAndZipCallback(
                        fragment,
                        sharePassBinding
                    )
                )
            }
            "保存本地" -> {
                sharePassBinding.btnClickEdit.visibility = View.GONE
                sharePassBinding.tvShareContent.background = null
                pop.getShareLayoutCapture(SavePicCallback(pop, fragment))
                // The old title key is the specialId of the first element of the observable's
                // current value, or empty when any link is null; it is saved together with the
                // current card text.
                val oldWXShareTitle =
                    fragment.viewModelForWebView.sharePosterTitleObs().value?.first?.specialId ?: ""
                fragment.viewModelForWebView.saveWXShareTitle(
                    oldWXShareTitle,
                    sharePassBinding.tvShareContent.text.toString()
                )
            }
            "复制链接" -> {
                // A null link is passed on as an empty string.
                fragment.onCopyLinkClickListener(copyLinkUrl ?: "")
            }
            "我的推荐" -> {
                fragment.mBinding.mWebView.loadUrl("javascript:openRecommend()")
            }
            "我的主页" -> {
                val bundle = Bundle()
                bundle.putBoolean("isTransmit", true)
                // retweetId may be null, in which case the bundle stores a null string under that
                // key.
                bundle.putString("retweetId", retweetId)
                "/OldProjectModule/PublishDynamicActivity".openNewActivity(bundle)
            }
        }
    }

}
