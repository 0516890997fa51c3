package com.elrevex.resourcelib.utils

import android.content.Context
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.net.URLDecoder

/**
 * Opens a page of the WeChat mini program. The type picks the program the same way as
 * shareMinProgram ("musician", "pass", otherwise the default one); the path may come URL-encoded.
 */
object MiniProgramLauncher {

    fun launch(context: Context, path: String) = open(context, path, "")

    fun open(context: Context, path: String, type: String) {
        val api = WXAPIFactory.createWXAPI(context, WX_APP_ID)
        val req = WXLaunchMiniProgram.Req().apply {
            userName = when (type.lowercase()) {
                "musician" -> GH_ID_MUSICIAN
                "pass" -> GH_ID_PASS
                else -> GH_ID_DEFAULT
            }
            this.path = URLDecoder.decode(path, "UTF-8")
            miniprogramType = Constants.miniProgramType
        }
        api.sendReq(req)
    }

    private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
}
