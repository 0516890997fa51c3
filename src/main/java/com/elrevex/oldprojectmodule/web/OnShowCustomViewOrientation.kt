/*
 * On invoke, hands the host activity's orientation to the device sensor, whatever landscape value
 * is passed.
 */
package com.elrevex.oldprojectmodule.web

import android.content.pm.ActivityInfo

class OnShowCustomViewOrientation(private val fragment: WebFragment) : (Boolean) -> Unit {

    override fun invoke(landscape: Boolean) {
        fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

}
