/*
 * Adapts a plain lambda into a LiveData Observer that passes each emitted value straight to the
 * lambda.
 */
package com.elrevex.chatmodule.view.coterie.setting

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class SmartMsgSettingFragmentObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // The other object only needs to be both an Observer and a FunctionAdapter, so a separate
        // adapter wrapping the same lambda counts as equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * The hash comes from the wrapped function, so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
