package com.elrevex.minemodule.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to a function; two such observers are equal when they wrap the same function.
 */
class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {

    override fun onChanged(t:T){
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> { return function }

    override fun equals(other: Any?): Boolean {
        if (!(other is Observer<*> && other is FunctionAdapter)) {
            return false
        }
        // Equality follows the wrapped function, so another wrapper around the same function
        // counts as the same observer.
        return getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Hashes the wrapped function so the hash stays consistent with equals.
        return getFunctionDelegate().hashCode()
    }
}
