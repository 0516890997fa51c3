/*
 * Keeps OAuth state for the whole process in one singleton: token, app id, state, scope and the
 * code callback. It also caches an MD5 of the first signing certificate of a package. After the
 * first successful hash, getSignatureMd5 returns the cached value whatever package name later
 * calls pass. postCode hands a CodeCallbackTask to ThreadHelper, and the task reads callback and
 * state only when it runs, so a reset before then leaves no callback to receive the code. reset
 * clears callback, scope and token but keeps appId and state.
 */
package com.bilibili.lib.accountoauth

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.SigningInfo
import android.os.Build
import android.util.Log
import oauth.digest.Md5Hex
import oauth.thread.ThreadHelper
import kotlin.jvm.JvmStatic

internal object OAuthSession {

    var accessToken = ""

    var appId = ""

    var state = ""

    var scope = ""

    var callback: OAuthManager.IOauthCallback? = null

    private var apkSignatureMd5: String? = null

    @JvmStatic
    @SuppressLint("PackageManagerGetSignatures")
    fun getSignatureMd5(activity: Activity?, packageName: String): String? {
        // The cache ignores packageName, so once it is filled every later call gets the same hash,
        // even for another package.
        if (apkSignatureMd5 != null) {
            return apkSignatureMd5
        }
        if (activity == null) {
            return null
        }
        try {
            val signatures: Array<android.content.pm.Signature>?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo =
                    activity.packageManager.getPackageInfo(
                        packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES
                    )
                val signingInfo: SigningInfo = packageInfo.signingInfo
                // On API 28 and up, an APK with several signers uses its current signers;
                // otherwise the rotation history is used. In both cases only index 0 is hashed
                // below.
                signatures = if (signingInfo.hasMultipleSigners()) {
                    signingInfo.apkContentsSigners
                } else {
                    signingInfo.signingCertificateHistory
                }
            } else {
                val packageInfo =
                    activity.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                signatures = packageInfo.signatures
            }
            // A missing or empty signature list returns null without caching, so the next call
            // queries the package manager again.
            if (signatures.isNullOrEmpty()) {
                return null
            }
            val md5 = Md5Hex.hash(signatures[0].toByteArray())
            apkSignatureMd5 = md5
            Log.d("oauth", "signatures apk md5 = $md5")
            val signatureExist = md5.isNotBlank()
            Log.i("oauth", "signatures apk = $signatureExist")
            return md5
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("oauth", "signatures apk error ${e.message}")
            e.printStackTrace()
            return null
        }
    }

    fun postCode(code: String?) {
        ThreadHelper.post(0, CodeCallbackTask(code))
    }

    fun reset() {
        callback = null
        scope = ""
        accessToken = ""
    }

    // 回调获取的 code
    private class CodeCallbackTask(val code: String?) : Runnable {
        override fun run() {
            // A null code reaches the callback as an empty string, together with whatever state
            // holds at run time.
            callback?.onGetCode(code.orEmpty(), state)
        }
    }

}
