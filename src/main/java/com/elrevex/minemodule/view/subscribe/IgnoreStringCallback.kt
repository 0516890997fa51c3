/*
 * A String callback that discards the text it receives and does nothing.
 */
package com.elrevex.minemodule.view.subscribe

internal object IgnoreStringCallback : (String) -> Unit {
    override fun invoke(text: String) {}
}
