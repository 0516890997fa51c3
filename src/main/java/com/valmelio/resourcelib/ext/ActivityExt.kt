package com.valmelio.resourcelib.ext

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.valmelio.resourcelib.base.BaseApplication
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * Opens the page registered on this route path (see RouteTable), passing the bundle as extras.
 */
fun openNewActivity(activityPath: String, bundle: Bundle? = null) {
    val postcard = ARouter.getInstance().build(activityPath)
    bundle?.let { postcard.with(it) }
    postcard.navigation()
}

@JvmName("openNewActivityOf")
fun String.openNewActivity(bundle: Bundle? = null) = openNewActivity(this, bundle)

/**
 * Opens the route path for a result delivered to this activity's onActivityResult.
 */
@JvmName("openNewActivityForResultOf")
fun Activity.openNewActivityForResult(path: String, bundle: Bundle?, requestCode: Int) {
    val postcard = ARouter.getInstance().build(path)
    bundle?.let { postcard.with(it) }
    postcard.navigation(this, requestCode)
}

fun openNewActivityForResult(activity: Activity, path: String, bundle: Bundle?, requestCode: Int) =
    activity.openNewActivityForResult(path, bundle, requestCode)

@JvmName("getPackageInfoOf")
fun Context.getPackageInfo(): PackageInfo = packageManager.getPackageInfo(packageName, 0)

fun getPackageInfo(context: Context): PackageInfo = context.getPackageInfo()

/**
 * Top padding of the status bar's height, for a view drawn under a transparent status bar.
 */
@JvmName("setViewPaddingStatusOf")
fun View.setViewPaddingStatus(activity: Activity) {
    setPadding(paddingLeft, DisplayUtils.getStatusHeight(activity), paddingRight, paddingBottom)
}

fun setViewPaddingStatus(view: View, activity: Activity) = view.setViewPaddingStatus(activity)

/**
 * Bottom padding of the navigation bar's height (0 when the device shows none).
 */
@JvmName("setViewPaddingNavigationOf")
fun View.setViewPaddingNavigation(context: Activity) {
    setPadding(paddingLeft, paddingTop, paddingRight, DisplayUtils.getNavigationHeight(context))
}

fun setViewPaddingNavigation(view: View, context: Activity) = view.setViewPaddingNavigation(context)

/**
 * Opens the device's e-mail app (customer contact outside the Chinese edition).
 */
fun openEmailApp() {
    val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        BaseApplication.instance.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}
