package com.valmelio.commonlibrary.utils

import android.content.Context

/**
 * Values of the app's own manifest.
 */
object ManifestUtil {
    /** The versionName of the installed app ("" when it has none). */
    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
