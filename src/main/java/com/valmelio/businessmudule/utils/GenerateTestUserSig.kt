package com.valmelio.businessmudule.utils

import android.util.Base64
import org.json.JSONObject
import java.util.zip.Deflater
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Tencent IM app id and the UserSig the IM login needs, signed on the device (Tencent's "test
 * UserSig" scheme: HMAC-SHA256 over the fields, JSON, zlib, URL-safe Base64).
 * The app's own id and key are not in the tree: both are read from the settings
 * `amber.im.sdkappid` / `amber.im.secretkey` (0 and a placeholder key by default).
 */
object GenerateTestUserSig {

    private const val EXPIRE_TIME = 7 * 24 * 60 * 60L

    @JvmStatic
    fun getSDKAppID(): Int = Integer.getInteger("amber.im.sdkappid", 0)

    private fun secretKey(): String = System.getProperty("amber.im.secretkey", "YOUR_IM_SECRET_KEY")

    @JvmStatic
    fun genTestUserSig(userId: String): String {
        val time = System.currentTimeMillis() / 1000
        val appId = getSDKAppID().toLong()
        val content = "TLS.identifier:$userId\nTLS.sdkappid:$appId\nTLS.time:$time\nTLS.expire:$EXPIRE_TIME\n"
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secretKey().toByteArray(), "HmacSHA256"))
        val sig = Base64.encodeToString(mac.doFinal(content.toByteArray()), Base64.NO_WRAP)
        val json = JSONObject()
            .put("TLS.ver", "2.0")
            .put("TLS.identifier", userId)
            .put("TLS.sdkappid", appId)
            .put("TLS.expire", EXPIRE_TIME)
            .put("TLS.time", time)
            .put("TLS.sig", sig)
        val deflater = Deflater()
        deflater.setInput(json.toString().toByteArray())
        deflater.finish()
        val buffer = ByteArray(2048)
        val out = java.io.ByteArrayOutputStream()
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer))
        }
        deflater.end()
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
            .replace('+', '*').replace('/', '-').replace('=', '_')
    }
}
