/*
 * Posts each non-null Runnable to a Handler on the main Looper, so the command runs later on the
 * Android main thread; a null command is ignored.
 */
package com.valmelio.commonlibrary.network.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * 在主线程执行任务
 */
open class MainThreadExecutor : Executor {
    val handler: Handler = Handler(Looper.getMainLooper())
    override fun execute(command: Runnable?) {
        if (command != null) {
            handler.post(command)
        }
    }
}
