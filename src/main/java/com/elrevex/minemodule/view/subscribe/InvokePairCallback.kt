/*
 * Calls the function held in the pair's first slot with the pair's second string.
 */
package com.elrevex.minemodule.view.subscribe

internal object InvokePairCallback : (Pair<(String) -> Unit, String>) -> Unit {
    override fun invoke(pair: Pair<(String) -> Unit, String>) {
        pair.first.invoke(pair.second)
    }
}
