/*
 * Handles a tap on a share-dialog item when sharing a link; the label at the tapped position picks
 * a branch. Two branches build a Share from wechatShareInfo. If the title cannot be edited, they
 * call downloadShareHeadImg directly; otherwise they call loadShareTitle and pass it the dialog.
 * Another branch collects the image URLs in weiboShareInfo for shareImages. The poster branch
 * routes to an invite poster, a buy-pass poster, an editable share load or a plain pass share.
 * Progress is shown before the view-model calls, and the dialog is dismissed only on the direct
 * paths.
 */
package com.elrevex.amber.web

import android.os.Bundle
import com.elrevex.amber.entity.EditShareArgument
import com.elrevex.artistmodule.entity.Share
import com.elrevex.resourcelib.dialog.share.CommonShareDialog
import ed.ActivityWebBinding
import vw.WechatShareInfo

/**
 * The share infos and flags are passed unchanged to the poster helpers and to EditShareArgument.
 * copyLinkUrl is used by the copy branch and is also stored in that argument.
 */
internal class ShareLinkToWeChatItemClick(
    private val pop: CommonShareDialog,
    private val retweetId: String?,
    private val activity: WebActivity,
    private val wechatShareInfo: WechatShareInfo,
    private val canEditShareWechatTitle: Boolean,
    private val specialId: String?,
    private val weiboShareInfo: WechatShareInfo,
    private val posterImage: WechatShareInfo?,
    private val shareToDynamic: Boolean,
    private val shareToRecommend: Boolean,
    private val shareToWeibo: Boolean,
    private val sharePosterImage: Boolean,
    private val copyLink: Boolean,
    private val copyLinkUrl: String
): Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // The label must be a String at the given position; otherwise the cast or the index
        // throws. An unmatched label falls into the empty else.
        when (pop.getItems()[position].second as String) {
            "\u5fae\u4fe1" -> {
                val ds = wechatShareInfo.optString("des") ?: ""
                val img = wechatShareInfo.optString("img") ?: ""
                val link = wechatShareInfo.optString("link") ?: ""
                val title = wechatShareInfo.optString("title") ?: ""

                // shareMiniProgram defaults to false when the key is absent.
                val shareMiniProgram = wechatShareInfo.optBoolean("shareMiniProgram", false)
                val miniProgramId = wechatShareInfo.optString("miniProgramPath") ?: ""
                val miniProgramType = wechatShareInfo.optString("miniProgramType") ?: ""
                // For a mini-program share, the link slot of Share holds miniProgramPath and the
                // type is added as a fifth argument. For example, with shareMiniProgram true and
                // path "p", the result is Share(des, img, "p", title, type).
                val share = Share(ds, img, if (shareMiniProgram) miniProgramId else link, title, miniProgramType)
                WebActivity.getWebViewViewModel(activity).shareImgInfo
                // Progress is shown on every path of this branch, before the download or the title
                // load.
                activity.showProgress()
                // Without an editable title, the share goes straight to downloadShareHeadImg with
                // mode 0. With one, loadShareTitle receives the dialog instead of it being
                // dismissed here.
                if (canEditShareWechatTitle.not()) {
                    if (shareMiniProgram) {
                        // The mini-program path dismisses before downloading and passes an extra
                        // true. The link path below dismisses only after the download call.
                        pop.dismiss()
                        WebActivity.getArtistViewModel(activity).downloadShareHeadImg(
                            activity.applicationContext, share, 0, true
                        )
                    } else {
                        WebActivity.getArtistViewModel(activity).downloadShareHeadImg(
                            activity.applicationContext, share, 0
                        )
                        pop.dismiss()
                    }
                } else {
                    if (shareMiniProgram) {
                        // Mode 2 is passed for a mini-program share and mode 0 for a link share;
                        // the third branch uses mode 1.
                        WebActivity.getWebViewViewModel(activity).loadShareTitle(specialId,
                            share,
                            2,
                            pop)
                    } else {
                        WebActivity.getWebViewViewModel(activity).loadShareTitle(specialId,
                            share,
                            0,
                            pop)
                    }
                }
            }

            "\u5fae\u535a" -> {
                // This branch reads weiboShareInfo, not wechatShareInfo, and does not dismiss the
                // dialog.
                activity.showProgress()
                val img = weiboShareInfo.optJSONArray("img")
                val imgStr = mutableListOf<String>()
                // A missing or empty img array leaves imgStr empty, and the empty list is still
                // passed on. Each element becomes text through a string template, so a null
                // element turns into "null".
                if (img != null && img.length() > 0) {
                    for (index in 0 until img.length()) {
                        imgStr.add("${img.opt(index)}")
                    }
                }
                // Text and link are passed without the ?: fallback used in the other branches, and
                // the third argument is always empty.
                WebActivity.getWebViewViewModel(activity)
                    .shareImages(imgStr, weiboShareInfo.optString("text"), "", weiboShareInfo.optString("link"))
            }

            "\u670b\u53cb\u5708" -> {
                // Reads the same fields as the first branch, but with no mini-program handling, so
                // the four-argument Share is used.
                val ds = wechatShareInfo.optString("des") ?: ""
                val img = wechatShareInfo.optString("img") ?: ""
                val link = wechatShareInfo.optString("link") ?: ""
                val title = wechatShareInfo.optString("title") ?: ""
                val share = Share(ds, img, link, title)
                // A direct share downloads with mode 1 and then dismisses. An editable title goes
                // through loadShareTitle with mode 1 and keeps the dialog.
                if (canEditShareWechatTitle.not()) {
                    activity.showProgress()
                    WebActivity.getArtistViewModel(activity)
                        .downloadShareHeadImg(activity.applicationContext, share, 1)
                    pop.dismiss()
                } else {
                    activity.showProgress()
                    WebActivity.getWebViewViewModel(activity).loadShareTitle(specialId,
                        share,
                        1,
                        pop)
                }
            }

            "\u590d\u5236\u94fe\u63a5" -> {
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

            "\u751f\u6210\u6d77\u62a5" -> {
                // The QR link is empty when posterImage or its link is null.
                val link = posterImage?.optString("link")?: ""
                // isInvite is checked before isBuyPass. Each of those paths opens its poster,
                // creates the QR code and returns while the dialog stays open. When posterImage is
                // null, both checks are false.
                if (posterImage?.optBoolean("isInvite", false) == true) {
                    WebActivity.openInvitePosterShare(
                        activity, wechatShareInfo,
                        weiboShareInfo,
                        shareToDynamic,
                        shareToRecommend,
                        shareToWeibo,
                        retweetId,
                        sharePosterImage,
                        posterImage
                    )
                    // Here the QR code is created after the invite poster is opened; the plain
                    // path below creates it before triggerPassShare.
                    WebActivity.getWebViewViewModel(activity).createQrCodeFromUrl(link)
                    return
                }
                if (posterImage?.optBoolean("isBuyPass", false) == true) {
                    WebActivity.triggerBuyPassShare(
                        activity, wechatShareInfo,
                        weiboShareInfo,
                        shareToDynamic,
                        shareToRecommend,
                        shareToWeibo,
                        retweetId,
                        sharePosterImage,
                        posterImage
                    )
                    WebActivity.getWebViewViewModel(activity).createQrCodeFromUrl(link)
                    return
                }
                // With neither poster flag set, an editable title bundles the share options for
                // loadShareWechatInfo. Otherwise the pass share opens directly and the dialog is
                // dismissed.
                if (canEditShareWechatTitle) {

                    // Holds the same values that triggerPassShare receives, plus specialId.
                    val bundle = EditShareArgument(
                        wechatShareInfo,
                        weiboShareInfo,
                        shareToDynamic,
                        shareToRecommend,
                        shareToWeibo,
                        retweetId,
                        sharePosterImage,
                        posterImage,
                        specialId,
                        copyLink,
                        copyLinkUrl
                    )
                    activity.showProgress()
                    WebActivity.getWebViewViewModel(activity).loadShareWechatInfo(specialId, bundle, pop)
                } else {
                    WebActivity.getWebViewViewModel(activity).createQrCodeFromUrl(link)
                    WebActivity.triggerPassShare(
                        activity, wechatShareInfo,
                        weiboShareInfo,
                        shareToDynamic,
                        shareToRecommend,
                        shareToWeibo,
                        retweetId,
                        sharePosterImage,
                        posterImage,
                        copyLink,
                        copyLinkUrl
                    )
                    pop.dismiss()
                }
            }

            else -> {

            }
        }
    }

}
