package com.valmelio.logicroutermodule

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Runs logics by label. The *Apt registries supply label -> class; each call makes an instance
 * (or reuses a RecyclableAsynLogic), passes the params and runs it: BaseSyncLogic on the caller's
 * thread, BaseAsynLogic on a background thread. Results reach the callback on the main thread.
 */
object LogicRouter {

    private const val SHOULD_RUN_UNPASS = "commonLibrary-网络请求-处理Logic shouldRun校验不通过 的提示内容---同步"

    private val logics = ConcurrentHashMap<String, Class<out AbstractLogic>>()
    private val idle = ConcurrentHashMap<Class<*>, ConcurrentLinkedQueue<RecyclableAsynLogic>>()
    private val executor = Executors.newCachedThreadPool()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /** Set on the threads that run logics: a logic that calls another gets its result there, off the main thread. */
    private val logicThread = ThreadLocal<Boolean>()

    private class Call : ILogicController

    @JvmStatic
    fun registerLogic(map: Map<String, Class<out AbstractLogic>>) {
        logics.putAll(map)
    }

    /**
     * [params]: a Map, a text (e.g. a JSON body) or nothing; [extraParam]: path params such as
     * access_token/access_userid (used by network logics in their path()).
     */
    @JvmStatic
    @JvmOverloads
    fun asynExecute(
        label: String,
        params: Any? = null,
        extraParam: Map<*, *>? = null,
        callback: ((LogicResult) -> Unit)? = null
    ): ILogicController {
        val call = Call()
        val logic = obtain(label)
        if (logic == null) {
            deliver(callback, LogicResult(5, "No logic is registered for \"$label\""))
            return call
        }
        when (logic) {
            is BaseSyncLogic -> deliver(callback, runSync(logic, params, extraParam))
            is BaseAsynLogic -> {
                val fromLogic = logicThread.get() == true
                logic.listen { result ->
                    if (result.isFinal) recycle(logic)
                    if (fromLogic) callback?.invoke(result) else deliver(callback, result)
                }
                executor.execute { logicThread.set(true); runAsync(logic, params, extraParam) }
            }
            else -> deliver(callback, LogicResult(5, "Unsupported logic type ${logic.javaClass.name}"))
        }
        return call
    }

    /** The same call with the callback as third argument. */
    @JvmStatic
    fun asynExecute(label: String, params: Any?, callback: (LogicResult) -> Unit): ILogicController =
        asynExecute(label, params, null, callback)

    /** The same call, for callers that name the expected data type. */
    @JvmName("asynExecuteTyped")
    fun <T> asynExecute(
        label: String,
        params: Any? = null,
        extraParam: Map<*, *>? = null,
        callback: ((LogicResult) -> Unit)? = null
    ): ILogicController = asynExecute(label, params, extraParam, callback)

    /**
     * Runs a logic on the calling thread and waits for its final result (for the network
     * pipeline, which already runs on a background thread). Null when nothing is registered.
     */
    @JvmStatic
    @JvmOverloads
    fun execute(label: String, params: Any? = null): LogicResult? {
        val logic = obtain(label) ?: return null
        return when (logic) {
            is BaseSyncLogic -> runSync(logic, params, null)
            is BaseAsynLogic -> {
                val done = CountDownLatch(1)
                var last: LogicResult? = null
                logic.listen { result ->
                    if (result.isFinal && done.count > 0L) {
                        last = result
                        recycle(logic)
                        done.countDown()
                    }
                }
                runAsync(logic, params, null)
                if (!done.await(60, TimeUnit.SECONDS)) LogicResult(5, "\"$label\" timed out") else last
            }
            else -> null
        }
    }

    private fun obtain(label: String): AbstractLogic? {
        val cls = logics[label] ?: return null
        val logic = idle[cls]?.poll()?.also { it.clearBeforeReuse() }
            ?: cls.getDeclaredConstructor().newInstance()
        logic.logicLabel = label
        return logic
    }

    private fun recycle(logic: BaseAsynLogic) {
        if (logic is RecyclableAsynLogic) {
            logic.listen(null)
            idle.getOrPut(logic.javaClass) { ConcurrentLinkedQueue() }.offer(logic)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun applyParams(logic: AbstractLogic, params: Any?, extraParam: Map<*, *>?) {
        logic.callerPathParams = extraParam?.let { LinkedHashMap<Any, Any>(it as Map<Any, Any>) }
        when (params) {
            is String -> logic.setParams(params)
            is Map<*, *> -> logic.setParams(LinkedHashMap<Any, Any>(params as Map<Any, Any>))
            null -> logic.setParams(LinkedHashMap<Any, Any>())
            else -> logic.setParams(params.toString())
        }
    }

    private fun runSync(logic: BaseSyncLogic, params: Any?, extraParam: Map<*, *>?): LogicResult =
        try {
            applyParams(logic, params, extraParam)
            logic.run()
        } catch (e: Exception) {
            LogicResult(5, e.message ?: e.toString())
        }

    private fun runAsync(logic: BaseAsynLogic, params: Any?, extraParam: Map<*, *>?) {
        try {
            applyParams(logic, params, extraParam)
            if (logic.canRun()) {
                logic.run()
            } else {
                val tip = execute(SHOULD_RUN_UNPASS, mapOf("logic" to logic.logicLabel()))
                logic.markResult(5, tip?.data ?: "\"${logic.logicLabel()}\" cannot run now")
            }
        } catch (e: Exception) {
            logic.markResult(5, e.message ?: e.toString())
        }
    }

    private fun deliver(callback: ((LogicResult) -> Unit)?, result: LogicResult) {
        if (callback == null) return
        if (Looper.myLooper() == Looper.getMainLooper()) callback(result) else mainHandler.post { callback(result) }
    }
}
