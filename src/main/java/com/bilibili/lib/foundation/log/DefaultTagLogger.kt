/*
 * Base for loggers bound to one fixed tag, where subclasses supply printLog as the single output
 * path.
 */
package com.bilibili.lib.foundation.log

import android.util.Log

internal abstract class DefaultTagLogger(private val tag: String) : TaggedLogger {

    override fun logMessage(e: Throwable?, message: String): TaggedLogger {
        return logLazy(e) { message }
    }

    override fun logLazy(e: Throwable?, lazyMessage: () -> Any): TaggedLogger {
        // Both logging calls end here at WARN priority and return this logger so calls can be
        // chained.
        printLog(Log.WARN, e, tag, lazyMessage)
        return this
    }

    abstract fun printLog(priority: Int, e: Throwable?, tag: String, lazyMessage: () -> Any)
}
