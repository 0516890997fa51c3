/*
 * Handles a deep-link Uri from another app. Only the "amber" scheme with host "h5.jump" is acted
 * on. Its "args" query parameter is base64-decoded into JSON, and the JSON's openType picks the
 * screen to open. Any decoding or parsing failure is printed and otherwise ignored.
 */
package com.valmelio.businessmudule.utils

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.valmelio.businessmudule.entity.JSInterfaceEvent
import com.valmelio.resourcelib.ext.openNewActivity
import com.valmelio.resourcelib.utils.decodeBase64WithSpecialChars
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

fun analyzeThirdAppLaunchArgs(uri: Uri) {
    val host = uri.host
    val scheme = uri.scheme
    if (host == "h5.jump" && scheme == "amber") {
        val argsString = uri.getQueryParameter("args") ?: return
        if (TextUtils.isEmpty(argsString)) {
            return
        }
        try {
            val args = decodeBase64WithSpecialChars(argsString)
            val jsonObject = JSONObject(args)
            val openType = jsonObject.optString("openType")
            // "home_tab_pass" posts a tab switch event with "0" before opening the home page.
            // "web_page" passes webUrl, which is empty if absent, to the web activity. Any other
            // openType does nothing.
            if (openType == "home_tab_pass") {
                EventBus.getDefault().post(JSInterfaceEvent("tab_home_switch", "0"))
                openNewActivity("/app/HomePageActivity")
            } else if (openType == "web_page") {
                val url = jsonObject.optString("webUrl")
                val bundle = Bundle()
                bundle.putString("webUrl", url)
                openNewActivity("/OldProjectModule/WebActivity", bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
