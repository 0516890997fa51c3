/*
 * String callback that discards its argument and has no effect.
 */
package com.elrevex.chatmodule.view.setting

object IgnoreStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {
        // do nothing
    }
}
