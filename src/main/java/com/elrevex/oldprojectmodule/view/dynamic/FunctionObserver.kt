/*
 * Adapts a plain function into a LiveData Observer that passes every changed value to that
 * function.
 */
package com.elrevex.oldprojectmodule.view.dynamic

import androidx.lifecycle.Observer

/** 関数を LiveData の Observer として扱うアダプタ. */
internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped function, so a new adapter around the same function
     * matches one that is already registered.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
