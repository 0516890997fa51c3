/*
 * Opens WeChat from the app: it checks that WeChat is installed with a high enough API level,
 * opens a customer service chat, and launches a mini program with extra query parameters added to
 * its path. Each function builds its own WeChat API object from the same app id. The mini program
 * launcher runs the install check first, then addDefaultMinProgramParams on the path, and only
 * then sends the request.
 */
package com.valmelio.businessmudule.wechat

import android.content.Context
import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.businessmudule.utils.Constants
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.ext.getResourceString
import com.valmelio.resourcelib.utils.getCurrentAppLanguage

// 检查设备是否安装了微信,并且微信版本是否满足要求
fun isWxAppInstalledAndSupported(context: Context): Boolean {
    val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
    return api.isWXAppInstalled && api.wxAppSupportAPI >= 621085952
}

fun jumpToWeChatService(context: Context, serviceUrl: String) {
    val req = WXOpenCustomerServiceChat.Req()
    req.corpId = "YOUR_WECHAT_CORP_ID" // 企业ID
    req.url = serviceUrl
    val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
    // When WeChat reports a lower API level, the request is silently not sent and the user sees no
    // message.
    if (api.wxAppSupportAPI >= 671090490) {
        api.sendReq(req)
    }
}

fun Context.openWeChatAppletPageForPay(path: String, miniProgramType: String? = "") {
    if (!isWxAppInstalledAndSupported(this)) {
        // Without a usable WeChat, the user sees a toast and no request is sent.
        Toaster.show(applicationContext.getResourceString(R.string.pick_up_the_card_dialog_no_wechat))
        return
    }
    val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
    val req = WXLaunchMiniProgram.Req()
    // The type chooses which mini program opens; null, empty or any unlisted value falls through
    // to the pay mini program.
    when (miniProgramType) {
        "MUSIC" -> {
            req.userName = "YOUR_MUSIC_MINI_PROGRAM_ID"
        }
        "MUSICIAN" -> {
            req.userName = "YOUR_MUSICIAN_MINI_PROGRAM_ID"
        }
        "PASS" -> {
            req.userName = "YOUR_PASS_MINI_PROGRAM_ID"
        }
        else -> {
            req.userName = "YOUR_PAY_MINI_PROGRAM_ID"
        }
    }
    req.path = path.addDefaultMinProgramParams()
    req.miniprogramType = Constants.minProgramOpenType
    api.sendReq(req)
}

fun String.addDefaultMinProgramParams(): String {
    var realPath = StringBuilder(this)
    // A query that does not already end in a separator gets "&". A path with no query gets "?". For
    // example, "pages/a" becomes "pages/a?language=..." and "pages/a?x=1" becomes
    // "pages/a?x=1&language=...".
    if (this.contains("?")) {
        if (!this.endsWith("?") && !this.endsWith("&")) realPath.append("&")
    } else realPath.append("?")
    // A key already in the original string is left as it is and is not added again.
    if (!this.contains("language=")) {
        realPath.append("language=${getCurrentAppLanguage()}")
    }
    if (!this.contains("userId=")) {
        // This check reads the built string, so userId follows language after an "&", or comes
        // straight after a freshly added "?".
        if (!realPath.toString().endsWith("?") && !realPath.toString().endsWith("&")) {
            realPath.append("&")
        }
        // With no logged-in user the value is empty, so the path ends in "userId=".
        realPath.append("userId=${getUserLoginInfo()?.id ?: ""}")
    }
    return realPath.toString()
}
