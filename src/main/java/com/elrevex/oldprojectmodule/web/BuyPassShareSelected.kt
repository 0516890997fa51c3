/*
 * Runs the action for a tapped share dialog entry, chosen by that entry's label in
 * pop.shareList(). Depending on the label, it calls openRecommend() in the WebView, opens
 * PublishDynamicActivity with retweetId, sends a capture and a Share built from wechatShareInfo to
 * the WeChat or Moments handler, starts the Weibo save-and-zip chain, or saves locally. Labels
 * that match no branch do nothing.
 */
package com.elrevex.oldprojectmodule.web

import android.os.Bundle

import com.elrevex.oldprojectmodule.databinding.AppActivityWebBinding
import com.elrevex.oldprojectmodule.entity.Share
import com.valmelio.businessmudule.dialog.share.CommonShareDialog
import com.valmelio.resourcelib.ext.openNewActivity

import org.json.JSONObject

internal class BuyPassShareSelected(
    private val pop: CommonShareDialog,
    private val retweetId: String,
    private val wechatShareInfo: JSONObject,
    private val activity: WebActivity
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // position must be a valid index into shareList(); matching uses each pair's second
        // element, so these labels must equal the dialog's strings exactly.
        when (pop.shareList()[position].second) {
            "我的推荐" -> {
                //开启界面     ====> 调用h5 openrecommend
                (activity.mBinding as AppActivityWebBinding).mWebView.loadUrl("javascript:openRecommend()")
            }
            "我的主页" -> {
                //发表动态
                val bundle = Bundle()
                bundle.putBoolean("isTransmit", true)
                bundle.putString("retweetId", retweetId)
                "/OldProjectModule/PublishDynamicActivity".openNewActivity(bundle)
            }
            "微信" -> {
                // Keys missing from wechatShareInfo yield empty strings from optString.
                val des = wechatShareInfo.optString("des") ?: ""
                val img = wechatShareInfo.optString("img") ?: ""
                val link = wechatShareInfo.optString("link") ?: ""
                val share = Share(des, img, link, "")
                pop.getShareLayoutCapture(
                    BuyPassWeChatShare(
                        activity,
                        share
                    )
                )
                // Dismissal comes right after the capture request; the save branch leaves it to
                // BuyPassSaveLocal, which dismisses only once a non-null bitmap arrives.
                pop.dismiss()
            }
            "朋友圈" -> {
                val des = wechatShareInfo.optString("des") ?: ""
                val img = wechatShareInfo.optString("img") ?: ""
                val link = wechatShareInfo.optString("link") ?: ""
                val share = Share(des, img, link, "")

                pop.getShareLayoutCapture(
                    BuyPassMomentsShare(
                        activity,
                        share
                    )
                )
                pop.dismiss()
            }
            "微博" -> {
                pop.getShareLayoutCapture(BuyPassWeiboShare(activity))
            }
            "保存本地" -> {
                pop.getShareLayoutCapture(
                    BuyPassSaveLocal(
                        pop,
                        activity
                    )
                )
            }
        }
    }
}
