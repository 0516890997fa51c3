package com.valmelio.resourcelib.utils

import android.app.Activity
import android.content.Context
import android.util.TypedValue

/**
 * Screen sizes and dp/px conversion, in pixels of the given context's display.
 */
object DisplayUtils {
    fun convertDp2Pixel(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    fun convertPx2Dp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getStatusHeight(context: Context): Int = systemDimension(context, "status_bar_height")

    fun getNavigationBarHeight(context: Context): Int = systemDimension(context, "navigation_bar_height")

    /**
     * The navigation bar's height when the device shows one, else 0.
     */
    fun getNavigationHeight(context: Context): Int {
        val id = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
        val shown = id > 0 && context.resources.getBoolean(id)
        return if (shown) getNavigationBarHeight(context) else 0
    }

    /** The screen's left inset that content keeps clear of (a display cutout on that side), else 0. */
    fun getLeftPadding(context: Context): Int =
        (context as? Activity)?.window?.decorView?.rootWindowInsets?.displayCutout?.safeInsetLeft ?: 0

    private fun systemDimension(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
