/*
 * Wraps a one-argument Kotlin function as a lifecycle Observer and forwards each changed value to
 * it. Equality and hash code come from the wrapped function, so two adapters around the same
 * function count as the same observer.
 */
package com.elrevex.artistmodule.view.creator.action

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    val function: Function1<Any?, Unit>

    init {
        this.function = function
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
