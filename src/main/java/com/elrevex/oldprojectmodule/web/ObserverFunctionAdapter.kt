/*
 * Adapts a Kotlin function to a LiveData Observer, passing each changed value straight to it.
 * Equality and hash code come from the wrapped function, so two adapters around one function
 * compare equal.
 */
package com.elrevex.oldprojectmodule.web

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
