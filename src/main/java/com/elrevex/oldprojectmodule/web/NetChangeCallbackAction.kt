/*
 * Wraps a callback so that invoking this action just runs that callback.
 */
package com.elrevex.oldprojectmodule.web

class NetChangeCallbackAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback.invoke()
}
