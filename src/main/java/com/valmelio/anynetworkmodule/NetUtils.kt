package com.valmelio.anynetworkmodule

import android.content.Context
import android.net.ConnectivityManager

object NetUtils {

    /** True when the device has a connected network; false without a context. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
