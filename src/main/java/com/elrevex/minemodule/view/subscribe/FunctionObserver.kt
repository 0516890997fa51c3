/*
 * Adapts a plain function to a LiveData Observer, forwarding each changed value to the wrapped
 * function.
 */
package com.elrevex.minemodule.view.subscribe

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two observers are equal when both expose equal function delegates, so an observer built
     * around the same function matches this one; hashCode follows the same delegate.
     */
    override fun equals(other: Any?): Boolean {
        val that = other as? Observer<*>
        return if (that is FunctionAdapter) {
            getFunctionDelegate() == that.getFunctionDelegate()
        } else
            false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }
}
