/*
 * Float callback that discards its argument and has no effect.
 */
package com.elrevex.chatmodule.view.setting

object IgnoreFloatCallback : (Float) -> Unit {
    override fun invoke(p1: Float) {
        // do nothing
    }
}
