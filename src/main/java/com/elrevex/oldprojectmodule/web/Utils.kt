package com.elrevex.oldprojectmodule.web

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import com.valmelio.businessmudule.utils.openWeiboSendPage
import com.valmelio.businessmudule.wechat.ShareParams
import com.valmelio.businessmudule.wechat.WeChat
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.ext.openNewActivity
import org.json.JSONObject
import java.io.ByteArrayOutputStream

/**
 * Poster shares driven by the page's share JSON (title, des, link).
 */
object Utils {

    /**
     * The poster image to a WeChat chat or to moments; a null bitmap shares nothing.
     */
    fun shareWechatForJson(shareInfo: JSONObject, bitmap: Bitmap?, platform: Platform) {
        if (bitmap == null) return
        WeChat().initData(BaseApplication.getInstance())
            .shareImg(
                ShareParams(
                    title = shareInfo.optString("title"),
                    url = shareInfo.optString("link"),
                    content = shareInfo.optString("des"),
                    bitmap = bitmap,
                    subType = if (platform == Platform.SHARE_WECHAT) 0 else 1
                )
            )
    }

    /**
     * The poster image to Weibo's send page, with the page's title, text and link.
     */
    fun shareWeiboForJson(shareInfo: JSONObject, bitmap: Bitmap?, activity: Activity) {
        if (bitmap == null) return
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        activity.openWeiboSendPage(
            shareInfo.optString("title"),
            shareInfo.optString("des"),
            shareInfo.optString("link"),
            out.toByteArray()
        )
    }

    /**
     * Shares the page to the user's own page: the post editor opens as a retweet.
     */
    fun shareToPaPaForWebUrl(shareInfo: JSONObject, activity: Activity) {
        val bundle = Bundle()
        bundle.putBoolean("isTransmit", true)
        bundle.putString("retweetId", shareInfo.optString("retweetId"))
        "/OldProjectModule/PublishDynamicActivity".openNewActivity(bundle)
    }
}
