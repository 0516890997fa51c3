/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two wrappers of the same function count as one observer.
 */
package com.elrevex.musicplayermodule.view

import androidx.lifecycle.Observer

internal class MusicPlayerActivityObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    // 以包装的函数判断相等
    override fun equals(other: Any?): Boolean {
        return other is MusicPlayerActivityObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
