/*
 * Java-static event and parameter logging hooks whose empty bodies ignore every call.
 */
package com.bilibili.app.comm.bh

import kotlin.jvm.JvmStatic

object WebTrace {

    @JvmStatic
    fun logEvent(event: String?, message: String?) {
    }

    @JvmStatic
    fun logParams(vararg params: Any?) {
    }
}
