/*
 * Wraps a plain function taking any value into an androidx Observer that forwards every onChanged
 * value to it, while equals and hashCode both defer to the wrapped function, so two wrappers
 * around one function count as the same observer.
 */
package com.syrovio.amber.art_amber_app.view.tab.pass.carddetail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("NOTHING_TO_INLINE", "FUNCTION_TYPE_PARAMETER_NAME_MISMATCH", "EXTENSION_FUNCTION_TYPE_PARAMETER_NAME_MISMATCH", "FUNCTION_WITH_SUSPENSION_MODIFIER_USED_WITH_MULTIPLE_ARGUMENTS", "EXTENSION_HAS_SINGLE_ARGUMENT_USED_AS_FUNCTION_TYPE", "PACKAGE_RESOLVES_TO_CLASS")
private class CardDetailActivitySamObserver(private val function: (Any?) -> Unit) :Observer<Any?>, FunctionAdapter {
	
    override fun onChanged(value: Any?): Unit = function(value)
    
    override fun equals(other: Any?): Boolean {
    	// Equality ignores the concrete class and only needs the other object to be an Observer
    	// and a FunctionAdapter holding an equal function.
    	return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }
    
    override fun getFunctionDelegate(): Function<*> = function
    
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
