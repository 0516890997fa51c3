/*
 * Handles a tap on a share dialog entry by reading the tapped entry's label and dispatching on it.
 * Share data arrives as JSON objects plus flags fixed at construction, so one instance serves one
 * dialog. Most branches show the fragment's loading view, then hand work to the fragment's view
 * models, which then finish the share. Whether the dialog is dismissed here depends on the branch:
 * title-editing and poster-type paths pass it on or leave it open.
 */
package com.elrevex.oldprojectmodule.web

import android.os.Bundle
import com.elrevex.amber.entity.EditShareArgument
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.resourcelib.ext.openNewActivity
import org.json.JSONObject

class ShareLinkToWeChatAction(
    private val pop: CommonShareDialog,
    private val retweetId: String,
    private val wechatShareInfo: JSONObject,
    private val fragment: WebFragment,
    private val canEditShareWechatTitle: Boolean,
    private val specialId: String,
    private val weiboShareInfo: JSONObject,
    private val posterImage: JSONObject?,
    private val shareToDynamic: Boolean,
    private val shareToRecommend: Boolean,
    private val shareToWeibo: Boolean,
    private val sharePosterImage: Boolean,
    private val shareToFriend: Boolean,
    private val copyLink: Boolean,
    private val copyLinkUrl: String
) : (Int) -> Unit {
    /**
     * A label matching no branch does nothing, and an index outside the dialog's list throws.
     */
    override fun invoke(index: Int) {
        val mSelectShareItem = pop.shareList()[index].second
        when (mSelectShareItem) {
            "微信" -> {
                // With org.json, a missing key gives an empty string, so each field below defaults
                // to "".
                val desc = wechatShareInfo.optString("des") ?: ""
                val img = wechatShareInfo.optString("img") ?: ""
                val link = wechatShareInfo.optString("link") ?: ""
                val title = wechatShareInfo.optString("title") ?: ""
                // When true, the mini-program path replaces the web link in the Share built below.
                val isMiniApp = wechatShareInfo.optBoolean("shareMiniProgram", false)
                val miniProgramPath = wechatShareInfo.optString("miniProgramPath") ?: ""
                val miniProgramType = wechatShareInfo.optString("miniProgramType") ?: ""
                var share = Share(
                    desc = desc, img = img,
                    link = if (isMiniApp) miniProgramPath else link,
                    title = title,
                    miniProgramType = miniProgramType
                )
                // The QR observer is set up before loading starts, in every WeChat case.
                fragment.viewModelForWebView.createQrCodeObs()
                fragment.showLoadingView()
                // Without title editing the head image is downloaded directly with mode 0; the
                // mini-program call adds the flag and dismisses first.
                if (!canEditShareWechatTitle) {
                    if (isMiniApp) {
                        pop.dismiss()
                        fragment.viewModel.downloadShareHeadImg(
                            fragment.requireContext(),
                            share,
                            0,
                            isMiniApp
                        )
                    } else {
                        fragment.viewModel.downloadShareHeadImg(
                            fragment.requireContext(),
                            share, 0
                        )
                        pop.dismiss()
                    }
                } else {
                    // With title editing, the title request gets mode 2 for mini programs and 0
                    // otherwise, and receives the dialog instead of closing it.
                    if (isMiniApp) {
                        fragment.viewModelForWebView.getWXShareTitle(specialId, share, 2, pop)
                    } else {
                        fragment.viewModelForWebView.getWXShareTitle(specialId, share, 0, pop)
                    }
                }
            }

            "微博" -> {
                fragment.showLoadingView()
                // Each array element is turned into a string with toString; a missing or empty
                // array leaves the list empty, which is still passed on.
                val images = weiboShareInfo.optJSONArray("img")
                val imgs = ArrayList<String>()
                if (images != null && images.length() > 0) {
                    val len = images.length()
                    var i = 0
                    while (i < len) {
                        imgs.add(images.get(i).toString())
                        i++
                    }
                }
                fragment.viewModelForWebView.downloadWeiBoShareImgs(
                    imgs,
                    weiboShareInfo.optString("text"),
                    "",
                    weiboShareInfo.optString("link")
                )
            }

            "朋友圈" -> {//微信朋友圈
                // Unlike the WeChat branch, this share never swaps in a mini-program path or type.
                val desc = wechatShareInfo.optString("des") ?: ""
                val img = wechatShareInfo.optString("img") ?: ""
                val link = wechatShareInfo.optString("link") ?: ""
                val title = wechatShareInfo.optString("title") ?: ""
                val share = Share(desc = desc, img = img, link = link, title = title)
                // Both paths use mode 1; only the direct download dismisses the dialog here.
                if (!canEditShareWechatTitle) {
                    fragment.showLoadingView()
                    fragment.viewModel.downloadShareHeadImg(fragment.requireContext(), share, 1)
                    pop.dismiss()
                } else {
                    fragment.showLoadingView()
                    fragment.viewModelForWebView.getWXShareTitle(specialId, share, 1, pop)
                }
            }

            "复制链接" -> {
                // Copies the stored URL whatever the copyLink flag holds.
                fragment.onCopyLinkClickListener(copyLinkUrl)
            }

            "我的主页" -> {
                // Opens the publish screen as a repost: isTransmit true plus the retweet id.
                val pathMap = Bundle()
                pathMap.putBoolean("isTransmit", true)
                pathMap.putString("retweetId", retweetId)
                openNewActivity(
                    "/OldProjectModule/PublishDynamicActivity",
                    pathMap
                )
            }

            "我的推荐" -> {
                // Runs a JavaScript function in the page rather than handling the entry natively.
                fragment.mBinding.mWebView.loadUrl("javascript:openRecommend()")
            }

            "生成海报" -> {
                // A null posterImage makes every flag false and the link empty, so control reaches
                // the final else branch.
                val link: String = posterImage?.optString("link") ?: ""
                val isInvite = posterImage?.optBoolean("isInvite", false) ?: false
                val isBuyPass = posterImage?.optBoolean("isBuyPass", false) ?: false
                val isSharePacket = posterImage?.optBoolean("isSharePacket", false) ?: false
                val isFCShare = posterImage?.optBoolean("isFCShare", false) ?: false

                // Flags are checked in order, so with isInvite and isBuyPass both true only the
                // invite poster is built. None of these poster-type branches dismiss the dialog.
                if (isInvite) {
                    fragment.typeInvitePosterShare(
                        wechatShareInfo,
                        weiboShareInfo,
                        shareToDynamic,
                        shareToRecommend,
                        shareToWeibo,
                        retweetId,
                        sharePosterImage,
                        posterImage
                    )
                    fragment.viewModelForWebView.createQRCode(link)
                } else if (isBuyPass) {
                    fragment.typeBuyPassPosterShare(
                        wechatShareInfo,
                        weiboShareInfo,
                        shareToDynamic,
                        shareToRecommend,
                        shareToWeibo,
                        retweetId,
                        sharePosterImage,
                        posterImage
                    )
                    fragment.viewModelForWebView.createQRCode(link)
                } else if (isSharePacket) {
                    fragment.typeSharePacketPosterShare(
                        wechatShareInfo,
                        weiboShareInfo,
                        shareToDynamic,
                        shareToRecommend,
                        shareToWeibo,
                        retweetId,
                        sharePosterImage,
                        posterImage,
                        shareToFriend
                    )
                    // The share-packet QR code is built from "packetQr", not from "link".
                    fragment.viewModelForWebView.createQRCode(posterImage?.optString("packetQr") ?: "")
                } else if (isFCShare) {
                    fragment.typeFCPosterShare(
                        wechatShareInfo,
                        weiboShareInfo,
                        shareToDynamic,
                        shareToRecommend,
                        shareToWeibo,
                        retweetId,
                        sharePosterImage,
                        posterImage
                    )
                    fragment.viewModelForWebView.createQRCode(link)
                } else {
                    // With title editing, every share setting is bundled so the view model can
                    // fetch a poster title and keep using the dialog.
                    if (canEditShareWechatTitle) {
                        val editShareArgument = EditShareArgument(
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
                        fragment.showLoadingView()
                        fragment.viewModelForWebView.getWXSharePosterTitle(specialId, editShareArgument, pop)
                    } else {
                        // The QR code request is made before the WeChat image share is started.
                        fragment.viewModelForWebView.createQRCode(link)
                        fragment.shareImgToWeChat(
                            wechatShareInfo,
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
                        // Only this poster path closes the dialog itself.
                        pop.dismiss()
                    }
                }
            }
        }
    }
}
