/*
 * Forwards the context and message, nulls included, unchanged to ToastUtils.showToast.
 */
package com.elrevex.oldprojectmodule.web

import android.content.Context
import com.valmelio.commonlibrary.utils.ToastUtils

/**
 * Toasts of the poster shares.
 */
object ToastUtil {
    fun showToast(context: Context?, msg: String?) {
        ToastUtils.showToast(context, msg)
    }
}
