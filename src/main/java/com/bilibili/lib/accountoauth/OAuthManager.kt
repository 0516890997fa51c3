package com.bilibili.lib.accountoauth

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import java.util.UUID

/**
 * Bilibili sign-in of one page: [startOauth] asks the Bilibili app, installed on the phone, for an
 * authorization code (request code [REQUEST_CODE]); the page hands the answer to
 * [onActivityResult], and the code reaches the [IOauthCallback] on the main thread. Without the
 * Bilibili app nothing is started. [finish] forgets the callback.
 */
class OAuthManager(activity: Activity, private val appKey: String, private val packageName: String) {

    interface IOauthCallback {
        fun onGetCode(code: String, msg: String)
    }

    private var activity: Activity? = activity

    fun setOAuthCallback(callback: IOauthCallback) {
        OAuthSession.callback = callback
    }

    /** False when there is no page or the Bilibili app cannot answer. */
    fun startOauth(): Boolean {
        val page = activity ?: return false
        OAuthSession.appId = appKey
        OAuthSession.state = UUID.randomUUID().toString()
        OAuthSession.scope = SCOPE
        val signature = OAuthSession.getSignatureMd5(page, packageName).orEmpty()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("bilibili://oauth/authorize")
            .buildUpon()
            .appendQueryParameter("client_id", appKey)
            .appendQueryParameter("state", OAuthSession.state)
            .appendQueryParameter("scope", SCOPE)
            .appendQueryParameter("package_name", packageName)
            .appendQueryParameter("signature", signature)
            .build()).setPackage(BILIBILI_PACKAGE)
        return try {
            page.startActivityForResult(intent, REQUEST_CODE)
            true
        } catch (e: ActivityNotFoundException) {
            Log.w("oauth", "Bilibili app not installed")
            false
        }
    }

    /** Takes the Bilibili app's answer: its code goes to the callback when the state matches. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) return
        val state = data.getStringExtra("state")
        if (state != null && state != OAuthSession.state) return
        OAuthSession.postCode(data.getStringExtra("code"))
    }

    fun finish() {
        activity = null
        OAuthSession.reset()
    }

    companion object {
        const val REQUEST_CODE = 101
        private const val SCOPE = "USER_INFO"
        private const val BILIBILI_PACKAGE = "tv.danmaku.bili"
    }
}
