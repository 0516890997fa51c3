/*
 * Zero-argument action whose invocation does nothing, for places needing a callback.
 */
package com.elrevex.chatmodule.view.setting

object ConfirmDeleteNoOpAction : () -> Unit {
    override fun invoke() {
        // do nothing.
    }
}
