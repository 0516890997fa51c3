/*
 * Wraps a plain function as a LiveData Observer and forwards each changed value to it unchanged.
 */
package com.elrevex.chatmodule.view.setting

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AutoReplyLifecycleObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers are equal when they delegate to the same function, so equality-based lookups
     * treat them as one entry; hashCode follows the delegate to stay consistent with this.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(t: Any?) {
        this.function(t)
    }
}
