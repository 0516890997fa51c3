package com.elrevex.resourcelib.utils.thread

import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

/** A task the full pool cannot take runs on the caller's thread (unless the pool is shut down). */
class RejectedHandlerImpl : RejectedExecutionHandler {
    override fun rejectedExecution(r: Runnable, executor: ThreadPoolExecutor) {
        if (!executor.isShutdown) r.run()
    }
}
