/*
 * Adapts a (Any?) -> Unit function into a LiveData Observer whose equality and hash come from the
 * wrapped function, so two wrappers of the same function count as the same observer.
 */
package com.elrevex.oldprojectmodule.view.projectdetail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 把函数适配为 LiveData 的 Observer，按被包装的函数判断相等
 */
internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate matches, so a fresh
     * wrapper equals one already registered.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }

}
