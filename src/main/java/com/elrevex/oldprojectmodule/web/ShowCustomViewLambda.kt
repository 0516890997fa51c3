/*
 * Switches the activity to sensor-driven orientation; the fullscreen flag is ignored, so both
 * values behave alike.
 */
package com.elrevex.oldprojectmodule.web

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR

class ShowCustomViewLambda(private val activity: WebActivity) : (Boolean) -> Unit {
    override fun invoke(fullscreen: Boolean) {
        //转响应横屏
        activity.requestedOrientation = SCREEN_ORIENTATION_SENSOR


    }
}
