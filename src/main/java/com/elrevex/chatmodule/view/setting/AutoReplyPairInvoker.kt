/*
 * Invokes the callback stored first in a pair, passing it the pair's string.
 */
package com.elrevex.chatmodule.view.setting

internal object AutoReplyPairInvoker : (Pair<(String) -> Unit, String>) -> Unit {
    override fun invoke(pair: Pair<(String) -> Unit, String>) {
        //这里调用pair中的函数，并传入第二个值
        pair.first(pair.second)
    }
}
