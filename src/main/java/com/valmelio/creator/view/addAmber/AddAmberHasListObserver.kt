/*
 * Adapts a Kotlin lambda to a LiveData Observer. Equality and hash follow the wrapped function, so
 * separate wrappers around one function count as the same observer when LiveData compares
 * observers.
 */
package com.valmelio.creator.view.addAmber

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class AddAmberHasListObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        val thisFunction = getFunctionDelegate()
        // Any Observer that is also a FunctionAdapter compares equal when its delegate matches,
        // whatever its class.
        return other is Observer<*> && other is FunctionAdapter &&
                thisFunction == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
