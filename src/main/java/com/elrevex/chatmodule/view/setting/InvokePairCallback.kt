/*
 * Calls the pair's function with the pair's string and returns nothing.
 */
package com.elrevex.chatmodule.view.setting

object InvokePairCallback : (Pair<(p: String) -> Unit, String>) -> Unit {
    override fun invoke(p1: Pair<(p: String) -> Unit, String>) {
        p1.first(p1.second)
    }
}
