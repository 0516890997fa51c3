package com.valmelio.logicroutermodule

/**
 * A logic that runs on the caller's thread and returns its result.
 */
abstract class BaseSyncLogic : AbstractLogic() {

    abstract fun run(): LogicResult

    fun markResult(type: Int, obj: Any?): LogicResult = LogicResult(type, obj)
}
