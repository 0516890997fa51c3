package com.elrevex.oldprojectmodule.web

import android.util.Log

/**
 * The log the poster shares write their steps to.
 */
object KLog {
    fun i(msg: String) {
        Log.i("KLog", msg)
    }
}
