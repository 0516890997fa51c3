package com.elrevex.chatmodule.view.setting

/**
 * The cancel branch of the delete confirmation needs no action.
 */
internal object ConfirmDeleteNoOpAction : () -> Unit {
    override fun invoke() {
        //取消时无需操作
    }
}
