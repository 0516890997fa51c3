/*
 * Maps the entry tapped in the pass-detail share dialog, by its label, to an action. WeChat chat
 * and Moments both build a Share from wechatShareInfo and ask the dialog to capture its layout
 * into a bitmap callback. Weibo and save-to-device also take a capture. "My homepage" opens the
 * repost page, and "my recommendation" calls a JavaScript function in the activity's web view.
 */
package com.elrevex.oldprojectmodule.web

import android.os.Bundle
import com.elrevex.oldprojectmodule.databinding.AppActivityWebBinding
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.resourcelib.ext.openNewActivity
import org.json.JSONObject

internal class PassDetailShareSelection(private val pop: CommonShareDialog,
                                          private val retweetId : String,
                                          private val wechatShareInfo: JSONObject,
                                          private val activity: WebActivity,) : (Int)-> Unit{
    override fun invoke(shareSourcePosition: Int) {
        // The tapped position must be a valid index into shareList(), and the entry's second value
        // must be a String, or this line throws. Labels with no branch do nothing.
        val share = pop.shareList()[shareSourcePosition]
        when (share.second as String) {
            "微信" -> {
                // This branch and the Moments branch build the same Share, and the title is never
                // read from the JSON. Only the callback class differs, and that class decides the
                // flags passed to WebActivity.share.
                val des = wechatShareInfo.optString("des") ?: ""
                val img = wechatShareInfo.optString("img") ?: ""
                val link = wechatShareInfo.optString("link") ?: ""
                val title = ""
                val wechatShare =
                        Share(des, img, link, title)
                // The capture is requested while the dialog is still showing, and the dialog is
                // dismissed right after.
                pop.getShareLayoutCapture(PassDetailWeChatShare(activity,wechatShare))
                pop.dismiss()
            }
            "朋友圈" -> {
                val des = wechatShareInfo.optString("des") ?: ""
                val img = wechatShareInfo.optString("img") ?: ""
                val link = wechatShareInfo.optString("link") ?: ""
                val title = ""
                val wechatShare =
                        Share(des, img, link, title)
                pop.getShareLayoutCapture(PassDetailMomentsShare(activity,wechatShare))
                pop.dismiss()

            }
            "微博" -> {
                // This branch and the save branch do not dismiss the dialog here.
                // PassDetailSavePic dismisses it only when it gets a non-null bitmap, and the
                // Weibo chain shown never dismisses it.
                pop.getShareLayoutCapture(PassDetailWeiboShare(activity))
            }
            "我的主页" ->{
                // Opens the publish page as a repost of retweetId. The dialog is left open.
                val bundle = Bundle()
                bundle.putBoolean("isTransmit", true)
                bundle.putString("retweetId", retweetId)
                openNewActivity("/OldProjectModule/PublishDynamicActivity", bundle)
            }
            "保存本地" -> {
                pop.getShareLayoutCapture(PassDetailSavePic(pop,activity))
            }
            "我的推荐" -> {
                (activity.mBinding as AppActivityWebBinding).mWebView.loadUrl("javascript:openRecommend()")
            }
        }
    }
}
