package com.elrevex.creator.view.createchannel

import android.app.Activity
import android.view.View
import com.valmelio.resourcelib.utils.hideKeyboard

/**
 * A tap on the page outside its inputs closes the soft keyboard.
 */
fun View.setup(activity: Activity) {
    setOnClickListener { hideKeyboard(activity) }
}
