package com.elrevex.amber.web

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData observer; equality follows the wrapped function.
class LiveDataCallbackObserver(
    private val callback: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Both Observer and FunctionAdapter are required, so a plain Observer is never equal, even
        // if it wraps the same function.
        if (other is Observer<*> && other is FunctionAdapter) return callback == other.functionDelegate
        return false
    }

    /**
     * Hashing the callback keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = callback.hashCode()
    override val functionDelegate: Function<*>
        get() = callback
}
