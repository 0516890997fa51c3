package com.valmelio.resourcelib.ext

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * True when the Alipay app is installed and answers Alipay links.
 */
fun isAlipayAppInstalledAndSupported(context: Context): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"))
    return context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
}

@JvmName("isAlipayInstalled")
fun Context.isAlipayAppInstalledAndSupported(): Boolean = isAlipayAppInstalledAndSupported(this)
