/*
 * Wraps a no-argument lambda so that invoking it runs callBack.
 */
package com.elrevex.chatmodule.view.setting

class ConfirmDeleteCallback(val callBack:() -> Unit) : () -> Unit {

    override fun invoke() {
        callBack()
    }
}
