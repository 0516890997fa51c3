package com.valmelio.logicroutermodule

/**
 * A logic that LogicRouter runs on a background thread. It reports through markResult, from any
 * thread; the caller's callback gets every result on the main thread.
 */
abstract class BaseAsynLogic : AbstractLogic() {

    @Volatile
    private var resultListener: ((LogicResult) -> Unit)? = null

    abstract fun run()

    /** Checked before run(); when false the call ends with code 5 and a tip (see LogicRouter). */
    protected open fun shouldRun(): Boolean = true

    fun markResult(type: Int, obj: Any?) {
        resultListener?.invoke(LogicResult(type, obj))
    }

    internal fun canRun(): Boolean = shouldRun()

    internal fun listen(listener: ((LogicResult) -> Unit)?) {
        resultListener = listener
    }
}
