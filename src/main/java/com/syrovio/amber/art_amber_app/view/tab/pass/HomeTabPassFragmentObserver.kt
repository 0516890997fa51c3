/*
 * Wraps a lambda as a LiveData Observer and passes each changed value straight to it.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass

import androidx.lifecycle.Observer

internal class HomeTabPassFragmentObserver<T>(private val function: (T) -> Unit):Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Equal only to another wrapper holding an equal function, which keeps it consistent with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is HomeTabPassFragmentObserver<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
