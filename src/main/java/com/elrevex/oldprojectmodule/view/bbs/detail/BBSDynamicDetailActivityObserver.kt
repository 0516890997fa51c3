/*
 * Adapts a plain function into a LiveData Observer, so each value given to onChanged goes straight
 * to that function. Equality and hash code depend only on the wrapped function, so two wrappers
 * around the same function compare equal and hash alike.
 */
package com.elrevex.oldprojectmodule.view.bbs.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class BBSDynamicDetailActivityObserver(private val function: (t: Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {


    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return function == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
