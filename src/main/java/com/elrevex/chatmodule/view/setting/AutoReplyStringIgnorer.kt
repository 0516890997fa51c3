/*
 * Supplies a String callback that receives a value and discards it.
 */
package com.elrevex.chatmodule.view.setting

internal object AutoReplyStringIgnorer : (String) -> Unit {
    override fun invoke(ignoredString : String) {
        //这里忽略回调过来的String值
    }
}
