/*
 * Checks whether a package is installed by asking PackageManager for its package info.
 */
package com.valmelio.resourcelib.utils

import android.content.Context
import android.content.pm.PackageManager

object RomUtils {

    /** 是否安装了包名为 packageName 的应用 */
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
