/*
 * Callback that takes a Boolean, ignores it, and always sets the activity's orientation to follow
 * the sensor.
 */
package com.elrevex.amber.web

import android.content.pm.ActivityInfo

internal class CustomViewOrientationHandler(
    private val activity: WebActivity,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }
}
