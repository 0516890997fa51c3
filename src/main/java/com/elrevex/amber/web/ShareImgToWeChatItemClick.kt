/*
 * Handles a tap on a share-dialog item when the share content is a captured image. The label
 * stored as the second element of the dialog item at the tapped position selects a branch. Image
 * branches hide the edit button and clear a background, then ask the dialog to capture the share
 * image, which is passed to one of the bitmap callbacks. Other branches copy copyLinkUrl, open the
 * publish screen in forwarding mode, or run openRecommend() in the page.
 */
package com.elrevex.amber.web

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Pair
import android.view.View
import com.elrevex.amber.entity.EditShareArgument
import com.elrevex.artistmodule.entity.Share
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import ed.ActivityWebBinding
import ji.SharePassBinding
import vw.WechatShareInfo

internal class ShareImgToWeChatItemClick(private val pop: CommonShareDialog,
        private val retweetId: String?,
        private val activity: WebActivity,
        private val wechatShareInfo: WechatShareInfo,
        private val sharePassBinding: SharePassBinding,
        private val copyLinkUrl: String): Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // A position outside the dialog's item list throws, and so does a second element that is
        // not a String. A label that matches no branch falls into the empty else and does nothing.
        when (pop.getItems()[position].second as String) {
            "\u5fae\u4fe1" -> {
                // Description, image and link come from the share info, with an empty string when
                // optString returns null. The title is taken from the editable title field, so
                // text the user typed in the dialog is what gets shared.
                val share = Share(
                        wechatShareInfo.optString("des") ?: "",
                        wechatShareInfo.optString("img") ?: "",
                        wechatShareInfo.optString("link") ?: "",
                        sharePassBinding.etShareTitle.text.toString()
                )
                // These view changes happen before captureShareImage, so the capture sees the
                // layout without the edit button or the content background.
                sharePassBinding.btnClickEdit.visibility = View.GONE
                sharePassBinding.layoutShareContent.background = null
                pop.captureShareImage(
                        ShareImgToWeChatSessionItem(
                                activity, share
                        )
                )
                // This branch and the moments branch dismiss the dialog right after requesting the
                // capture; the shareBitMapToWeibo and save branches leave it open.
                pop.dismiss()
            }

            "\u5fae\u535a" -> {
                sharePassBinding.btnClickEdit.visibility = View.GONE
                sharePassBinding.layoutShareContent.background = null
                // Here the bitmap goes to the activity together with the binding, rather than to
                // the view model.
                pop.captureShareImage(
                        ShareImgToWeChatWeiboItem(
                                activity, sharePassBinding
                        )
                )
            }

            "\u670b\u53cb\u5708" -> {
                val share = Share(
                        wechatShareInfo.optString("des") ?: "",
                        wechatShareInfo.optString("img") ?: "",
                        wechatShareInfo.optString("link") ?: "",
                        sharePassBinding.etShareTitle.text.toString()
                )
                sharePassBinding.btnClickEdit.visibility = View.GONE
                sharePassBinding.layoutShareContent.background = null
                pop.captureShareImage(
                        ShareImgToWeChatMomentsItem(
                                activity, share
                        )
                )
                pop.dismiss()
            }

            "\u4fdd\u5b58\u672c\u5730" -> {
                sharePassBinding.btnClickEdit.visibility = View.GONE
                // The save branch clears the title field's background instead of the content
                // container's.
                sharePassBinding.etShareTitle.background = null
                pop.captureShareImage(ShareImgToWeChatSaveItem(pop, activity))
                // Reads the specialId from the value returned by editShareResult.e(), cast to a
                // Pair of argument and bitmap. If that value, its first element or the id is null,
                // an empty string is used.
                val specialId =
                        (WebActivity.getWebViewViewModel(activity).editShareResult.e() as Pair<EditShareArgument?, Bitmap?>?)?.first?.specialId
                // This call is made right after captureShareImage returns, not from inside the
                // save callback.
                WebActivity.getWebViewViewModel(activity).saveShareCopy(specialId ?: "", sharePassBinding.etShareTitle.text.toString())
            }

            "\u590d\u5236\u94fe\u63a5" -> {
                    // Copies the URL given at construction, not the link held in the share info.
                    WebActivity.triggerCopyToClipboard(activity, copyLinkUrl)
            }

            "\u6211\u7684\u4e3b\u9875" -> {
                // The publish screen receives isTransmit = true and the retweetId from
                // construction, which may be null.
                val bundle = Bundle()
                bundle.putBoolean("isTransmit", true)
                bundle.putString("retweetId", retweetId)
                activity.navigateTo("/MineModule/PublishDynamicActivity",
                        bundle)
            }


            "\u6211\u7684\u63a8\u8350" -> (activity.getBinding() as ActivityWebBinding).webView.loadUrl(
                    "javascript:openRecommend()"
            )

            else -> {

            }
        }
    }

}
