package com.elrevex.creator.view.ai

import android.app.Activity
import android.view.View
import com.valmelio.resourcelib.utils.DisplayUtils

/**
 * Keeps a bottom bar clear of the system navigation bar by padding it by the bar's height.
 */
fun View.adjustForNavigationBar(activity: Activity) {
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + DisplayUtils.getNavigationBarHeight(activity))
}
