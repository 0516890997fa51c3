/*
 * Wraps a Kotlin function as a LiveData Observer and exposes that function as its delegate, so
 * equality and hashing follow the wrapped function.
 */
package com.elrevex.chatmodule.view.setting

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal only to another Observer that is also a FunctionAdapter with an equal delegate;
     * hashCode uses the same delegate, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(p0: T) {
        function(p0 as T)
    }
}
