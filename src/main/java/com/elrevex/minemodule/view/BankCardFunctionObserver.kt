/*
 * Works like the address wrapper but is typed for nullable values, so a null emitted by the
 * observed LiveData reaches the function unchanged. It is equal to any Observer that also exposes
 * a function delegate, if the two delegates are equal.
 */
package com.elrevex.minemodule.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class BankCardFunctionObserver<T : Any?>(private val function: Function1<T?, Unit>) :
    Observer<T?>, FunctionAdapter {

    override fun onChanged(value: T?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
