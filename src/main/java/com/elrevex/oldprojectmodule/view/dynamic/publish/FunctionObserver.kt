package com.elrevex.oldprojectmodule.view.dynamic.publish

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    // observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    /**
     * Hash follows function, matching equals, so two observers wrapping one function collide in
     * hashed collections.
     */
    override fun hashCode(): Int = function.hashCode()
}
