/*
 * Keeps one shared ThreadPoolExecutor, created lazily the first time instance is read, and callers
 * hand it Runnables through execute. The pool sizes come from the processor count. Extra tasks
 * wait in a bounded queue before any threads beyond the core are started.
 */
package com.elrevex.resourcelib.utils.thread

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ThreadPollUtils {

    val cpuCount = Runtime.getRuntime().availableProcessors()
    val corePoolSize: Int
    val maxPoolSize: Int
    val keepAliveSeconds: Long
    val workQueue: LinkedBlockingQueue<Runnable>
    val threadFactory: ThreadFactoryImpl
    val rejectedHandler: RejectedHandlerImpl
    val executor: ThreadPoolExecutor

    init {
        // The core size is the processor count minus one, clamped to between 2 and 4. For example,
        // 8 processors give min(7,4)=4, and 2 processors give max(2,1)=2.
        corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4))
        maxPoolSize = cpuCount * 2 + 1
        keepAliveSeconds = 30L
        // The executor adds threads beyond the core only after these 128 slots are full. Once the
        // maximum is also reached, the task goes to rejectedHandler.
        workQueue = LinkedBlockingQueue<Runnable>(128)
        threadFactory = ThreadFactoryImpl()
        rejectedHandler = RejectedHandlerImpl()
        executor = ThreadPoolExecutor(
            corePoolSize, maxPoolSize, keepAliveSeconds, TimeUnit.SECONDS,
            workQueue, threadFactory, rejectedHandler
        )
    }



    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }

    companion object {

        private val mInstance: Lazy<ThreadPollUtils> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ThreadPollUtils() }
        val instance: ThreadPollUtils
            get() = mInstance.value


        const val MAX_THREADS = 8

    }

}
