/*
 * Builds a QR code bitmap on a background thread: setParams takes the text, the constructor loads
 * the app logo, and run draws the code with the fixed size, colours and logo, then reports the
 * bitmap or a failure through markResult.
 */
package com.elrevex.oldprojectmodule.logic

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import com.valmelio.logicroutermodule.BaseAsynLogic
import com.valmelio.logicroutermodule.annotation.Logic
import com.valmelio.resourcelib.R
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils
import com.valmelio.resourcelib.utils.createQRCode

/**
 * Description: 利用ZXING生成二维码
 */
@Logic("二维码-创建一张好看的二维码呢")
class CreateQRCodeLogic : BaseAsynLogic() {
    /**
     * 生成二维码的内容
     */
    private var content: String = ""

    /**
     * 二维码颜色
     */
    private var qrCodeForegroundColor: Int = Color.BLACK

    /**
     * 二维码背景色
     */
    private var qrCodeBackgroundColor: Int = Color.WHITE

    /**
     * 二维码的大小
     */
    private var qrCodeSize: Int = DisplayUtils.convertDp2Pixel(200F, BaseApplication.instance.applicationContext).toInt()

    /**
     * 二维码LOGO
     */
    private var qrCodeLogo: Bitmap? = null

    init {
        // R.mipmap.app_logo must be a bitmap-backed drawable for the cast below to succeed.
        val appLogo = ContextCompat.getDrawable(BaseApplication.instance.applicationContext, R.mipmap.app_logo)
        qrCodeLogo = (appLogo as BitmapDrawable).bitmap
    }

    override fun setParams(params: Map<Any, Any>) {
        // Non-string values are turned into strings, so 42 becomes "42"; a missing key gives an
        // empty string.
        content = params["content"]?.toString() ?: ""
    }

    override fun run() {
        // run returns at once, and markResult is called later from this new thread.
        Thread {
            qrCodeLogo?.let {
                val qrCodeImage =
                    createQRCode(content, qrCodeSize, qrCodeForegroundColor, qrCodeBackgroundColor, it)
                markResult(4, qrCodeImage)
            } ?: let {
                markResult(5, "生成二维码失败！")
            }
        }.start()
    }
}
