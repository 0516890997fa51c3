/*
 * Each constant names a target for a poster bitmap, and every shorthand method ends in the
 * five-argument handleShareBitmap with empty text and no listener. WECHAT and FRIENDS go through a
 * new WeChat client and differ only in subType, while WEIBO compresses the bitmap to JPEG bytes
 * for the Weibo send page.
 */
package com.elrevex.oldprojectmodule.web

import android.app.Activity
import android.graphics.Bitmap
import com.valmelio.businessmudule.utils.openWeiboSendPage
import com.valmelio.businessmudule.wechat.PlatformActionListener
import com.valmelio.businessmudule.wechat.ShareParams
import com.valmelio.businessmudule.wechat.WeChat
import java.io.ByteArrayOutputStream

/**
 * Where a poster bitmap is shared: WeChat chat, WeChat moments, Weibo.
 */
enum class SharePlatform {
    WECHAT,
    FRIENDS,
    WEIBO;

    /**
     * The target comes from the constant this is called on, not from the method name.
     */
    fun handleShareWeChatBitmap(activity: Activity, bitmap: Bitmap?) {
        handleShareBitmap(activity, bitmap)
    }

    fun handleShareWechatImgToFriends(activity: Activity, bitmap: Bitmap?) {
        handleShareBitmap(activity, bitmap)
    }

    fun handleShareBitmap(activity: Activity, bitmap: Bitmap?) {
        handleShareBitmap(activity, "", "", bitmap, null)
    }

    /**
     * A null bitmap shares nothing.
     */
    fun handleShareBitmap(
        activity: Activity,
        title: String?,
        desc: String?,
        bitmap: Bitmap?,
        listener: PlatformActionListener?
    ) {
        if (bitmap == null) return
        when (this) {
            WECHAT, FRIENDS -> {
                val weChat = WeChat()
                weChat.initData(activity)
                listener?.let { weChat.setPlatFormActionListener(it) }
                // subType is 0 for WECHAT and 1 for FRIENDS.
                weChat.shareImg(ShareParams(title = title, content = desc, bitmap = bitmap, subType = if (this == WECHAT) 0 else 1))
            }
            WEIBO -> {
                val out = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                // A null title or desc becomes an empty string, and the title fills both the first
                // and third slot.
                activity.openWeiboSendPage(title ?: "", desc ?: "", title ?: "", out.toByteArray())
            }
        }
    }
}
