/*
 * Maps the entry tapped in the general share dialog, by its label, to an action. The actions are
 * WeChat chat or Moments sharing, Weibo image download, reposting, the recommendation script, link
 * copying and poster generation. The constructor holds every value these branches need. Most of
 * the flags are only forwarded to WebActivity or packed into EditShareArgument. Whether the dialog
 * closes depends on the branch: some dismiss it here, some hand it to a view-model call, and some
 * leave it open.
 */
package com.elrevex.oldprojectmodule.web

import android.os.Bundle
import com.elrevex.amber.entity.EditShareArgument
import com.elrevex.oldprojectmodule.databinding.AppActivityWebBinding
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.resourcelib.ext.openNewActivity
import org.json.JSONObject

internal class ShareLinkToWeChatSelection(private val pop: CommonShareDialog,
                                          private val retweetId : String,
                                          private val wechatShareInfo: JSONObject,
                                          private val activity: WebActivity,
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
                                          private val copyLinkUrl: String,
) : (Int)-> Unit{
    override fun invoke(shareSourcePosition: Int) {
         // The tapped position must be a valid index into shareList(), and the entry's second
         // value must be a String, or this throws. A label with no branch reaches the empty else,
         // and nothing happens.
         when (pop.shareList()[shareSourcePosition].second as String){
             "微信"-> {
                 val des = wechatShareInfo.optString("des") ?: ""
                 val img = wechatShareInfo.optString("img") ?: ""
                 val link = wechatShareInfo.optString("link") ?: ""
                 val title = wechatShareInfo.optString("title") ?: ""
                 // A missing shareMiniProgram key counts as false. For example, shareMiniProgram
                 // true with miniProgramPath "/p" makes "/p", not link, the Share's third
                 // argument.
                 val canShareMiniProgram = wechatShareInfo.optBoolean("shareMiniProgram",false)
                 val miniProgramPath = wechatShareInfo.optString("miniProgramPath") ?: ""
                 val miniProgramType = wechatShareInfo.optString("miniProgramType") ?: ""
                 // Only this branch gives Share a fifth argument, miniProgramType. The Moments
                 // Share is built with four.
                 val wechatShare =
                         Share(
                                 des,
                                 img,
                                 if(canShareMiniProgram){miniProgramPath}else{link}, title ,miniProgramType)
                 // The QR observer setup and the loading view run before the title check, so both
                 // the editable and the fixed-title paths go through them.
                 activity.viewModelForWebView.createQrCodeObs()
                 activity.showLoadingView()
                 // share type: 0 = WeChat chat, 1 = moments, 2 = mini program
                 if (canEditShareWechatTitle) {
                     // When the title is editable, the dialog is not dismissed here; it is passed
                     // to getWXShareTitle along with the type.
                     if(canShareMiniProgram){
                         activity.viewModelForWebView.getWXShareTitle(
                                 specialId, wechatShare, 2, pop)
                     }else{
                         activity.viewModelForWebView.getWXShareTitle(
                                 specialId, wechatShare, 0, pop)
                     }
                 } else {
                     // With a fixed title, both cases send type 0. Mini-program sharing differs
                     // only by the trailing true, and it dismisses the dialog before the download,
                     // where the link case dismisses it after.
                     if (canShareMiniProgram){
                         pop.dismiss()
                         activity.viewModel.downloadShareHeadImg(
                                 activity.applicationContext,
                                 wechatShare,
                                 0,
                                 true)
                     }else{
                         activity.viewModel.downloadShareHeadImg(
                                 activity.applicationContext,
                                 wechatShare,
                                 0)
                         pop.dismiss()
                     }
                   }
             }
             "朋友圈" -> {
                 // Moments reads no mini-program keys, so the Share always carries the plain link.
                 val des = wechatShareInfo.optString("des") ?: ""
                 val img = wechatShareInfo.optString("img") ?: ""
                 val link = wechatShareInfo.optString("link") ?: ""
                 val title = wechatShareInfo.optString("title") ?: ""
                 val wechatShare =
                         Share(des, img, link, title)
                 // Both paths show the loading view and use type 1. Only the fixed-title path
                 // dismisses the dialog itself.
                 if (canEditShareWechatTitle) {
                     activity.showLoadingView()
                     activity.viewModelForWebView.getWXShareTitle(
                             specialId, wechatShare, 1, pop)
                 } else {
                     activity.showLoadingView()
                     activity.viewModel.downloadShareHeadImg(
                             activity.applicationContext, wechatShare, 1)
                     pop.dismiss()
                 }
             }
             "微博" -> {
                 activity.showLoadingView()
                 // optJSONArray returns null when "img" is missing or not an array; the list then
                 // stays empty and an empty list is sent on. Each element is turned into text, so
                 // a numeric 3 becomes "3".
                 val arr = weiboShareInfo.optJSONArray("img")
                 val temp = mutableListOf<String>()
                 arr?.let {
                     val len = it.length()
                     if (len > 0) {
                         (0 until len).forEach { i ->
                             temp.add("${it.get(i)}")
                         }
                     }
                 }
                 // Passes the text and link read from weiboShareInfo and an empty third argument.
                 // This branch leaves the dialog open.
                 activity.viewModelForWebView.downloadWeiBoShareImgs(
                      ArrayList(temp),weiboShareInfo.optString("text"),"",weiboShareInfo.optString("link"))
             }
             "我的主页" ->{
                 // Opens the publish page as a repost of retweetId. The dialog is left open.
                 val bundle = Bundle()
                 bundle.putBoolean("isTransmit",true)
                 bundle.putString("retweetId", retweetId)
                 openNewActivity("/OldProjectModule/PublishDynamicActivity", bundle)
             }
             "我的推荐" -> {
                 (activity.mBinding as AppActivityWebBinding).mWebView.loadUrl("javascript:openRecommend()")
             }
             "复制链接" -> {
                 // Hands the stored copyLinkUrl to the activity; the JSON objects are not read.
                 activity.onCopyLinkClickListener(copyLinkUrl)
             }
             "生成海报" -> {
                 // A null posterImage makes every flag check below false, so control reaches the
                 // else branch.
                 val posterTogether =  posterImage?.optString("link") ?: ""
                 // The first true flag wins, checked in this order: isInvite, isBuyPass,
                 // isSharePacket, isPersonalHomePageShare, isPassDetail, isFCShare. For example,
                 // with both isInvite and isPassDetail true, only the invite poster is built. None
                 // of the flagged branches dismiss the dialog here.
                 when{
                     posterImage?.optBoolean("isInvite", false) ?: false -> {
                         // The invite, buy-pass, share-packet and FC branches call their poster
                         // method before creating the QR code. The personal-homepage and
                         // pass-detail branches create the QR code first.
                         activity.typeInvitePosterShare(wechatShareInfo, weiboShareInfo, shareToDynamic, shareToRecommend, shareToWeibo, retweetId, sharePosterImage, posterImage)
                         activity.viewModelForWebView.createQRCode(posterTogether)
                     }
                     posterImage?.optBoolean("isBuyPass", false) ?: false -> {
                         activity.typeBuyPassPosterShare(wechatShareInfo, weiboShareInfo, shareToDynamic, shareToRecommend, shareToWeibo, retweetId, sharePosterImage, posterImage)
                         activity.viewModelForWebView.createQRCode(posterTogether)
                     }
                     posterImage?.optBoolean("isSharePacket", false) ?: false -> {
                         // Only this poster type also receives shareToFriend.
                         activity.typeSharePacketPosterShare(wechatShareInfo, weiboShareInfo, shareToDynamic, shareToRecommend, shareToWeibo, retweetId, sharePosterImage, posterImage, shareToFriend)
                         // The packet QR encodes "packetQr" rather than the poster's "link".
                         val packetQr =  posterImage?.optString("packetQr") ?: ""
                         activity.viewModelForWebView.createQRCode(packetQr)
                     }
                     posterImage?.optBoolean("isPersonalHomePageShare", false) ?: false -> {
                         activity.viewModelForWebView.createQRCode(posterTogether)
                         activity.sharePersonalHomePagePoster(wechatShareInfo, weiboShareInfo, shareToDynamic, shareToRecommend, shareToWeibo, retweetId, sharePosterImage, posterImage)
                     }
                     posterImage?.optBoolean("isPassDetail", false) ?: false -> {
                         activity.viewModelForWebView.createQRCode(posterTogether)
                         activity.sharePassDetailSharePoster(wechatShareInfo, weiboShareInfo, shareToDynamic, shareToRecommend, shareToWeibo, retweetId, sharePosterImage, posterImage)
                     }
                     posterImage?.optBoolean("isFCShare", false) ?: false -> {
                         activity.typeFCPosterShare(wechatShareInfo, weiboShareInfo, shareToDynamic, shareToRecommend, shareToWeibo, retweetId, sharePosterImage, posterImage)
                         activity.viewModelForWebView.createQRCode(posterTogether)
                     }
                     else -> {
                         if (canEditShareWechatTitle) {
                             // EditShareArgument bundles every value the poster needs, including
                             // specialId and the copy-link settings. getWXSharePosterTitle
                             // receives it with the dialog, which is not dismissed here.
                             val data = EditShareArgument(wechatShareInfo,weiboShareInfo,shareToDynamic,shareToRecommend,shareToWeibo,retweetId,sharePosterImage,posterImage,specialId,copyLink,copyLinkUrl)
                             activity.showLoadingView()
                             activity.viewModelForWebView.getWXSharePosterTitle(
                                     specialId ,
                                     data,
                                     pop)
                         } else {
                             // With a fixed title, the QR code is created, then the poster share
                             // is started, and only then is the dialog dismissed.
                             activity.viewModelForWebView.createQRCode(posterTogether)
                             activity.shareImgToWeChat(
                                     wechatShareInfo,
                                     weiboShareInfo,
                                     shareToDynamic,
                                     shareToRecommend,
                                     shareToWeibo,
                                     retweetId,sharePosterImage,posterImage,
                                     copyLink,
                                     copyLinkUrl)
                             pop.dismiss()
                         }
                     }
                 }
             }
             else ->{

             }
         }
    }
}
