/*
 * Reacts to a tap in the share dialog's option list by reading the tapped entry's label and
 * running the matching branch. Capture-based options first hide the edit button and clear a
 * background in the share-pass layout, then request a capture of the share layout with a bitmap
 * callback that finishes the work. Other options open the publish screen, run a page script in the
 * web view, or copy a link. A label with no branch does nothing.
 */
package com.elrevex.oldprojectmodule.web

import android.os.Bundle
import android.view.View
import com.elrevex.oldprojectmodule.databinding.AppActivityWebBinding
import com.elrevex.oldprojectmodule.databinding.MineSharePassDetailBinding
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.resourcelib.ext.openNewActivity
import org.json.JSONObject

internal class ShareOptionCallback (
    private val pop: CommonShareDialog,
    private val retweetId: String,
    private val wechatShareInfo: JSONObject,
    private val sharePassBinding: MineSharePassDetailBinding,
    private val webActivity: WebActivity,
    private val copyLinkUrl : String
): (Int) -> Unit {

    override fun invoke(position: Int) {
        // position indexes the dialog's share list; each entry is cast to a string pair, and its
        // second value selects the branch.
        when ((pop.shareList()[position] as Pair<String, String>).second) {
            "我的主页" -> {
                val bundle = Bundle()
                bundle.putBoolean("isTransmit", true)
                bundle.putString("retweetId", retweetId)
                openNewActivity("/OldProjectModule/PublishDynamicActivity", bundle)
            }
            "微博" -> {
                sharePassBinding.btnClickEdit.visibility = View.GONE
                sharePassBinding.tvProfile.background = null

                pop.getShareLayoutCapture(ShareBitmapSaveCallback(webActivity, sharePassBinding))
            }
            "朋友圈" -> {
                // The share fields come from the stored JSON via optString, and the title is the
                // text currently shown in the share-content view.
                val share = Share(desc =wechatShareInfo.optString("des") ?: "",
                    img =wechatShareInfo.optString("img") ?: "",
                    link =wechatShareInfo.optString("link") ?: "" ,
                    title =sharePassBinding.tvShareContent.text.toString())

                sharePassBinding.btnClickEdit.visibility = View.GONE
                sharePassBinding.tvProfile.background = null
                pop.getShareLayoutCapture(
                    ShareBitmapFalseCallback(
                        webActivity,
                        share
                    )
                )
                // The dialog is dismissed right after the capture request, not inside the
                // callback.
                pop.dismiss()
            }
            "微信" -> {
                val share = Share(desc =wechatShareInfo.optString("des") ?: "",
                    img =wechatShareInfo.optString("img") ?: "",
                    link =wechatShareInfo.optString("link") ?: "" ,
                    title = sharePassBinding.tvShareContent.text.toString())

                sharePassBinding.btnClickEdit.visibility = View.GONE
                sharePassBinding.tvProfile.background = null
                pop.getShareLayoutCapture(
                    ShareBitmapCallback(
                        webActivity,
                        share
                    )
                )
                pop.dismiss()
            }
            "保存本地" -> {
                sharePassBinding.btnClickEdit.visibility = View.GONE
                sharePassBinding.tvShareContent.background = null
                pop.getShareLayoutCapture(
                    SavePicAfterShareCallback(
                        pop,
                        webActivity
                    )
                )
                // Stores the current share-content text as the title under the poster's specialId,
                // or under an empty id when no poster value is present.
                webActivity.viewModelForWebView.saveWXShareTitle(
                    webActivity.viewModelForWebView.sharePosterTitleObs().value?.first?.specialId ?: "",
                    sharePassBinding.tvShareContent.text.toString()
                )
            }
            "我的推荐" -> (webActivity.mBinding as AppActivityWebBinding).mWebView.loadUrl("javascript:openRecommend()")
            "复制链接" -> {
                webActivity.onCopyLinkClickListener(copyLinkUrl)
            }
        }
    }
}
