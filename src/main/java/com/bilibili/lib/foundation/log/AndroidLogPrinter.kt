/*
 * Sends each log entry to Android's logcat, with the throwable's stack trace on a new line after
 * the message.
 */
package com.bilibili.lib.foundation.log

import android.util.Log

internal class AndroidLogPrinter : LogPrinter {

    override fun printLog(priority: Int, t: Throwable?, tag: String, lazyMessage: () -> Any): Int {
        // ASSERT priority goes through Log.wtf, while every other priority uses Log.println.
        return if (priority == Log.ASSERT) {
            Log.wtf(tag, "${lazyMessage()}\n${Log.getStackTraceString(t)}")
        } else {
            Log.println(priority, tag, "${lazyMessage()}\n${Log.getStackTraceString(t)}")
        }
    }
}
