/*
 * Wraps a no-argument callback so that invoking this object simply forwards the call to it.
 */
package com.elrevex.minemodule.view.subscribe

internal class ConfirmDeleteCallback(
    private val callBack: () -> Unit
) : () -> Unit {

    override fun invoke() {
        callBack.invoke()
    }

}
