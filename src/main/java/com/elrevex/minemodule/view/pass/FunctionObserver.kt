/*
 * Adapts a one-argument function to a LiveData Observer that passes each value on, with equality
 * and hash taken from that function.
 */
package com.elrevex.minemodule.view.pass

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

//把函数包装成Observer，按包装的函数判断相等
class FunctionObserver(
    private val function: Function1<Any?, Unit?>
) : FunctionAdapter, Observer<Any?> {

    override fun getFunctionDelegate(): Function<*> {
            return function
        }

    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
