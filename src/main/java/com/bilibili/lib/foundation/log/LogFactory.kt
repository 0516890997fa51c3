/*
 * Hands out tagged loggers that all forward to one shared printer, which is an Android logcat
 * printer by default.
 */
package com.bilibili.lib.foundation.log

object LogFactory {

    private var printer: LogPrinter = AndroidLogPrinter()

    internal fun getPrinter(): LogPrinter {
        return printer
    }

    @JvmStatic
    fun forTag(tag: String):TaggedLogger {
        return object : DefaultTagLogger(tag) {
            override fun printLog(priority: Int, e: Throwable?, tag: String, lazyMessage: () -> Any) {
                // The printer is read again on each call rather than captured when the logger is
                // created.
                getPrinter().printLog(priority, e, tag, lazyMessage)
            }
        }
    }
}
