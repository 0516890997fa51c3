/*
 * Wraps a no-argument callback so it can be handed on as a function value; invoking it runs the
 * callback.
 */
package com.elrevex.chatmodule.view.setting

internal class ConfirmDeleteCallbackAction(
    private val callBack: () -> Unit
) : () -> Unit {

    override fun invoke() {
        callBack()
    }
}
