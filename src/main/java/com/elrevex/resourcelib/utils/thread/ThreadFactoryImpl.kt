/*
 * Numbers each new thread from 1 upward; the AtomicInteger keeps the numbers unique even when
 * several callers create threads at once.
 */
package com.elrevex.resourcelib.utils.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Names the shared pool's threads "ThreadPollUtils-N". */
class ThreadFactoryImpl : ThreadFactory {
    private val count = AtomicInteger(1)

    override fun newThread(r: Runnable): Thread = Thread(r, "ThreadPollUtils-${count.getAndIncrement()}")
}
